/*
 * Forwards lifecycle state changes of app instances to an app-management StateChangeCallback,
 * translating each LifecycleState into the matching AppState first.
 */
package de.syrazo.runtime.core;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.registry.ComponentStateChangeObserver;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StateChangeCallbackAdapter implements ComponentStateChangeObserver<AppInstanceIdentifier> {

    private static final Logger LOGGER = LoggerFactory.getLogger(StateChangeCallbackAdapter.class);

    private final StateChangeCallback stateChangeCallback;

    StateChangeCallbackAdapter(final StateChangeCallback callback) {
        Objects.requireNonNull(callback, "callback must not be null");
        stateChangeCallback = callback;
    }

    /**
     * Maps only UNINITIALIZED, INACTIVE and STARTED. Any other constant falls out of the switch
     * and raises IllegalArgumentException. With assertions disabled, a null state throws
     * NullPointerException at the switch.
     */
    private static AppState convertLifecycleState(final LifecycleState state) {
        assert state != null : "state must not be null";
        switch (state) {
            case UNINITIALIZED: return AppState.UNINITIALIZED;
            case INACTIVE: return AppState.INACTIVE;
            case STARTED: return AppState.STARTED;
        }
        throw new IllegalArgumentException("Unable to covert state " + state);
    }

    @Override
    public void notifyStateChanged(final AppInstanceIdentifier appInstanceIdentifier, final LifecycleState state) {
        final AppState appState = convertLifecycleState(state);
        // The callback runs before the trace line, so a throwing callback or an unmapped state
        // means nothing is logged.
        stateChangeCallback.processCallback(appInstanceIdentifier, appState);
        LOGGER.trace("converted LifecycleState '{}' to AppState '{}'", state, appState);
    }
}

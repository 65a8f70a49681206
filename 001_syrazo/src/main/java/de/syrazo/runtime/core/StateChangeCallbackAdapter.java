/*
 * Forwards component state changes for app instances to a StateChangeCallback, translating each
 * LifecycleState into the matching AppState first.
 */
package de.syrazo.runtime.core;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.registry.ComponentStateChangeObserver;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateChangeCallbackAdapter implements ComponentStateChangeObserver<AppInstanceIdentifier> {

	private static final Logger LOGGER = LoggerFactory.getLogger(StateChangeCallbackAdapter.class);

	private final StateChangeCallback stateChangeCallback;

	public StateChangeCallbackAdapter(final StateChangeCallback callback) {
		Validate.notNull(callback, "callback must not be null");

		this.stateChangeCallback = callback;
	}

	@Override
	public void notifyStateChanged(final AppInstanceIdentifier appInstanceIdentifier, final LifecycleState state) {
		// Conversion runs before the callback, so an unmapped state throws
		// IllegalArgumentException and the callback is not invoked for it.
		final AppState appState = convertLifecycleState(state);

		this.stateChangeCallback.processCallback(appInstanceIdentifier, appState);

		LOGGER.trace("converted LifecycleState '{}' to AppState '{}'", state, appState);
	}

	private static AppState convertLifecycleState(final LifecycleState state) {
		assert state != null : "state must not be null";

		// Only UNINITIALIZED, INACTIVE and STARTED are mapped; any other constant falls to the
		// default. With assertions off, a null state makes the switch throw NullPointerException.
		switch (state) {
			case UNINITIALIZED: return AppState.UNINITIALIZED;
			case INACTIVE:      return AppState.INACTIVE;
			case STARTED:       return AppState.STARTED;
			default: throw new IllegalArgumentException("Unable to covert state " + state);
		}
	}
}

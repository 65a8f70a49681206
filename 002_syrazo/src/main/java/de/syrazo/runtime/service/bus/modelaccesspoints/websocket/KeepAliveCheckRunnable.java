package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * This class is used by {@link AbstractBusWebSocketEndpoint} to request a
 * {@link AbstractBusWebSocketEndpoint#checkKeepAliveState() checking-job}
 * using a scheduler.
 */
class KeepAliveCheckRunnable implements Runnable {

    /** The client callback. */
    @Nonnull
    private final KeepAliveFeatureManager managerCallback;

    /**
     * Construct a new instance.
     *
     * @param managerCallback
     *            The instance to be controlled.
     */
    KeepAliveCheckRunnable(@Nonnull final KeepAliveFeatureManager managerCallback) {
        // Holds the manager strongly, so a scheduled check keeps the endpoint reachable until it
        // runs.
        this.managerCallback = Objects.requireNonNull(managerCallback, "endpointIn");
    }

    /**
     * Calls the client callback function {@link AbstractBusWebSocketEndpoint#checkKeepAliveState()}.
     *
     * @see de.syrazo.runtime.service.bus.modelaccesspoints.websocket.KeepAliveFeatureManager#checkKeepAliveState()
     */
    @Override
    public final void run() {
        // Runs on the scheduler thread, not the websocket thread.
        this.managerCallback.checkKeepAliveState();
    }
}

package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * This class is used by {@link AbstractBusWebSocketEndpoint} to request a
 * {@link AbstractBusWebSocketEndpoint#sendKeepAliveRequest() ping-job}
 * using a scheduler.
 *
 */
class KeepAliveSendRequestRunnable implements Runnable {

    /** The client callback. */
    @Nonnull
    private final KeepAliveFeatureManager endpoint;

    /**
     * Construct a new instance.
     *
     * @param endpointIn
     *            The instance to be controlled.
     */
    KeepAliveSendRequestRunnable(@Nonnull final KeepAliveFeatureManager endpointIn) {
        // Holds the endpoint strongly until the scheduled ping runs.
        this.endpoint = Objects.requireNonNull(endpointIn, "endpointIn");
    }

    /**
     * Calls the client callback function {@link de.syrazo.runtime.service.bus.modelaccesspoints.websocket.AbstractBusWebSocketEndpoint#sendKeepAliveRequest() }.
     */
    @Override
    public final void run() {
        // Runs on the scheduler thread; a closed endpoint turns this into a no-op.
        this.endpoint.sendKeepAliveRequest();
    }
}

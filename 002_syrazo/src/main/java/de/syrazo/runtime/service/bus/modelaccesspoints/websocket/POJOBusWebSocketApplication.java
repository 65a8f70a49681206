package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Delegate for {@link AbstractBusWebSocketApplication}.
 *
 */
class POJOBusWebSocketApplication extends AbstractBusWebSocketApplication {

    /** The context that provides all needed objects. */
    @Nonnull
    private final POJOBusWebSocketContext context;

    /**
     * Constructs a new instance.
     *
     * @param context The context that provides all needed objects.
     */
    POJOBusWebSocketApplication(@Nonnull final POJOBusWebSocketContext context) {
        this.context = Objects.requireNonNull(context, "argument context must not be null");
    }

    /**
     * Calls {@link POJOBusWebSocketContext#unregisterWebSocketForEntity(EntityIdentifier)}.
     *
     * @param callerId
     *            Is forwarded to {@link POJOBusWebSocketContext#unregisterWebSocketForEntity(EntityIdentifier)}.
     *
     * @see POJOBusWebSocketContext#unregisterWebSocketForEntity(EntityIdentifier)
     */
    @Override
    public final void onApplicationRemovedHook(@Nonnull final EntityIdentifier callerId) {
        // Drops the websocket registered for this caller when its application is removed.
        this.context.unregisterWebSocketForEntity(callerId);
    }

    /**
     * Delivers a new initialized instance of the
     * {@code POJOBusWebSocketEndpoint}.
     *
     * @param session
     *            Is forwarded to {@code POJOBusWebSocketEndpoint}, decorated for statistics reporting.
     * @param callerID
     *            Is forwarded to {@code POJOBusWebSocketEndpoint}.
     * @return A new instance of {@code POJOBusWebSocketEndpoint}
     *
     * @see de.syrazo.runtime.service.bus.modelaccesspoints.websocket.POJOBusWebSocketEndpoint
     */
    @Nonnull
    @Override
    protected final SYRAZOWebSocket createWebSocketHook(@Nonnull final SYRAZOWebSocketSession session,
            @Nonnull final EntityIdentifier callerID) {
        // Each connection gets its own endpoint and its own statistics decorator around the
        // session.
        return new POJOBusWebSocketEndpoint(this.context, new PrometheusStatisticsReportingSessionDecorator(session),
                callerID);
    }
}

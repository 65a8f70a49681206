/*
 * Adapts the SYRAZO web socket application callbacks into two narrower hooks for subclasses. Each
 * final public method logs the event with the concrete class name, relative mapping and caller,
 * then delegates with only the session and caller identifier.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractBusWebSocketApplication implements SYRAZOWebSocketApplication {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractBusWebSocketApplication.class);

    protected abstract void onApplicationRemovedHook(@Nonnull final EntityIdentifier callerId);

    /**
     * Builds the socket returned to the framework; the relative mapping is not passed on, so
     * subclasses cannot tell mappings apart.
     */
    @Nonnull
    protected abstract SYRAZOWebSocket createWebSocketHook(@Nonnull final SYRAZOWebSocketSession session, @Nonnull final EntityIdentifier callerId);

    @Override
    @Nonnull
    public final SYRAZOWebSocket createWebSocket(final SYRAZOWebSocketSession session, final String relativeMapping, final EntityIdentifier callerID) {
        LOGGER.debug("{} created new endpoint on {} for {}", getClass().getSimpleName(), relativeMapping, callerID);
        return createWebSocketHook(session, callerID);
    }

    /**
     * Final so the removal is always logged before the hook runs; the subclass sees only the
     * caller identifier.
     */
    @Override
    public final void onApplicationRemoved(final String relativeMapping, final EntityIdentifier callerID) {
        LOGGER.debug("{} removed {} for {}", getClass().getSimpleName(), relativeMapping, callerID);
        onApplicationRemovedHook(callerID);
    }
}

/*
 * Creates a new POJOBusWebSocketEndpoint for each session, all sharing one context, and on removal
 * unregisters the caller through that context.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class POJOBusWebSocketApplication extends AbstractBusWebSocketApplication {
    @Nonnull
    private final POJOBusWebSocketContext context;

    POJOBusWebSocketApplication(@Nonnull final POJOBusWebSocketContext context) {
        this.context = Validate.notNull(context, "argument context must not be null");
    }

    @Override
    @Nonnull
    protected final SYRAZOWebSocket createWebSocketHook(@Nonnull final SYRAZOWebSocketSession session, @Nonnull final EntityIdentifier callerID) {
        return new POJOBusWebSocketEndpoint(this.context, session, callerID);
    }

    /**
     * Only the caller identifier reaches the context, because the base class drops the relative
     * mapping.
     */
    @Override
    public final void onApplicationRemovedHook(@Nonnull final EntityIdentifier callerID) {
        context.unregisterWebSocketForEntity(callerID);
    }
}

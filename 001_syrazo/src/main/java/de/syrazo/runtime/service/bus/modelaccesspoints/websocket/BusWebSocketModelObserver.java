/*
 * Forwards model events to one web socket endpoint as ModelEventResponse messages, but only
 * between subscribed and unsubscribed. It starts unsubscribed, so events that arrive earlier or
 * after cancellation are dropped with a warning. All three callbacks are synchronized, so a state
 * change cannot interleave with a send.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BusWebSocketModelObserver implements ModelObserver {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BusWebSocketModelObserver.class);

    @Nonnull
    private final BusWebSocketEndpoint webSocketEndpoint;
    /**
     * Used only in log messages; may be null.
     */
    @Nullable
    private final String requestID;

    private boolean subscribed = false;

    public BusWebSocketModelObserver(@Nonnull final BusWebSocketEndpoint endpoint, @Nullable final String requestIdentifier) {
        this.webSocketEndpoint = Validate.notNull(endpoint, "endpoint must not be null");
        this.requestID = requestIdentifier;
    }

    /**
     * The send happens while holding the lock, so a slow endpoint delays subscribe and unsubscribe
     * calls on this observer.
     */
    @Override
    public final synchronized void notify(final ModelEvent modelEvent) {
        if (this.subscribed) {
            webSocketEndpoint.sendAsynchronousResponse(new ModelEventResponse(modelEvent));
            LOGGER.trace("Sent model event {} for {}", modelEvent, requestID);
        } else {
            LOGGER.warn("Ignoring model event {} because subscription {} is canceled", modelEvent, requestID);
        }
    }

    @Override
    public final synchronized void subscribed() {
        LOGGER.debug("Subscribed {} for caller {}", requestID, webSocketEndpoint.getCallerId());
        this.subscribed = true;
    }

    @Override
    public final synchronized void unsubscribed() {
        LOGGER.debug("Unsubscribed {} for caller {}", requestID, webSocketEndpoint.getCallerId());
        this.subscribed = false;
    }
}

package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A bus model observer.
 *
 */
class BusWebSocketModelObserver implements ModelObserver {

    /** The Slf4J logger for this class. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BusWebSocketModelObserver.class);

    /** The WebSocket endpoint to send the observer events to the caller. */
    @Nonnull
    private final BusWebSocketEndpoint webSocketEndpoint;

    /** The name of the subscription, used for logging. */
    @Nullable
    private final String subscriptionName;

    /** The flag that indicates if the observer is still subscribed. */
    private boolean subscribed = false;

    /**
     * Constructs a new instance.
     *
     * @param webSocketEndpoint The WebSocket endpoint to send the observer events to the caller.
     * @param subscriptionName  The name of the subscription (for debugging and logging purposes).
     */
    public BusWebSocketModelObserver(@Nonnull final BusWebSocketEndpoint webSocketEndpoint,
                              @Nullable final String subscriptionName) {
        // The subscription name may be null; it only appears in log output.
        this.webSocketEndpoint = Objects.requireNonNull(webSocketEndpoint, "endpoint must not be null");
        this.subscriptionName = subscriptionName;
    }

    /**
     * Is called, when an event occurs, and we send the event notification to the caller via the
     * WebSocket.
     * <p>
     * Events will not be delivered if either the subscription had been canceled, or if it it was
     * not successfully started yet.
     * </p>
     *
     * @param modelEvent Contains information about the model and the event.
     */
    @Override
    public final synchronized void notify(final ModelEvent modelEvent) {
        // Events before subscribed() or after unsubscribed() are dropped; synchronization keeps a
        // send from overlapping a state change.
        if (this.subscribed) {
            // Send failures are handled inside the endpoint, so notify does not throw for a closed
            // socket.
            this.webSocketEndpoint.sendAsynchronousResponse(new ModelEventResponse(modelEvent));
            LOGGER.trace("Sent event for subscription {}", this.subscriptionName);
        } else {
            LOGGER.warn("Ignoring model event {} because subscription {} is canceled", modelEvent,
                    this.subscriptionName);
        }
    }

    /** Indicates that the model-API framework has started to subscribe. */
    @Override
    public final synchronized void subscribed() {
        LOGGER.trace("Subscribed {}'", this.subscriptionName);

        // Set only by the model framework callback, not by the constructor, so events arriving
        // before it are ignored.
        this.subscribed = true;
    }

    /** Indicates that the model-API framework has canceled the subscription. */
    @Override
    public final synchronized void unsubscribed() {
        LOGGER.trace("Unsubscribed {}", this.subscriptionName);

        this.subscribed = false;
    }
}

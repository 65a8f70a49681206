/*
 * Base for a text web socket endpoint bound to one caller. It filters keep-alive replies out of
 * incoming text and hands every other message to processMessage, sending any non-null result back
 * on the same session. It also runs a keep-alive cycle on the context's scheduler: onConnect
 * schedules a request after 60 s, sendKeepAliveRequest sends it and schedules a check 30 s later,
 * and checkKeepAliveState either closes the session or schedules the next request. The closed
 * flag, set by onConnect and onClose, stops that cycle and sendText.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractBusWebSocketEndpoint implements SYRAZOWebSocket, KeepAliveFeatureManager, BusWebSocketEndpoint {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractBusWebSocketEndpoint.class);
    /**
     * Both durations are in milliseconds and used as scheduler delays; the response time is also
     * sent to the client as responseAfter.
     */
    private static final long KEEP_ALIVE_IDLE_TIME = TimeUnit.SECONDS.toMillis(60);
    private static final long KEEP_ALIVE_RESPONSE_TIME = TimeUnit.SECONDS.toMillis(30);

    @Nonnull
    private final BusWebSocketContext context;
    @Nonnull
    private final SYRAZOWebSocketSession session;
    @Nonnull
    private final EntityIdentifier callerId;

    /**
     * Both hold System.nanoTime values, not wall-clock times; a check passes while the response
     * time is at least the request time.
     */
    private long lastKeepAliveRequestedDate = 0;          // do not start a keep alive check at boot
    private long lastKeepAliveResponseDate = 0;
    private boolean closed;

    /**
     * Receives each text message that is not a keep-alive response; a non-null return is sent back
     * on the session as it is, and null sends nothing.
     */
    @Nullable
    protected abstract String processMessage(@Nonnull final String binaryPayload);

    protected abstract void onConnectHook();

    protected abstract void onCloseHook(@Nonnull final WebSocketClosingCode closingCode, @Nonnull final byte[] data);

    AbstractBusWebSocketEndpoint(@Nonnull final BusWebSocketContext context, @Nonnull final SYRAZOWebSocketSession session, @Nonnull final EntityIdentifier callerId) {
        this.context = Validate.notNull(context, "argument context must not be null");
        this.session = Validate.notNull(session, "argument session must not be null");
        this.callerId = Validate.notNull(callerId, "argument callerId must not be null");
    }

    @Override
    @Nonnull
    public final EntityIdentifier getCallerId() {
        return callerId;
    }

    @Override
    public final void onConnect() {
        LOGGER.debug("onConnect for {}", callerId);
        // Resets closed so keep-alive and sendText work again on this instance; if the context has
        // no scheduler, no keep-alive cycle starts.
        closed = false;
        final ScheduledExecutorService scheduler = this.context.getScheduler();
        if (scheduler != null) {
            scheduler.schedule(new KeepAliveSendRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
        }
        onConnectHook();
    }

    @Override
    public final void onClose(final WebSocketClosingCode closingCode, final byte[] binaryPayload) {
        LOGGER.debug("onClose for {}: {} {}", callerId, closingCode, binaryPayload);
        closed = true;
        onCloseHook(closingCode, binaryPayload);
    }

    @Override
    public final void onPong(final byte[] binaryPayload) {
    }

    @Override
    public final void onPing(final byte[] binaryPayload) {
    }

    @Override
    public final void onMessage(final byte[] binaryPayload) {
        throw new UnsupportedOperationException("onMessage(byte[]) not implemented");
    }

    @Override
    public final void onMessage(final String binaryPayload) {
        // A plain substring test, not JSON parsing: any message containing this class marker only
        // refreshes the response time and never reaches processMessage.
        if (binaryPayload.contains("\"class\":\"KeepAliveResponse\"")) {
            updateKeepAliveState();
            return;
        }

        final String response = processMessage(binaryPayload);
        if (response != null) {
            this.session.sendMessage(response);
        }
    }

    /**
     * Used for messages the server starts itself; any failure, including errors, is logged and,
     * unless already closed, closes the session abnormally instead of propagating.
     */
    private void sendTextOrCloseOnError(@Nonnull final String text, @Nonnull final String messageType) {
        try {
            LOGGER.trace("({}) posting {}: '{}'", this, messageType, text);
            session.sendMessage(text);
            LOGGER.trace("({}) Successfully posted {}", this, messageType);
        } catch (final Throwable t) {
            LOGGER.warn("({}) failed to send a message of type {}", this, messageType, t);
            if (!closed) {
                this.session.close(WebSocketClosingCode.ABNORMAL_CLOSE);
            }
        }
    }

    /**
     * For subclass sends: fails fast with IOException when closed, and wraps any send failure in
     * an IOException that carries the cause's message.
     */
    protected final void sendText(final String text) throws IOException {
        if (closed) {
            throw new IOException("connection is already closed");
        }

        try {
            session.sendMessage(text);
        } catch (final Throwable anyThrowable) {
            throw new IOException(String.format("failed to send \"%s\" due to error: %s", text, anyThrowable.getMessage()));
        }
    }


    @Override
    public final void checkKeepAliveState() {
        if (closed) {
            return;
        }

        // Example: a request stamped at 500 with no reply leaves the response time below 500, so
        // the session closes; a reply stamped 700 passes and the next request is scheduled 60 s
        // later.
        if (this.lastKeepAliveResponseDate < this.lastKeepAliveRequestedDate) {
            session.close(WebSocketClosingCode.END_POINT_GOING_DOWN);
        } else {
            final ScheduledExecutorService scheduler = this.context.getScheduler();
            if (scheduler != null) {
                scheduler.schedule(new KeepAliveSendRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public final void sendKeepAliveRequest() {
        if (closed) {
            return;
        }

        // The same value is sent to the client as requestedAt and later compared by the check.
        this.lastKeepAliveRequestedDate = System.nanoTime();
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"class\":\"KeepAliveRequest\",");
        stringBuilder.append("\"requestedAt\":");
        stringBuilder.append(this.lastKeepAliveRequestedDate);
        stringBuilder.append(",\"responseAfter\":");
        stringBuilder.append((KEEP_ALIVE_RESPONSE_TIME));
        stringBuilder.append("}");
        sendTextOrCloseOnError(stringBuilder.toString(), "KeepAliveRequest");

        // The check is scheduled whether or not the send succeeded.
        final ScheduledExecutorService scheduler = this.context.getScheduler();
        if (scheduler != null) {
            scheduler.schedule(new KeepAliveCheckRunnable(this), KEEP_ALIVE_RESPONSE_TIME,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void updateKeepAliveState() {
        this.lastKeepAliveResponseDate = System.nanoTime();
    }
}

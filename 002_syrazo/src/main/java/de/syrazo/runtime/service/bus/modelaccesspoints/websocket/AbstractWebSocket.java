/*
 * Base web socket that runs the connection lifecycle and a keep-alive handshake, leaving message
 * processing, scheduling and close cleanup to subclasses. onConnect clears the closed flag and
 * schedules a SendKeepAliveRequestRunnable after the idle time. sendKeepAliveRequest stamps the
 * request time, schedules a KeepAliveCheckRunnable and sends a KeepAliveRequest text. An incoming
 * text with the KeepAliveResponse marker updates the response stamp, and checkKeepAliveState then
 * either closes the session or schedules the next round. onClose sets the closed flag before
 * calling onCloseHook, which stops keep-alive rounds and sendText.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractWebSocket implements SYRAZOWebSocket, KeepAliveFeatureManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractWebSocket.class);

    /**
     * Both are in milliseconds for the scheduler: 60000 between rounds and 30000 allowed for a
     * reply, the latter also sent to the client as responseAfter.
     */
    private static final long KEEP_ALIVE_IDLE_TIME = TimeUnit.SECONDS.toMillis(60);
    private static final long KEEP_ALIVE_RESPONSE_TIME = TimeUnit.SECONDS.toMillis(30);

    private transient final SYRAZOWebSocketSession session;
    private transient final EntityIdentifier callerId;
    /**
     * System.nanoTime stamps that start at 0 and are only compared with each other, never
     * subtracted.
     */
    private transient long lastKeepAliveRequestedDate = 0;
    private transient long lastKeepAliveResponseDate = 0;
    /**
     * Set by onClose and cleared by onConnect; while set, keep-alive rounds stop and sendText
     * refuses to send.
     */
    private transient boolean closed;


    AbstractWebSocket(final SYRAZOWebSocketSession session, final EntityIdentifier callerId) {
        this.session = Validate.notNull(session, "session");
        this.callerId = Validate.notNull(callerId, "callerId");
    }

    public EntityIdentifier getCallerId() {
        return this.callerId;
    }


    protected abstract ScheduledExecutorService getScheduler();
    protected abstract String processMessage(String message);

    @Override
    public void onConnect() {
        LOGGER.debug("onConnect for {}", callerId);
        this.closed = false;
        this.getScheduler().schedule(new SendKeepAliveRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
        this.onConnectHook();
    }

    protected abstract void onConnectHook();

    @Override
    public final void onClose(final WebSocketClosingCode closingCode, final byte[] data) {
        LOGGER.debug("onClose for {}: {} {}", this.callerId, closingCode, data);
        this.closed = true;
        this.onCloseHook(closingCode, data);
    }

    protected abstract void onCloseHook(final WebSocketClosingCode closingCode, final byte[] data);

    @Override
    public void onPong(final byte[] data) {
        /* Ignore. */
    }

    @Override
    public void onPing(final byte[] data) {
        /* Ignore. */
    }

    @Override
    public void onMessage(final byte[] message) {
        throw new UnsupportedOperationException("onMessage(byte[]) not implemented");
    }

    @Override
    public void onMessage(final String message) {
        // Keep-alive replies are recognized by a substring match on the raw text and never reach
        // processMessage; any text containing this marker counts as one.
        if (message.contains("\"class\":\"KeepAliveResponse\"")) {
            this.updateKeepAliveState();
            return;
        }

        String response = this.processMessage(message);
        // Replies go straight to the session, without the closed check that sendText makes.
        if (response != null)
            this.session.sendMessage(response);
    }

    /**
     * Used for keep-alive requests: a send failure is logged and closes the session with
     * ABNORMAL_CLOSE unless onClose has already run, instead of throwing.
     */
    public void sendTextOrCloseOnError(final String text, final String messageType) {
        final SYRAZOWebSocketSession sessionLocal = this.session;
        try {
            LOGGER.trace("({}) posting {}: '{}'", this, messageType, text);
            sessionLocal.sendMessage(text);
            LOGGER.trace("({}) Successfully posted {}", this, messageType);
        } catch (final Throwable t) {
            LOGGER.warn("({}) failed to send a message of type {}", this, messageType, t);
            if (!this.closed) sessionLocal.close(WebSocketClosingCode.ABNORMAL_CLOSE);
        }
    }

    /**
     * Any send failure becomes an IOException whose message includes the text and the cause's
     * message.
     */
    public void sendText(final String text) throws IOException {
        final SYRAZOWebSocketSession sessionLocal = this.session;
        if (this.closed || sessionLocal == null) throw new IOException("connection is already closed");

        try {
            sessionLocal.sendMessage(text);
        } catch (final Throwable anyThrowable) {
            throw new IOException(MessageFormat.format("failed to send \"{0}\" due to error: {1}", text, anyThrowable.getMessage()));
        }
    }

    /**
     * For example, a request stamped 1000 with the last reply stamped 900 gives 900 < 1000, so the
     * session closes with END_POINT_GOING_DOWN; a reply stamped 1200 keeps it open and starts the
     * next 60 s wait.
     */
    public void checkKeepAliveState() {
        if (this.closed) return;

        /* If no keep alive response was received since the last keep alive request, close the connection immediately. */
        if (this.lastKeepAliveResponseDate < this.lastKeepAliveRequestedDate) this.session.close(WebSocketClosingCode.END_POINT_GOING_DOWN);
        else this.getScheduler().schedule(new SendKeepAliveRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
    }

    public void sendKeepAliveRequest() {
        if (this.closed) return;

        // The same stamp is stored and sent as requestedAt, and the check is scheduled before the
        // text is sent.
        final long requestedDate = System.nanoTime();
        this.lastKeepAliveRequestedDate = requestedDate;
        this.getScheduler().schedule(new KeepAliveCheckRunnable(this), KEEP_ALIVE_RESPONSE_TIME, TimeUnit.MILLISECONDS);

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"class\":\"KeepAliveRequest\",\"requestedAt\":");
        stringBuilder.append(requestedDate);
        stringBuilder.append(",\"responseAfter\":");
        stringBuilder.append(KEEP_ALIVE_RESPONSE_TIME);
        stringBuilder.append("}");
        this.sendTextOrCloseOnError(stringBuilder.toString(), "KeepAliveRequest");
    }

    /**
     * Called for each keep-alive reply; only the latest arrival time is kept.
     */
    private void updateKeepAliveState() {
        this.lastKeepAliveResponseDate = System.nanoTime();
    }
}

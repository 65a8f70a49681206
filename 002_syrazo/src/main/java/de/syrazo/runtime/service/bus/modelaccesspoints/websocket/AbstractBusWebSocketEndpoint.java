package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Communicates with the peer over the websocket connection.
 * <p>
 * It will use keep-alive messages to periodically test if the socket is still
 * alive. If no response is received, after a defined timeout the connection
 * will be declared to be lost and the web socket will be closed.
 */
abstract class AbstractBusWebSocketEndpoint implements SYRAZOWebSocket, KeepAliveFeatureManager, BusWebSocketEndpoint {

    /** Slf4j Logger that is used to log. */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractBusWebSocketEndpoint.class);

    /** The time that must pass before a new ping shall be initiated. */
    private static final long KEEP_ALIVE_IDLE_TIME = TimeUnit.SECONDS.toMillis(60);

    /** The time that the remote peer has to respond to a ping-request. */
    private static final long KEEP_ALIVE_RESPONSE_TIME = TimeUnit.SECONDS.toMillis(30);

    /** The context that provides mandatory objects to this class. */
    @Nonnull
    private final BusWebSocketContext context;

    /** The web socket session that is used for communication. */
    @Nonnull
    private final SYRAZOWebSocketSession session;

    /** The bundle ID of the bundle that is opposite to this endpoint. */
    @Nonnull
    private final EntityIdentifier callerId;

    /** The time in nanoseconds when the last keep-alive ping was initiated. */
    private long lastKeepAliveRequestedDate = 0L;

    /** The time in nanoseconds when the last keep-alive pong was received. */
    private long lastKeepAliveResponseDate = 0L;

    /** A flag that indicates if the web socket is closed at this moment. */
    private boolean closed;

    /**
     * Constructs a new instance.
     *
     * @param context
     *            The context that provides mandatory objects to this class.
     * @param session
     *            The web socket session that is used for communication with the remote peer.
     * @param callerId
     *            The bundle ID of the client that is the remote peer.
     */
    AbstractBusWebSocketEndpoint(@Nonnull final BusWebSocketContext context, @Nonnull final SYRAZOWebSocketSession session,
            @Nonnull final EntityIdentifier callerId) {
        this.context = Objects.requireNonNull(context, "argument context must not be null");
        this.session = Objects.requireNonNull(session, "argument session must not be null");
        this.callerId = Objects.requireNonNull(callerId, "argument callerId must not be null");
    }

    /**
     * {@inheritDoc}
     *
     * @see KeepAliveFeatureManager#checkKeepAliveState()
     */
    @Override
    public final void checkKeepAliveState() {
        // A check that fires after the socket closed must neither close it again nor schedule
        // another ping, which ends the ping/check cycle.
        if (this.closed) {
            return;
        }

        // Was there a pong since the last ping was requested?
        if (this.lastKeepAliveResponseDate < this.lastKeepAliveRequestedDate) {
            // No. Connection must be considered lost.
            this.session.close(WebSocketClosingCode.END_POINT_GOING_DOWN);
        } else {
            // Yes, connection is still alive. Schedule next ping.
            final ScheduledExecutorService scheduler = this.context.getScheduler();
            // With no scheduler the cycle stops here silently and the connection is never probed
            // again.
            if (scheduler != null) {
                // Every check that finds a pong starts the next round: idle 60 s, then ping, then
                // a 30 s check, so a dead peer is detected within about 90 s of its last pong.
                scheduler.schedule(new KeepAliveSendRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see BusWebSocketEndpoint#getCallerId()
     */
    @Nonnull
    @Override
    public final EntityIdentifier getCallerId() {
        return this.callerId;
    }

    /**
     * {@inheritDoc}
     *
     * @see SYRAZOWebSocket#onClose(WebSocketClosingCode, byte[])
     */
    @Override
    public final void onClose(final WebSocketClosingCode closingCode, final byte[] data) {
        // Logs the raw byte array reference, not its contents.
        LOGGER.debug("onClose for {}: {} {}", this.callerId, closingCode, data);

        // In onClose() for continuous disposing of the taken resources
        this.closed = true;

        // The flag is set before the hook so that keep-alive jobs and sendText already see the
        // socket as closed while subscriptions are disposed.
        this.onCloseHook(closingCode, data);
    }

    /**
     * {@inheritDoc}
     *
     * @see SYRAZOWebSocket#onConnect()
     */
    @Override
    public final void onConnect() {
        LOGGER.debug("onConnect for {}", this.callerId);

        // Reset so that a reconnect on the same instance resumes keep-alive and sending.
        this.closed = false;

        final ScheduledExecutorService scheduler = this.context.getScheduler();
        if (scheduler != null) {
            // Starts the ping cycle; the first ping goes out 60 s after connect, and the first
            // check 30 s after that.
            scheduler.schedule(new KeepAliveSendRequestRunnable(this), KEEP_ALIVE_IDLE_TIME, TimeUnit.MILLISECONDS);
        }

        this.onConnectHook();
    }

    /**
     * Throws an exception. Data messages are not supported.
     *
     * @param data
     *            Ignored.
     */
    @Override
    public final void onMessage(final byte[] data) {
        throw new UnsupportedOperationException("onMessage(byte[]) not implemented");
    }

    /**
     * Handles messages received by the web socket.
     * <p>
     * Messages are parsed with {@code ModelSerialization} by calling
     * {@link BusWebSocketContext#getModelSerialization()} in
     * {@link POJOBusWebSocketEndpoint#processMessage}. Thus, the received message has to have a compatible
     * JSON representation (i.e., {@link BusWebSocketEndpoint#sendAsynchronousResponse} sends a valid
     * message). Otherwise, the message is ignored.
     *
     * @param message
     *            The received message in text form.
     */
    @Override
    public final void onMessage(final String message) {
        // NOTE: This check is quite fragile. As the JSON value 'KeepAliveResponse' could occur in any other data
        if (message.contains("\"class\":\"KeepAliveResponse\"")) {
            // Keep-alive replies are consumed here and never reach processMessage, so subclasses
            // never see them.
            this.updateKeepAliveState();

            return;
        }

        // Let the subclass do the processing
        final String response = this.processMessage(message);
        if (response != null) {
            // The reply is sent directly on the session; unlike sendText it ignores the closed
            // flag, and exceptions propagate to the caller.
            this.session.sendMessage(response);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see SYRAZOWebSocket#onPing(byte[])
     */
    @Override
    public final void onPing(final byte[] data) {
        // Ignore
    }

    /**
     * {@inheritDoc}
     *
     * @see SYRAZOWebSocket#onPong(byte[])
     */
    @Override
    public final void onPong(final byte[] data) {
        // Ignore
    }

    /**
     * {@inheritDoc}
     *
     * @see KeepAliveFeatureManager#sendKeepAliveRequest()
     */
    @Override
    public final void sendKeepAliveRequest() {
        if (this.closed) {
            return;
        }

        // Recorded before sending, so a pong from an earlier ping that arrives later still counts
        // as newer than this request only if it lands after this timestamp.
        this.lastKeepAliveRequestedDate = System.nanoTime();

        final StringBuilder sb = new StringBuilder();
        sb.append("{\"class\":\"KeepAliveRequest\",\"requestedAt\":");
        // The peer gets the raw nanoTime value, which is only meaningful as an opaque token, not a
        // wall-clock time.
        sb.append(this.lastKeepAliveRequestedDate);
        sb.append(",\"responseAfter\":");
        sb.append(KEEP_ALIVE_RESPONSE_TIME);
        sb.append("}");

        // A failed send closes the session but the check is still scheduled below;
        // checkKeepAliveState then returns early only once onClose has set the closed flag.
        this.sendTextOrCloseOnError(sb.toString(), "KeepAliveRequest");

        final ScheduledExecutorService scheduler = this.context.getScheduler();
        if (scheduler != null) {
            // The check runs 30 s later and compares the last pong time with the request time just
            // stored.
            scheduler.schedule(new KeepAliveCheckRunnable(this), KEEP_ALIVE_RESPONSE_TIME, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see Object#toString()
     */
    @Override
    public final String toString() {
        // Requires callerId to be non-null, which the constructor guarantees.
        return String.format("%s[callerId='%s']", this.getClass().getSimpleName(), this.callerId.value);
    }

    /** This is called while {@link #onClose(WebSocketClosingCode, byte[]) } handles the closing. */
    protected abstract void onCloseHook(@Nonnull WebSocketClosingCode closingCode, @Nonnull byte[] data);

    /** This is called while {@link #onConnect() onConnect()} handles the connection request from the remote peer. */
    protected abstract void onConnectHook();

    /**
     * Processes the received request message.
     * Implemented by child class.
     *
     * @param message
     *            The received request message in text form.
     *
     * @return The serialized response that shall be sent or {@code null} if no
     *         response shall be sent.
     */
    @Nullable
    protected abstract String processMessage(@Nonnull final String message);

    /**
     * Send provided string over WebSocket.
     *
     * @param text
     *            The string to be send
     * @throws IOException
     *             if an error occurs, in particular if the connection is already closed
     */
    protected final void sendText(final String text) throws IOException {
        if (this.closed) {
            // Callers such as sendAsynchronousResponse rely on this to turn sends after close into
            // a logged IOException.
            throw new IOException("connection is already closed");
        }

        // Send the text. Send() throws an exception if an error occurs
        try {
            this.session.sendMessage(text);
        } catch (final Throwable t) {
            // Any Throwable, including runtime errors, is turned into an IOException; only the
            // message is kept, not the cause.
            throw new IOException(String.format("failed to send \"%s\" due to error: %s", text, t.getMessage()));
        }
    }

    /**
     * Sends the provided string over WebSocket. Closes the Socket in case of
     * an Error.
     *
     * @param text
     *            The string to be send.
     * @param messageType
     *            The type of the message, used for logging.
     */
    private void sendTextOrCloseOnError(@Nonnull final String text, @Nonnull final String messageType) {
        try {
            LOGGER.trace("({}) posting {}: '{}'", this, messageType, text);
            this.session.sendMessage(text);
            LOGGER.trace("({}) Successfully posted {}", this, messageType);
        } catch (final Throwable t) {
            LOGGER.warn("({}) failed to send a message of type {}", this, messageType, t);

            // Close session
            if (!this.closed) {
                // Skipped when already closed so a failing send after close does not issue a
                // second close.
                this.session.close(WebSocketClosingCode.ABNORMAL_CLOSE);
            }
        }
    }

    /** Marks the web socket connection as alive if a keep-alive pong was received. */
    private void updateKeepAliveState() {
        // Any later pong satisfies the pending check, whichever ping it answers.
        this.lastKeepAliveResponseDate = System.nanoTime();
    }
}

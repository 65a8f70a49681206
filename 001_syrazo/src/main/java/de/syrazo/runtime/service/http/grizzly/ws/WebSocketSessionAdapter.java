/*
 * Gives callers a SYRAZOWebSocketSession backed by a Grizzly WebSocket. Close, ping, pong and byte
 * sends go straight to the socket. Futures returned by Grizzly are discarded, so callers do not
 * learn when a frame has been written.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;
import de.syrazo.runtime.service.http.grizzly.SessionInfo;
import de.syrazo.runtime.service.http.grizzly.WebSocketStatus;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.websockets.WebSocket;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exposes a Grizzly WebSocket as an SYRAZO session. Only String sends check whether the session
 * has expired.
 */
public class WebSocketSessionAdapter implements SYRAZOWebSocketSession {

    private static final Logger LOGGER = LoggerFactory.getLogger(WebSocketSessionAdapter.class);

    /**
     * Read on every String send to decide between sending and closing.
     */
    @Nonnull
    private final SessionInfo sessionInfo;

    @Nonnull
    private final WebSocket socket;

    public WebSocketSessionAdapter(@Nonnull WebSocket grizzlySocket, SessionInfo sessionInfo) {
        this.socket = Validate.notNull(grizzlySocket, "grizzlySocket must not be null");
        this.sessionInfo = Validate.notNull(sessionInfo, "sessionInfo must not be null");
    }

    @Override
    public final void close(WebSocketClosingCode reason) {
        // The closing code is turned into its numeric value with getErrorCode. A null reason
        // throws NullPointerException before the socket is touched.
        socket.close(reason.getErrorCode());
    }

    @Override
    public final void ping(byte[] data) {
        socket.sendPing(data);
    }

    @Override
    public final void pong(byte[] data) {
        socket.sendPong(data);
    }

    @Override
    public final void sendMessage(byte[] message) {
        socket.send(message);
    }

    @Override
    public final void sendMessage(String message) {
        // Expiry is checked on every call. Once the session has expired, a String message is never
        // sent; the socket is closed with the InvalidSession code and the reason "session expired"
        // instead.
        if (sessionInfo.isExpired()) {
            LOGGER.debug("About to send WS message for an expired session, closing corresponding WebSocket ...");

            socket.close(WebSocketStatus.CloseCode.InvalidSession.code, "session expired");
        } else {
            socket.send(message);
        }
    }
}

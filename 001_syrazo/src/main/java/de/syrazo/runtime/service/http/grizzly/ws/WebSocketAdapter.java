/*
 * Turns Grizzly listener callbacks into calls on a single SYRAZOWebSocket. The Grizzly WebSocket
 * argument is dropped, so the target sees only payloads and a closing code. Close frames are
 * reduced to a WebSocketClosingCode by a static helper, and a missing close payload becomes an
 * empty array, so onClose always gets a non-null array.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.websockets.ClosingFrame;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketListener;

/**
 * Adapts a Grizzly listener to an SYRAZOWebSocket. Fragments are dropped, and null payloads are
 * filtered out before delegating.
 */
public class WebSocketAdapter implements WebSocketListener {

    @Nonnull
    private final SYRAZOWebSocket syrazoWebSocket;

    public WebSocketAdapter(SYRAZOWebSocket socket){
        this.syrazoWebSocket = Validate.notNull(socket, "socket must not be null");
    }

    /**
     * For example, a ClosingFrame carrying WebSocket.PROTOCOL_ERROR maps to PROTOCOL_ERROR. Any
     * code outside the six listed, and any frame that is not a ClosingFrame, yields
     * NO_STATUS_CODE, so this method never returns null.
     */
    @Nonnull
    private static WebSocketClosingCode getWebSocketClosingCode(DataFrame dataFrame) {
        if (dataFrame instanceof ClosingFrame) {
            switch (((ClosingFrame) dataFrame).getCode()) {
                case WebSocket.NORMAL_CLOSURE:      return WebSocketClosingCode.NORMAL_CLOSURE;
                case WebSocket.END_POINT_GOING_DOWN: return WebSocketClosingCode.END_POINT_GOING_DOWN;
                case WebSocket.MESSAGE_TOO_LARGE:   return WebSocketClosingCode.MESSAGE_TOO_LARGE;
                case WebSocket.PROTOCOL_ERROR:      return WebSocketClosingCode.PROTOCOL_ERROR;
                case WebSocket.INVALID_DATA:        return WebSocketClosingCode.INVALID_DATA;
                case WebSocket.ABNORMAL_CLOSE:      return WebSocketClosingCode.ABNORMAL_CLOSE;
                default:                            return WebSocketClosingCode.NO_STATUS_CODE;
            }
        }
        else {
            return WebSocketClosingCode.NO_STATUS_CODE;
        }
    }

    @Override
    public final void onClose(WebSocket webSocket, DataFrame dataFrame) {
        // A close without a frame is reported as NO_STATUS_CODE with an empty payload, so the
        // target does not have to handle null.
        if (dataFrame == null) {
            syrazoWebSocket.onClose(WebSocketClosingCode.NO_STATUS_CODE, new byte[0]);
        }
        else {
            byte[] data = dataFrame.getBytes();
            // The same rule applies to a frame whose getBytes returns null: the target receives
            // new byte[0] instead.
            syrazoWebSocket.onClose(getWebSocketClosingCode(dataFrame), data == null ? new byte[0] : data);
        }
    }

    @Override
    public final void onConnect(WebSocket webSocket) {
        syrazoWebSocket.onConnect();
    }

    @Override
    public final void onFragment(WebSocket webSocket, byte[] bytes, boolean last) {
        // fragments are not forwarded
    }

    @Override
    public final void onFragment(WebSocket webSocket, String fragment, boolean last) {
        // fragments are not forwarded
    }

    @Override
    public final void onMessage(WebSocket webSocket, byte[] bytes) {
        // A null payload ends the call silently, so the target is never called with null. The
        // String, ping and pong handlers below follow the same rule.
        if (bytes == null) {
            return;
        }

        syrazoWebSocket.onMessage(bytes);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        if (message == null) {
            return;
        }

        syrazoWebSocket.onMessage(message);
    }

    @Override
    public final void onPing(WebSocket webSocket, byte[] bytes) {
        if (bytes == null) {
            return;
        }

        syrazoWebSocket.onPing(bytes);
    }

    @Override
    public final void onPong(WebSocket webSocket, byte[] bytes) {
        if (bytes == null) {
            return;
        }

        syrazoWebSocket.onPong(bytes);
    }
}

/*
 * Wraps a Grizzly WebSocketListener so that anything thrown from one of its callbacks is logged at
 * error level and then swallowed instead of reaching the caller. Each callback passes its
 * arguments unchanged to the wrapped listener inside its own try block, and nothing is rethrown or
 * retried. The catch takes Throwable, so Errors end here as well as exceptions. The overrides are
 * final, so a subclass cannot drop the catch from a single callback.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionCatchingWebSocketListenerDecorator implements WebSocketListener {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionCatchingWebSocketListenerDecorator.class);

    /**
     * The listener that receives every callback; it is set once in the constructor and never
     * changes.
     */
    @Nonnull
    private final WebSocketListener listener;

    public ExceptionCatchingWebSocketListenerDecorator(@Nonnull WebSocketListener decorated) {
        // Validate.notNull returns its argument, so a null listener fails here with
        // NullPointerException at construction rather than on the first callback.
        listener = Validate.notNull(decorated, "decorated must not be null");
    }

    @Override
    public final void onClose(WebSocket webSocket, DataFrame dataFrame) {
        try {
            listener.onClose(webSocket, dataFrame);
        } catch (Throwable t) {
            // The message fills the single {} placeholder, and SLF4J treats the leftover trailing
            // Throwable as the exception, so the full stack trace is logged too.
            LOGGER.error("Catched Exception from WebSocket.onClose: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onConnect(WebSocket webSocket) {
        try {
            listener.onConnect(webSocket);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onConnect: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onFragment(WebSocket webSocket, byte[] bytes, boolean last) {
        try {
            // Both onFragment overloads log the same text, so the log line alone does not show
            // whether the fragment was binary or text.
            listener.onFragment(webSocket, bytes, last);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onFragment: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onFragment(WebSocket webSocket, String fragment, boolean last) {
        try {
            listener.onFragment(webSocket, fragment, last);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onFragment: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, byte[] bytes) {
        try {
            // The two onMessage overloads also share their log text; only the stack trace shows
            // which one threw.
            listener.onMessage(webSocket, bytes);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onMessage: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        try {
            listener.onMessage(webSocket, message);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onMessage: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onPing(WebSocket webSocket, byte[] bytes) {
        try {
            // Ping and pong failures are swallowed too, so a throwing listener never stops the
            // socket from handling further frames.
            listener.onPing(webSocket, bytes);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onPing: {}", t.getMessage(), t);
        }
    }

    @Override
    public final void onPong(WebSocket webSocket, byte[] bytes) {
        try {
            listener.onPong(webSocket, bytes);
        } catch (Throwable t) {
            LOGGER.error("Catched Exception from WebSocket.onPong: {}", t.getMessage(), t);
        }
    }
}

/*
 * Sits in front of another SYRAZOWebSocket and writes one debug line for each event before calling
 * the same method with the same arguments. No exception is caught here. Anything the delegate
 * throws goes straight back to the caller.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each SYRAZOWebSocket callback at debug level before forwarding it unchanged to the
 * delegate.
 */
public class LoggingSyrazoWebSocketDecorator implements SYRAZOWebSocket {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LoggingSyrazoWebSocketDecorator.class);

    /**
     * The wrapped socket. It is both the target of every call and, through its toString, the name
     * shown in each log line.
     */
    @Nonnull
    private final SYRAZOWebSocket delegate;

    public LoggingSyrazoWebSocketDecorator(@Nonnull SYRAZOWebSocket webSocket) {
        // A null delegate is rejected at construction, so the forwarding calls below never need
        // their own null check.
        delegate = Validate.notNull(webSocket, "webSocket must not be null");
    }

    @Override
    public final void onClose(WebSocketClosingCode closingCode, byte[] data) {
        // Only the closing code is logged. The close payload in data is passed on but not printed.
        LOGGER.debug("Received onClose for SYRAZOWebSocket '{}' with code '{}'", delegate, closingCode);

        delegate.onClose(closingCode, data);
    }

    @Override
    public final void onConnect() {
        LOGGER.debug("Received onConnect for SYRAZOWebSocket '{}'", delegate);

        delegate.onConnect();
    }

    @Override
    public final void onMessage(byte[] message) {
        // SLF4J formats array arguments element by element, so with debug enabled a binary message
        // is written to the log in full.
        LOGGER.debug("Received byte message '{}' for SYRAZOWebSocket '{}'", message, delegate);

        delegate.onMessage(message);
    }

    @Override
    public final void onMessage(String message) {
        LOGGER.debug("Received String message '{}' for SYRAZOWebSocket '{}'", message, delegate);

        delegate.onMessage(message);
    }

    @Override
    public final void onPing(byte[] data) {
        // Ping and pong payloads are arrays too, so their contents appear in the log in the same
        // way.
        LOGGER.debug("Received ping '{}' for SYRAZOWebSocket '{}'", data, delegate);

        delegate.onPing(data);
    }

    @Override
    public final void onPong(byte[] data) {
        LOGGER.debug("Received Pong '{}' for SYRAZOWebSocket '{}'", data, delegate);

        delegate.onPong(data);
    }
}

/*
 * Wraps another SYRAZOWebSocket and forwards each of its six callbacks to it unchanged, logging
 * each one first. Connect and close are logged at debug level, and messages, pings and pongs at
 * trace level. The wrapped socket is set at construction and never replaced.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps an SYRAZOWebSocket and logs every callback before passing it on unchanged to the wrapped
 * socket. Lifecycle events are logged at debug, message, ping and pong traffic at trace.
 */
public class LoggingSyrazoWebSocketDecorator implements SYRAZOWebSocket {
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(LoggingSyrazoWebSocketDecorator.class);
  @Nonnull
  private final SYRAZOWebSocket delegate;

  public LoggingSyrazoWebSocketDecorator(@Nonnull SYRAZOWebSocket webSocket)
  {
    // Validate.notNull fails fast with a NullPointerException, so every forwarding method can rely
    // on a non-null delegate.
    delegate = Validate.notNull(webSocket, "webSocket must not be null");
  }

  @Override
  public final void onClose(WebSocketClosingCode closingCode, byte[] data) {
    // Logging comes before the call, so the event is recorded even if the delegate throws; the
    // close payload is passed on but not logged.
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
    // Parameterized logging defers formatting the payload until trace is actually enabled, which
    // matters for large messages.
    LOGGER.trace("Received byte message '{}' for SYRAZOWebSocket '{}'", message, delegate);
    delegate.onMessage(message);
  }

  @Override
  public final void onMessage(String message) {
    LOGGER.trace("Received String message '{}' for SYRAZOWebSocket '{}'", message, delegate);
    delegate.onMessage(message);
  }

  @Override
  public final void onPing(byte[] data) {
    LOGGER.trace("Received ping '{}' for SYRAZOWebSocket '{}'", data, delegate);
    delegate.onPing(data);
  }

  @Override
  public final void onPong(byte[] data) {
    LOGGER.trace("Received Pong '{}' for SYRAZOWebSocket '{}'", data, delegate);
    delegate.onPong(data);
  }
}

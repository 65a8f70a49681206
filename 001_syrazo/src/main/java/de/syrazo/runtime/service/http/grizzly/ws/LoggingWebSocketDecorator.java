/*
 * Wraps a Grizzly WebSocket and passes every method call, with its arguments and results, to the
 * wrapped socket. Only the two send overloads add anything, a trace log line written before the
 * call. Listener registration, broadcasting, closing, inbound event handling and streaming all go
 * through to the same socket. Futures and booleans come back from it unchanged.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.GrizzlyFuture;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingWebSocketDecorator implements WebSocket {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LoggingWebSocketDecorator.class);

    /**
     * The socket that receives every call. It is set once and never changes.
     */
    @Nonnull
    private final WebSocket socket;

    public LoggingWebSocketDecorator(@Nonnull WebSocket webSocket) {
        socket = Validate.notNull(webSocket, "webSocket must not be null");
    }

    @Override
    public final boolean add(WebSocketListener webSocketListener) {
        // Listeners are registered on the wrapped socket, and remove below targets the same
        // socket, so an add and its matching remove always reach the same listener list.
        return socket.add(webSocketListener);
    }

    @Override
    public final void broadcast(Iterable<? extends WebSocket> iterable, byte[] bytes) {
        // Broadcasting runs through the wrapped socket, while the recipients in the iterable are
        // used exactly as passed.
        socket.broadcast(iterable, bytes);
    }

    @Override
    public final void broadcast(Iterable<? extends WebSocket> iterable, String message) {
        socket.broadcast(iterable, message);
    }

    @Override
    public final void broadcastFragment(Iterable<? extends WebSocket> iterable, byte[] bytes, boolean last) {
        socket.broadcastFragment(iterable, bytes, last);
    }

    @Override
    public final void broadcastFragment(Iterable<? extends WebSocket> iterable, String fragment, boolean last) {
        socket.broadcastFragment(iterable, fragment, last);
    }

    @Override
    public final void close() {
        socket.close();
    }

    @Override
    public final void close(int code) {
        // Close codes and reasons go through without any check or mapping, so validating them is
        // left to the wrapped socket.
        socket.close(code);
    }

    @Override
    public final void close(int code, String reason) {
        socket.close(code, reason);
    }

    @Override
    public final boolean isConnected() {
        return socket.isConnected();
    }

    @Override
    public final void onClose(DataFrame dataFrame) {
        // The inbound event methods from here to onPong only forward the call. They add no
        // logging, so received traffic leaves no trace in this class.
        socket.onClose(dataFrame);
    }

    @Override
    public final void onConnect() {
        socket.onConnect();
    }

    @Override
    public final void onFragment(boolean last, byte[] bytes) {
        socket.onFragment(last, bytes);
    }

    @Override
    public final void onFragment(boolean last, String fragment) {
        socket.onFragment(last, fragment);
    }

    @Override
    public final void onMessage(byte[] bytes) {
        socket.onMessage(bytes);
    }

    @Override
    public final void onMessage(String message) {
        socket.onMessage(message);
    }

    @Override
    public final void onPing(DataFrame dataFrame) {
        socket.onPing(dataFrame);
    }

    @Override
    public final void onPong(DataFrame dataFrame) {
        socket.onPong(dataFrame);
    }

    @Override
    public final boolean remove(WebSocketListener webSocketListener) {
        // Returns the wrapped socket's answer, which says whether the listener was removed.
        return socket.remove(webSocketListener);
    }

    @Override
    public final GrizzlyFuture<DataFrame> send(byte[] bytes) {
        // The array itself is passed as the log argument, and it is formatted only when trace
        // logging is enabled.
        LOGGER.trace("sending {} bytes", bytes);

        // The wrapped socket's future is returned directly, so callers can still wait for the
        // frame to be written.
        return socket.send(bytes);
    }

    @Override
    public final GrizzlyFuture<DataFrame> send(String message) {
        // message.length() is evaluated before SLF4J checks the log level. A null message
        // therefore throws NullPointerException here, even with trace disabled, and never reaches
        // the socket.
        LOGGER.trace("sending a string with length {}", message.length());

        return socket.send(message);
    }

    @Override
    public final GrizzlyFuture<DataFrame> sendPing(byte[] bytes) {
        return socket.sendPing(bytes);
    }

    @Override
    public final GrizzlyFuture<DataFrame> sendPong(byte[] bytes) {
        return socket.sendPong(bytes);
    }

    @Override
    public final GrizzlyFuture<DataFrame> stream(boolean last, byte[] bytes, int offset, int length) {
        // The offset and length go through unchecked, so any range check on the byte array happens
        // in the wrapped socket.
        return socket.stream(last, bytes, offset, length);
    }

    @Override
    public final GrizzlyFuture<DataFrame> stream(boolean last, String fragment) {
        return socket.stream(last, fragment);
    }
}

package de.syrazo.runtime.service.http.grizzly.ws;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.CompletionHandler;
import org.glassfish.grizzly.GrizzlyFuture;
import org.glassfish.grizzly.impl.SafeFutureImpl;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caps the payload sent through send() that has not yet completed. Once the tracked total reaches
 * MEMORY_LIMIT, new sends are refused. Pings, pongs, streams and broadcasts are not counted.
 */
public class QueueProtectingWebSocketDecorator implements WebSocket {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(QueueProtectingWebSocketDecorator.class);

    /**
     * 15 * 1024 * 1024 = 15,728,640. Byte arrays are counted by length, and strings by character
     * count, not encoded size.
     */
    private final static int MEMORY_LIMIT = 15 * 1024 * 1024;

    @Nonnull
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    @Nonnull
    private final WebSocket socket;

    /**
     * This is guarded by readWriteLock. Completion handlers decrement it, and increaseUsedMemory
     * increments it.
     */
    private int usedMemory = 0;

    /**
     * Returns a message's size to the budget when its future finishes. Every outcome gives the
     * size back; updated() only reports progress and gives back nothing.
     */
    private static final class RemovingCompletionHandler implements CompletionHandler<DataFrame> {

        @Nonnull
        private final QueueProtectingWebSocketDecorator decorator;
        private final int messageSize;

        private RemovingCompletionHandler(@Nonnull QueueProtectingWebSocketDecorator context, int size) {
            decorator = context;
            messageSize = size;
        }

        @Override
        public void cancelled() {
            decorator.decreaseUsedMemory(messageSize);
        }

        @Override
        public void completed(DataFrame dataFrame) {
            decorator.decreaseUsedMemory(messageSize);
        }

        @Override
        public void failed(Throwable throwable) {
            decorator.decreaseUsedMemory(messageSize);
        }

        @Override
        public void updated(DataFrame dataFrame) {
            // Progress only: the send is still pending, so its size stays counted.
        }
    }

    public QueueProtectingWebSocketDecorator(@Nonnull WebSocket webSocket) {
        socket = Validate.notNull(webSocket, "webSocket must not be null");
    }

    @Override
    public final boolean add(WebSocketListener webSocketListener) {
        return socket.add(webSocketListener);
    }

    @Override
    public final void broadcast(Iterable<? extends WebSocket> iterable, byte[] bytes) {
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
        return socket.remove(webSocketListener);
    }

    @Override
    public final GrizzlyFuture<DataFrame> send(byte[] bytes) {
        // The read lock only guards the limit check. The send itself runs after it is released, so
        // concurrent senders can each pass the check and push the total past the limit.
        final Lock lock = readWriteLock.readLock();
        lock.lock();

        try {
            if (usedMemory >= MEMORY_LIMIT) {
                LOGGER.warn("Memory limit exceeded. Refusing to send message.");

                // For byte messages, going over the limit also closes the socket. The string
                // variant below only refuses.
                socket.close();

                // The returned future is never completed, so callers that block on it will wait
                // indefinitely.
                return new SafeFutureImpl<DataFrame>();
            }
        } finally {
            lock.unlock();
        }

        GrizzlyFuture<DataFrame> future = socket.send(bytes);
        // Accounting happens after the send, so a message that completes immediately is never
        // counted.
        increaseUsedMemory(future, bytes.length);

        return future;
    }

    @Override
    public final GrizzlyFuture<DataFrame> send(String message) {
        final Lock lock = readWriteLock.readLock();
        lock.lock();

        try {
            if (usedMemory >= MEMORY_LIMIT) {
                LOGGER.warn("Memory limit exceeded. Refusing to send message.");

                return new SafeFutureImpl<DataFrame>();
            }
        } finally {
            lock.unlock();
        }

        GrizzlyFuture<DataFrame> future = socket.send(message);
        // String size is taken as length(), in UTF-16 units. For example, "äb" counts as 2.
        increaseUsedMemory(future, message.length());

        return future;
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
        return socket.stream(last, bytes, offset, length);
    }

    @Override
    public final GrizzlyFuture<DataFrame> stream(boolean last, String fragment) {
        return socket.stream(last, fragment);
    }

    private void decreaseUsedMemory(int memory) {
        final Lock lock = readWriteLock.writeLock();
        lock.lock();
        try {
            usedMemory -= memory;
            LOGGER.trace("Decreased used memory to {}", usedMemory);
        } finally {
            lock.unlock();
        }
    }

    private void increaseUsedMemory(@Nonnull GrizzlyFuture<DataFrame> future, int messageSize) {
        // A future that has already finished is skipped, because its handler might fire at once
        // and decrement a size that was never added.
        if (!future.isDone() && !future.isCancelled()) {
            final Lock lock = readWriteLock.writeLock();
            lock.lock();

            try {
                // The handler is registered while holding the write lock. If it runs
                // synchronously, decreaseUsedMemory can still take the lock, since
                // ReentrantReadWriteLock lets the write-lock holder re-enter.
                future.addCompletionHandler(new RemovingCompletionHandler(this, messageSize));

                usedMemory += messageSize;
                LOGGER.trace("Increased used memory to {}", usedMemory);
            } finally {
                lock.unlock();
            }
        }
    }
}

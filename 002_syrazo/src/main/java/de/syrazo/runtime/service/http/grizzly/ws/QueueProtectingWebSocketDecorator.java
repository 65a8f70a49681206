/*
 * Wraps a Grizzly WebSocket and forwards every call to it unchanged, except the two send methods.
 * Before sending, each one checks how much of its earlier sends is still pending and refuses new
 * sends once that total reaches a limit. Each accepted send adds its size to usedMemory and puts a
 * RemovingCompletionHandler on the returned future, which subtracts the same size when the write
 * completes, fails or is cancelled. Sending threads and completion callbacks share the counter, so
 * checks take the read lock and updates take the write lock.
 */
package de.syrazo.runtime.service.http.grizzly.ws;

import de.syrazo.runtime.service.hcc.HCCFeatures;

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
 * A WebSocket decorator which protects the internal Grizzly message queue against overflowing.
 */
public class QueueProtectingWebSocketDecorator implements WebSocket {
  /**
   * Gives back the size a queued message counted against the limit once Grizzly finishes it.
   * Completion, failure and cancellation release the size; progress reports release nothing.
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

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(QueueProtectingWebSocketDecorator.class);
  /**
   * Evaluated once at class load: 25 MiB (26,214,400) when the feature flag is active, otherwise
   * 15 MiB (15,728,640).
   */
  private static final int MEMORY_LIMIT = HCCFeatures.INCREASE_WS_MEMORY_LIMIT.isActive() ? 25 * 1024 * 1024 : 15 * 1024 * 1024;

  @Nonnull
  private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
  @Nonnull
  private final WebSocket socket;
  /**
   * Sum of the sizes of sends whose futures have not finished yet; read under the read lock and
   * changed only under the write lock.
   */
  private int usedMemory = 0;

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
  public final void broadcast(Iterable<? extends WebSocket> iterable, String s) {
    socket.broadcast(iterable, s);
  }

  @Override
  public final void broadcastFragment(Iterable<? extends WebSocket> iterable, byte[] bytes, boolean b) {
    socket.broadcastFragment(iterable, bytes, b);
  }

  @Override
  public final void broadcastFragment(Iterable<? extends WebSocket> iterable, String s, boolean b) {
    socket.broadcastFragment(iterable, s, b);
  }

  @Override
  public final void close() {
    socket.close();
  }

  @Override
  public final void close(int i) {
    socket.close(i);
  }

  @Override
  public final void close(int i, String s) {
    socket.close(i, s);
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
  public final void onFragment(boolean b, byte[] bytes) {
    socket.onFragment(b, bytes);
  }

  @Override
  public final void onFragment(boolean b, String s) {
    socket.onFragment(b, s);
  }

  @Override
  public final void onMessage(byte[] bytes) {
    socket.onMessage(bytes);
  }

  @Override
  public final void onMessage(String s) {
    socket.onMessage(s);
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
    Lock lock = readWriteLock.readLock();
    lock.lock();

    try {
      // The limit is checked before this message is added. With a 15 MiB limit and 15,000,000
      // pending, a 2,000,000 byte send is still accepted and raises the count to 17,000,000. After
      // that, sends are refused until completions bring the count below the limit again.
      if (usedMemory >= MEMORY_LIMIT) {
        LOGGER.warn("Memory limit exceeded. Refusing to send message.");
        // On the byte path the underlying socket is also closed, and the caller gets a new
        // SafeFutureImpl that nothing here completes.
        socket.close();

        return new SafeFutureImpl<>();
      }
    }finally {
      lock.unlock();
    }

    // The read lock is already released here, so a slow send does not hold up completion handlers
    // that need the write lock.
    GrizzlyFuture<DataFrame> future = socket.send(bytes);

    increaseUsedMemory(future, bytes.length);

    return future;
  }

  @Override
  public final GrizzlyFuture<DataFrame> send(String message) {
    Lock lock = readWriteLock.readLock();
    lock.lock();

    try {
      if (usedMemory >= MEMORY_LIMIT) {
        // The String path only logs and returns a new, uncompleted future; the socket stays open.
        LOGGER.warn("Memory limit exceeded. Refusing to send message.");

        return new SafeFutureImpl<>();
      }
    }finally {
      lock.unlock();
    }

    GrizzlyFuture<DataFrame> future = socket.send(message);

    // Charged by String.length(), the number of chars, not the encoded byte count.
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
  public final GrizzlyFuture<DataFrame> stream(boolean b, byte[] bytes, int i, int i1) {
    return socket.stream(b, bytes, i, i1);
  }

  @Override
  public final GrizzlyFuture<DataFrame> stream(boolean b, String s) {
    return socket.stream(b, s);
  }

  /**
   * Called only from RemovingCompletionHandler once a queued send finishes; the write lock keeps
   * the subtraction from interleaving with an increase or a limit check.
   */
  private void decreaseUsedMemory(int memory) {
    Lock lock = readWriteLock.writeLock();
    lock.lock();

    try {
      usedMemory -= memory;
      LOGGER.trace("Decreased used memory to {}", usedMemory);
    }finally {
      lock.unlock();
    }
  }

  private void increaseUsedMemory(@Nonnull GrizzlyFuture<DataFrame> future, int messageSize) {
    // A future that is already done or cancelled no longer occupies the queue, so it is not
    // counted and gets no handler.
    if ((future.isDone()) || (future.isCancelled())) {
      return;
    }

    Lock lock = readWriteLock.writeLock();
    lock.lock();

    try {
      // Both steps run under the write lock that decreaseUsedMemory also takes, so a handler fired
      // on another thread waits until this size has been added.
      future.addCompletionHandler(new RemovingCompletionHandler(this, messageSize));
      usedMemory += messageSize;
      LOGGER.trace("Increased used memory to {}", usedMemory);
    }finally {
      lock.unlock();
    }
  }
}

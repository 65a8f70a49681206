package de.syrazo.drivers.framework.stream;

import javax.annotation.Nonnull;

/**
 * Provides events which can be used by the {@link MessageStream} to notify observer of new data.
 *
 * It is guaranteed that {@link MessageStreamObserver#onClosed()} is the last invoked method.
 *
 * @param <M> Type of message the stream can handle
 */
public interface MessageStreamObserver<M> {
    /**
     * The stream has been closed means a reader instance will not be created anymore.
     */
    default void onClosed() {}
    /**
     * The stream has been connected means etc/a reader instance can be created now.
     *
     * It could be called as often as the stream was connected.
     */
    default void onConnected() {}

    /**
     * The stream has been disconnected means etc/a reader instance cannot be created anymore.
     *
     * It could be called as often as the stream was disconnected.
     */
    default void onDisconnected() {}

    /**
     * The stream has jet a new @p message inside.
     * The order of invocation is not guaranteed!
     *
     * @param message The method will not be called with null values!
     */
    default void onMessage(@Nonnull M message) {}
}

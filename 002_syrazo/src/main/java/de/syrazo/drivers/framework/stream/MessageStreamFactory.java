package de.syrazo.drivers.framework.stream;

import javax.annotation.Nonnull;

/**
 * Provides methods to create a {@link MessageStream} instance.
 *
 * @param <M> Type of message the stream can handle
 */
@FunctionalInterface
public interface MessageStreamFactory<M> {
    /**
     * @return A new stream instance. Must not be null.
     */
    @Nonnull
    MessageStream<M> create();
}

package de.syrazo.drivers.framework.stream;

import java.io.IOException;
import java.time.Duration;

import javax.annotation.Nonnull;

/**
 * This interface should abstract factory methods for {@link MessageReader}
 * instances. It is supposed to be used in combination with {@link MessageStream},
 * but this is not a rule!
 *
 * @param <M> Type of messages which are handled by this reader
 */
@FunctionalInterface
public interface MessageReaderFactory<M> {
    /**
     * @param timeout     Maximal duration before the reader fails.
     *
     * @return an open message reader. Must not be null.
     */
    @Nonnull
    MessageReader<M> openReader(@Nonnull Duration timeout) throws IOException;
}

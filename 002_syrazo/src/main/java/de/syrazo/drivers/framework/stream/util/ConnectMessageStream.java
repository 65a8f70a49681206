package de.syrazo.drivers.framework.stream.util;

import de.syrazo.drivers.framework.stream.MessageStream;

import java.io.IOException;
import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to transform separate connection implementations into a {@link Runnable} by blocking on the connect call.
 * If a failure occurred while connecting, the failure is logged, but not thrown.
 */
public class ConnectMessageStream implements Runnable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConnectMessageStream.class);

    @Nonnull
    private final MessageStream<?> stream;
    @Nonnull
    private final Duration timeout;

    /**
     * Constructs a new connect message stream.
     *
     * @param messageStream The message stream that gets connected upon executing {@code run()}.
     *                      Must not be {@code null}.
     * @param connectTimeout The duration that the stream connector is allowed to block.
     *                       Must not be {@code null}.
     */
    public ConnectMessageStream(@Nonnull final MessageStream<?> messageStream,
                                @Nonnull final Duration connectTimeout) {
        stream = Objects.requireNonNull(messageStream, "'messageStream' must not be null");
        timeout = Objects.requireNonNull(connectTimeout, "'connectTimeout' must not be null");
    }

    /**
     * Executes the connect method of the {@link MessageStream} and blocks until the process finished or times out
     * (see {@link MessageStream#connect(Duration)}). An {@link IOException} thrown while connecting is only logged.
     */
    @Override
    public final void run() {
        LOGGER.trace("Starting '{}'", this);
        try {
            // A false return (stream already connected) is treated as success here; only an
            // IOException counts as a failure.
            stream.connect(timeout);
            LOGGER.trace("Successfully finished '{}'", this);
        } catch (final IOException e) {
            // Only the exception message is logged, at debug level, so the stack trace is dropped
            // and failures stay invisible at the default log level.
            LOGGER.debug("Failed '{}' due to error: '{}'", this, e.getMessage());
            // not rethrown; callers have to verify themselves that the stream got connected
        }
    }

    @Override
    public final String toString() {
        // Relies on the stream's own toString; used in the trace and debug messages of run().
        return String.format("%s[stream='%s',timeout='%s']", getClass().getSimpleName(), stream, timeout);
    }
}

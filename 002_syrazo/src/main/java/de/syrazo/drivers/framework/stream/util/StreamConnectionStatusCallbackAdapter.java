package de.syrazo.drivers.framework.stream.util;

import de.syrazo.drivers.framework.stream.MessageStreamObserver;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The adapter class is used to register callbacks on the connection status of a MessageStream.
 *
 * @param <M> The type of the messages transported by the message stream.
 */
public class StreamConnectionStatusCallbackAdapter<M> implements MessageStreamObserver<M> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(StreamConnectionStatusCallbackAdapter.class);

    @Nonnull
    private final Runnable connectedCallback;
    @Nonnull
    private final Runnable disconnectedCallback;

    /**
     * Create the message stream observer that can execute callbacks on connected or disconnected callback.
     *
     * @param onConnected The callback to execute when connected. Must not be {@code null}.
     * @param onDisconnected The callback to execute when disconnected. Must not be {@code null}.
     */
    public StreamConnectionStatusCallbackAdapter(@Nonnull final Runnable onConnected,
                                                 @Nonnull final Runnable onDisconnected) {
        connectedCallback = Objects.requireNonNull(onConnected, "'onConnected' must not be null");
        disconnectedCallback = Objects.requireNonNull(onDisconnected, "'onDisconnected' must not be null");
    }

    /**
     * Executes the callback for onConnected.
     */
    @Override
    public final void onConnected() {
        // The callback runs on whatever thread delivers the event; an exception from it propagates
        // and skips the trace log.
        connectedCallback.run();
        LOGGER.trace("Executed onConnected callback");
    }

    /**
     * Executes the callback for onDisconnected.
     */
    @Override
    public final void onDisconnected() {
        // Same as onConnected: the callback runs on the delivering thread and is not guarded
        // against exceptions.
        disconnectedCallback.run();
        LOGGER.trace("Executed onDisconnected callback");
    }

    @Override
    public final String toString() {
        // Lambdas and method references passed as callbacks print as generated class names here.
        return String.format(
                "%s[connectedCallback='%s',disconnectedCallback='%s']",
                getClass().getSimpleName(),
                connectedCallback,
                disconnectedCallback
        );
    }
}

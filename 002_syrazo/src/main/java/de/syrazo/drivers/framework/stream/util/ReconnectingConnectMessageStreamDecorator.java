/*
 * Wraps a message stream so that, once a connect through the decorator has succeeded, each
 * disconnect event the delegate reports triggers a new connect with the same timeout. Calls go to
 * a state object that the decorator swaps. Disconnected forwards calls and moves to Connected
 * after a connect that doesn't throw. Connected owns an observer attached to the delegate that
 * does the reconnecting. Closed rejects every call with an IllegalStateException. Disconnect and
 * close in Connected detach that observer before anything else, so a disconnect the user asked for
 * is not undone by a reconnect.
 */
package de.syrazo.drivers.framework.stream.util;

import de.syrazo.drivers.framework.stream.MessageStream;
import de.syrazo.drivers.framework.stream.MessageStreamObserver;

import java.io.IOException;
import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple decorator for a {@link MessageStream} that retries connecting after losing an established connection.
 *
 * Not thread safe, assumes serialized calls onto the decorated stream via the decorator.
 *
 * @param <M> The type of the messages transported by the underlying (decorated) message stream.
 */
public class ReconnectingConnectMessageStreamDecorator<M> implements MessageStream<M> {

    /**
     * Methods that take the decorator may replace its state. attach and detach only forward to the
     * delegate, except in ClosedState.
     */
    private interface DecoratorState<M> {
        boolean attach(@Nonnull final MessageStreamObserver<M> observer);

        boolean detach(@Nonnull final MessageStreamObserver<M> observer);

        boolean connect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator,
                        @Nonnull final Duration timeout) throws IOException;

        boolean disconnect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator);

        void close(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) throws Exception; // NOPMD
    }

    /**
     * Terminal state: every call, including a second close, throws IllegalStateException, so
     * callers must not use the decorator after close.
     */
    private static final class ClosedState<M> implements DecoratorState<M> {

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            throw new IllegalStateException(
                    String.format("Already in state '%s'.", toString())
            );
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            throw new IllegalStateException(
                    String.format("Already in state '%s'.", toString())
            );
        }

        @Override
        public boolean connect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator,
                               @Nonnull final Duration timeout) {
            throw new IllegalStateException(
                    String.format("Already in state '%s'.", toString())
            );
        }

        @Override
        public boolean disconnect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) {
            throw new IllegalStateException(
                    String.format("Already in state '%s'.", toString())
            );
        }

        @Override
        public void close(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) {
            throw new IllegalStateException(
                    String.format("Already in state '%s'.", toString())
            );
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

    }

    /**
     * Initial state. Unlike ConnectedState, disconnect here is forwarded to the delegate without
     * any state change.
     */
    private static final class DisconnectedState<M> implements DecoratorState<M> {

        @Nonnull
        private final MessageStream<M> delegate;

        private DisconnectedState(@Nonnull final MessageStream<M> delegateStream) {
            this.delegate = delegateStream;
        }

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.attach(observer);
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.detach(observer);
        }

        @Override
        public boolean connect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator,
                               @Nonnull final Duration timeout) throws IOException {
            // If the delegate throws, the exception propagates and the state stays Disconnected
            // with no retry. Otherwise the state becomes Connected whatever the result, and this
            // timeout is used for every later reconnect.
            final boolean successState = delegate.connect(timeout);
            connectDecorator.setState(new ConnectedState<>(delegate, timeout));
            return successState;
        }

        @Override
        public boolean disconnect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) {
            return delegate.disconnect();
        }

        @Override
        public void close(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) throws Exception { // NOPMD
            connectDecorator.setState(new ClosedState<>());
            delegate.close();
        }

        @Override
        public String toString() {
            return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
        }

    }

    private static final class ConnectedState<M> implements DecoratorState<M> {

        /**
         * Attached to the delegate only while its ConnectedState is current. It reconnects the
         * delegate directly, not through the decorator, so the decorator's state stays Connected
         * throughout.
         */
        private static final class ReconnectingStreamObserver<M> implements MessageStreamObserver<M> {

            @Nonnull
            private final MessageStream<M> messageStream;
            @Nonnull
            private final Duration timeout;

            public ReconnectingStreamObserver(
                    @Nonnull final MessageStream<M> stream,
                    @Nonnull final Duration reconnectionTimeout) {

                messageStream = stream;
                timeout = reconnectionTimeout;
            }

            @Override
            public void onDisconnected() {
                try {
                    // One attempt per disconnect event. A failure is only logged, and nothing in
                    // this class retries it.
                    messageStream.connect(timeout);
                } catch (IOException e) {
                    LOGGER.error("Failed to reconnect stream '{}': {}", messageStream, e.getMessage());
                }
            }

            @Override
            public String toString() {
                return String.format("%s{messageStream=%s, timeout=%s}",
                        getClass().getSimpleName(), messageStream, timeout);
            }

        }

        @Nonnull
        private final MessageStream<M> delegate;
        /**
         * Created once per ConnectedState, so each successful connect from Disconnected attaches a
         * fresh observer; disconnect and close detach exactly this instance.
         */
        @Nonnull
        private final ReconnectingStreamObserver<M> reconnectingStreamObserver;

        private ConnectedState(@Nonnull final MessageStream<M> delegateStream,
                               @Nonnull final Duration reconnectionTimeout) {
            this.delegate = delegateStream;
            this.reconnectingStreamObserver = new ReconnectingStreamObserver<>(delegateStream, reconnectionTimeout);
            // Attached before the caller's connect returns, so a disconnect reported right after a
            // successful connect already triggers a reconnect.
            this.delegate.attach(reconnectingStreamObserver);
        }

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.attach(observer);
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.detach(observer);
        }

        @Override
        public boolean connect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator,
                               @Nonnull final Duration timeout) throws IOException {
            // No state change and no new observer: the existing observer keeps its original
            // timeout, even when a different one is passed here.
            return delegate.connect(timeout);
        }

        @Override
        public boolean disconnect(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) {
            // Note: it's required to detach the reconnectionObserver first since
            // this might result in an early state change when using a single threaded scheduler within the transport implementation.
            delegate.detach(reconnectingStreamObserver);
            connectDecorator.setState(new DisconnectedState<>(delegate));
            // If the delegate reports disconnected during this call, no reconnect follows, because
            // the observer was detached above.
            return delegate.disconnect();
        }

        @Override
        public void close(@Nonnull final ReconnectingConnectMessageStreamDecorator<M> connectDecorator) throws Exception { // NOPMD
            // see above, the order of "detach, state transition, close" is relevant to avoid single thread
            // starvation in case there is only one thread available within the implementation of
            // the transport.
            delegate.detach(reconnectingStreamObserver);
            connectDecorator.setState(new ClosedState<>());
            delegate.close();
        }

        @Override
        public String toString() {
            return String.format("%s{delegate=%s, reconnectingStreamObserver=%s}",
                    getClass().getSimpleName(), delegate, reconnectingStreamObserver);
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ReconnectingConnectMessageStreamDecorator.class);

    /**
     * Volatile so a call from any thread sees the latest state; writes go through setState.
     */
    @Nonnull
    private volatile DecoratorState<M> state;

    /**
     * Wraps a given {@link MessageStream} object with this decorator.
     *
     * @param delegateStream Wrapped message stream. Must not be {@code null}.
     */
    public ReconnectingConnectMessageStreamDecorator(@Nonnull final MessageStream<M> delegateStream) {
        state = new DisconnectedState<>(
                Objects.requireNonNull(delegateStream, "'messageStream' must not be null")
        );
    }

    /**
     * Synchronized only against other setState calls, not against the state methods that read the
     * field.
     */
    private synchronized void setState(@Nonnull final DecoratorState<M> newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Override
    public final boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
        // Forwards to the current state; in ClosedState this throws instead of returning a result.
        return state.attach(observer);
    }

    @Override
    public final boolean connect(@Nonnull final Duration timeout) throws IOException {
        return state.connect(this, timeout);
    }

    @Override
    public final boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
        return state.detach(observer);
    }

    @Override
    public final boolean disconnect() {
        return state.disconnect(this);
    }

    @Override
    public final void close() throws Exception { // NOPMD
        state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

}

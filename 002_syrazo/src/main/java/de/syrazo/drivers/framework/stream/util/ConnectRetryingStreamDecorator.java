/*
 * Wraps a message stream so that a failed connect keeps being retried in the background on a
 * scheduler, with the decorator handing each call to a state object that it swaps on every
 * transition. It starts Disconnected. A successful connect moves it to Connected, while a failed
 * one rethrows the error and moves to Connecting, whose ConnectTask reschedules itself after each
 * failure. An observer attached to the delegate in the constructor feeds the delegate's connected
 * and disconnected events into the current state, and that event is how a background attempt that
 * succeeds moves the decorator out of Connecting. After close the state is Closed: connect throws
 * and the other calls only log a warning.
 */
package de.syrazo.drivers.framework.stream.util;

import de.syrazo.drivers.framework.stream.MessageStream;
import de.syrazo.drivers.framework.stream.MessageStreamObserver;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple decorator for a {@link MessageStream} that keeps retrying in the background after a failed
 * {@link #connect(Duration)} call. Due to the use of the given {@link Scheduler} the needed time from
 * performing a {@link #connect(Duration)}  call to the actual connection being established is rather inaccurate.
 *
 * Not thread safe, assumes serialized calls onto the decorated stream via the decorator.
 *
 * @param <M> The type of the messages transported by the underlying (decorated) message stream.
 */
public class ConnectRetryingStreamDecorator<M> implements MessageStream<M> {

    /**
     * Per-state behaviour of the decorator. Methods that take a context may replace the
     * decorator's state through setState. onConnected and onDisconnected are driven by the
     * observer attached to the delegate in the decorator's constructor.
     */
    private interface State<M> {
        boolean attach(@Nonnull final MessageStreamObserver<M> observer);

        void close(@Nonnull final ConnectRetryingStreamDecorator<M> context) throws Exception; // NOPMD

        boolean connect(@Nonnull final ConnectRetryingStreamDecorator<M> context,
                        @Nonnull final Duration timeout) throws IOException;

        boolean detach(@Nonnull final MessageStreamObserver<M> observer);

        boolean disconnect(@Nonnull final ConnectRetryingStreamDecorator<M> context);

        void onConnected(@Nonnull final ConnectRetryingStreamDecorator<M> context);

        void onDisconnected(@Nonnull final ConnectRetryingStreamDecorator<M> context);
    }

    /**
     * One connect attempt; on failure it hands the remaining time of the timeout window to the
     * callback, which reschedules the same task, so retries repeat until one succeeds or the
     * retries are cancelled.
     */
    private static final class ConnectTask implements Runnable {
        /**
         * The stream each attempt connects. In Connecting this is the decorated delegate, so a
         * success here reaches the decorator only through the delegate's connected event.
         */
        @Nonnull
        private final MessageStream<?> stream;
        /**
         * Passed to every attempt and also used as the spacing window between the starts of
         * attempts.
         */
        @Nonnull
        private final Duration timeout;
        /**
         * Receives the delay until the next attempt. In Connecting this is scheduleConnectIn,
         * which drops the request once retries are cancelled.
         */
        @Nonnull
        private final Consumer<Duration> nextTryDelayConsumer;

        private ConnectTask(@Nonnull final MessageStream<?> messageStream,
                            @Nonnull final Duration timeoutDuration,
                            @Nonnull final Consumer<Duration> nextTryCallback) {
            stream = messageStream;
            timeout = timeoutDuration;
            nextTryDelayConsumer = nextTryCallback;
        }

        @Override
        public void run() {
            // Taken before the attempt, so the time the failed attempt itself blocked counts
            // against the window.
            final Instant start = Instant.now();
            LOGGER.debug("Starting connect attempt for stream '{}'", stream);
            // A success ends the chain: nothing is rescheduled, and the decorator's state change
            // is left to the delegate's connected event.
            if (connect()) {
                LOGGER.debug("Finished connect task for stream '{}'", stream);
                return;
            }
            // Example: with a 5 s timeout, an attempt that fails after 2 s gives a next try in 3
            // s, so attempts start about every 5 s; one that fails after 7 s gives minus 2 s.
            final Duration timeToNextTry = timeout.minus(Duration.between(start, Instant.now()));

            // An attempt that took longer than the timeout is retried at once instead of passing a
            // negative delay to the scheduler.
            if (timeToNextTry.isNegative()) {
                nextTryDelayConsumer.accept(Duration.ZERO);
            } else {
                nextTryDelayConsumer.accept(timeToNextTry);
            }
        }

        @Override
        public String toString() {
            return String.format("%s[stream='%s',timeout='%s']", getClass().getSimpleName(), stream, timeout);
        }

        /**
         * A false result from the delegate, meaning it was already connected, also counts as
         * success, so only an IOException leads to another attempt.
         */
        private boolean connect() {
            try {
                if (stream.connect(timeout)) {
                    LOGGER.debug("Connected '{}'", stream);
                } else {
                    // currently connected with another thread, yield.
                    LOGGER.debug("Stream '{}' already connected", stream);
                }
                return true;
            } catch (IOException e) {
                LOGGER.debug("Failed to connect '{}' with timeout '{}' due to error: {}",
                        stream, timeout, e.getMessage());
                return false;
            }
        }
    }

    /**
     * State holding a chain of scheduled ConnectTask attempts. close, disconnect and onConnected
     * set cancelled and cancel the pending future under this object's lock, so a later failure
     * schedules nothing new. onDisconnected leaves the chain running.
     */
    private static final class Connecting<M> implements State<M> {
        @Nonnull
        private final MessageStream<M> delegate;
        @Nonnull
        private final Scheduler scheduler;
        /**
         * Replaced on each reschedule, so it refers to the latest attempt. It is read and written
         * only under this object's lock.
         */
        @Nonnull
        private Future<?> connectFuture;
        @Nonnull
        private final ConnectTask connectTask;
        /**
         * Set once the retries are cancelled, so an attempt that fails afterwards schedules no
         * other.
         */
        private boolean cancelled;

        private Connecting(@Nonnull final MessageStream<M> stream,
                           @Nonnull final Scheduler connectScheduler,
                           @Nonnull final Duration timeout) {
            delegate = stream;
            scheduler = connectScheduler;
            connectTask = new ConnectTask(stream, timeout, this::scheduleConnectIn);
            // The first attempt runs after 1 ms on the scheduler rather than on the caller's
            // thread. Because cancelled is still false here, this call also assigns connectFuture
            // before any method reads it.
            scheduleConnectIn(Duration.ofMillis(1));
        }

        /**
         * Synchronized with the cancel blocks, so once cancelled is set no new future can be
         * stored, and a future stored just before is the one they cancel. The delay is truncated
         * to whole milliseconds, so a delay of 999 microseconds is scheduled as 0.
         */
        private synchronized void scheduleConnectIn(@Nonnull final Duration delay) {
            if (cancelled) {
                return;
            }
            connectFuture = scheduler.schedule(connectTask, delay.toMillis(), TimeUnit.MILLISECONDS);
            LOGGER.debug("Scheduled connect task '{}' in '{}'", connectTask, delay);
        }

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.attach(observer);
        }

        @Override
        public void close(@Nonnull final ConnectRetryingStreamDecorator<M> context) throws Exception { // NOPMD
            // The state becomes Closed before the retries are cancelled, so delegate events
            // arriving from here on only log a warning.
            context.setState(new Closed<>());
            synchronized (this) {
                cancelled = true;
                if (!connectFuture.isDone()) {
                    // cancel(true) may interrupt an attempt that is blocked in the delegate's
                    // connect at this moment.
                    connectFuture.cancel(true);
                }
            }
            delegate.close();
        }

        @Override
        public boolean connect(@Nonnull final ConnectRetryingStreamDecorator<M> context,
                               @Nonnull final Duration timeout) throws IOException {
            // A direct connect from the caller runs alongside the background retries. If it
            // throws, the state stays Connecting and the retries go on. Otherwise the state
            // becomes Connected, whatever the delegate returned.
            final boolean result = delegate.connect(timeout);
            context.setState(new ConnectRetryingStreamDecorator.Connected<>(delegate, scheduler));
            return result;
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.detach(observer);
        }

        @Override
        public boolean disconnect(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            synchronized (this) {
                cancelled = true;
                if (!connectFuture.isDone()) {
                    connectFuture.cancel(true);
                }
            }
            // Retries are stopped before the delegate disconnects, so no further attempt is
            // scheduled once the caller asked to disconnect.
            context.setState(new ConnectRetryingStreamDecorator.Disconnected<>(delegate, scheduler));
            return delegate.disconnect();
        }

        @Override
        public void onConnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // cancel any upcoming connect try as another connect has succeeded
            // possibly on this thread
            synchronized (this) {
                cancelled = true;
                if (!connectFuture.isDone()) {
                    connectFuture.cancel(true);
                }
            }
            context.setState(new ConnectRetryingStreamDecorator.Connected<>(delegate, scheduler));
        }

        @Override
        public void onDisconnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // the scheduled connect task keeps retrying, nothing to do here.
        }

        @Override
        public String toString() {
            return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
        }
    }

    /**
     * In this state connect returns false without touching the delegate. A disconnected event from
     * the delegate only moves to Disconnected, and no retry starts until the next connect through
     * the decorator fails.
     */
    private static final class Connected<M> implements State<M> {
        @Nonnull
        private final MessageStream<M> delegate;
        @Nonnull
        private final Scheduler scheduler;

        private Connected(@Nonnull final MessageStream<M> stream, @Nonnull final Scheduler connectScheduler) {
            delegate = stream;
            scheduler = connectScheduler;
        }

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.attach(observer);
        }

        @Override
        public void close(@Nonnull final ConnectRetryingStreamDecorator<M> context) throws Exception { // NOPMD
            context.setState(new ConnectRetryingStreamDecorator.Closed<>());
            delegate.close();
        }

        @Override
        public boolean connect(@Nonnull final ConnectRetryingStreamDecorator<M> context,
                               @Nonnull final Duration timeout) {
            return false;
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.detach(observer);
        }

        @Override
        public boolean disconnect(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            context.setState(new ConnectRetryingStreamDecorator.Disconnected<>(delegate, scheduler));
            return delegate.disconnect();
        }

        @Override
        public void onConnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // already connected, there is nothing to do.
        }

        @Override
        public void onDisconnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            context.setState(new ConnectRetryingStreamDecorator.Disconnected<>(delegate, scheduler));
        }

        @Override
        public String toString() {
            return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
        }
    }

    /**
     * Terminal state, since none of its methods sets another. connect fails with an IOException
     * whose message is this state's name, and the other calls log a warning and, where a result is
     * due, return false.
     */
    private static final class Closed<M> implements State<M> {
        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
            return false;
        }

        @Override
        public void close(@Nonnull final ConnectRetryingStreamDecorator<M> context) throws Exception { // NOPMD
            // should only be called once
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
        }

        @Override
        public boolean connect(@Nonnull final ConnectRetryingStreamDecorator<M> context,
                               @Nonnull final Duration timeout) throws IOException {
            throw new IOException(toString());
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
            return false;
        }

        @Override
        public boolean disconnect(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
            return false;
        }

        @Override
        public void onConnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
        }

        @Override
        public void onDisconnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // cannot make progress, retrigger from initialization point
            LOGGER.warn("{}", this);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Initial state and the state after a disconnect. It is the only state in which a failed
     * connect starts the background retries.
     */
    private static final class Disconnected<M> implements State<M> {
        @Nonnull
        private final MessageStream<M> delegate;
        @Nonnull
        private final Scheduler scheduler;

        private Disconnected(@Nonnull final MessageStream<M> stream, @Nonnull final Scheduler connectScheduler) {
            delegate = stream;
            scheduler = connectScheduler;
        }

        @Override
        public boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.attach(observer);
        }

        @Override
        public void close(@Nonnull final ConnectRetryingStreamDecorator<M> context) throws Exception { // NOPMD
            context.setState(new ConnectRetryingStreamDecorator.Closed<>());
            delegate.close();
        }

        @Override
        public boolean connect(@Nonnull final ConnectRetryingStreamDecorator<M> context,
                               @Nonnull final Duration timeout) throws IOException {
            // Holds the delegate's result, which becomes the decorator's result on success.
            boolean wasDisconnected;
            try {
                wasDisconnected = delegate.connect(timeout);
            } catch (IOException e) {
                // forward failed connect early, but start retrying in background meanwhile.
                context.setState(new ConnectRetryingStreamDecorator.Connecting<>(delegate, scheduler, timeout));
                // The Connecting state, with its first attempt already scheduled, is in place by
                // the time the caller sees this exception.
                throw e;
            }
            context.setState(new ConnectRetryingStreamDecorator.Connected<>(delegate, scheduler));
            return wasDisconnected;
        }

        @Override
        public boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
            return delegate.detach(observer);
        }

        @Override
        public boolean disconnect(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // Already disconnected, so the delegate is not called and false is reported.
            return false;
        }

        @Override
        public void onConnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // tolerate this early connected callback and switch to connected.
            context.setState(new ConnectRetryingStreamDecorator.Connected<>(delegate, scheduler));
        }

        @Override
        public void onDisconnected(@Nonnull final ConnectRetryingStreamDecorator<M> context) {
            // no reason to do any callback logic if we react to disconnected on a disconnected
            // stream.
        }

        @Override
        public String toString() {
            return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConnectRetryingStreamDecorator.class);

    /**
     * Volatile so that a state set from an observer callback on another thread is seen by the next
     * call. Transitions are not synchronized against each other.
     */
    @Nonnull
    private volatile State<M> state;

    /**
     * Wrap the given stream in the decorator by following the decorator pattern.
     *
     * @param delegateStream The stream to be wrapped. Must not be {@code null}.
     * @param scheduler The local scheduler to have the connection attempts performed on. Must not be {@code null}.
     */
    public ConnectRetryingStreamDecorator(@Nonnull final MessageStream<M> delegateStream,
                                          @Nonnull final Scheduler scheduler) {
        Objects.requireNonNull(delegateStream, "'delegateStream' must not be null");
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        this.state = new Disconnected<>(delegateStream, scheduler);
        // Attached to the delegate once and never detached here. It routes the delegate's
        // connection events into whichever state is current when they arrive.
        final MessageStreamObserver<M> streamStatusObserver =
                new StreamConnectionStatusCallbackAdapter<>(this::onConnected, this::onDisconnected);
        delegateStream.attach(streamStatusObserver);
    }

    @Override
    public final boolean attach(@Nonnull final MessageStreamObserver<M> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.attach(observer);
    }

    @Override
    public final void close() throws Exception { // NOPMD
        // A second close only logs a warning, because the state is then Closed.
        state.close(this);
    }

    @Override
    public final boolean connect(@Nonnull final Duration timeout) throws IOException {
        Objects.requireNonNull(timeout, "'timeout' must not be null");
        // The result depends on the current state: Disconnected and Connecting call the delegate,
        // Connected returns false, and Closed throws.
        return state.connect(this, timeout);
    }

    @Override
    public final boolean detach(@Nonnull final MessageStreamObserver<M> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.detach(observer);
    }

    @Override
    public final boolean disconnect() {
        // In Disconnected and Closed this returns false without calling the delegate.
        return state.disconnect(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    private void onConnected() {
        // Runs on whatever thread the delegate notifies its observers from, so it can interleave
        // with calls from the user's thread.
        state.onConnected(this);
    }

    private void onDisconnected() {
        state.onDisconnected(this);
    }

    private void setState(@Nonnull final State<M> newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}

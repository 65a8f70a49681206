/*
 * Turns a reader factory into a connectable message stream whose behaviour lives in a state
 * object: Disconnected at start, Connected while a reader is open, Closed at the end. Every public
 * operation is synchronized on the stream and delegates to the current state, and each state
 * change copies the observer set and notifies it. While Connected, the state itself runs on the
 * scheduler, each run reading one message and passing it to the observers. An I/O error cancels
 * that task, closes the reader and reports through the synchronized onConnectionLost, which moves
 * the stream to Disconnected until connect is called again.
 */
package de.syrazo.drivers.framework.stream;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.time.Duration;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Combines a {@link MessageReaderFactory} with {@link MessageStreamObserver} instances.
 *
 * This class accepts a {@link MessageReaderFactory} and opens a {@link MessageReader} by
 * using this factory. The message stream can start and stop reader generation by using
 * {@link MessageStream#connect} and {@link MessageStream#disconnect()}. As soon a new reader
 * is created by {@link MessageStream#connect} it is used to fetch new messages until the
 * connection is lost. As soon the connection is lost (a read throws an I/O error)
 * the reader is closed and {@link MessageStream#connect} has to be used to open a new reader.
 * This is not done implicitly again.
 *
 * Read messages during a specific connection period are forwarded to all attached observers.
 *
 * This class utilizes the provided {@link Scheduler} to read incoming messages.
 * So at least one thread of provided {@link Scheduler} will be blocked for reader readings!
 * Typically one should create a scheduler for connected streams only and turn shut down
 * the scheduler for disconnected streams.
 *
 * @param <M> Type of the handled message
 */
public final class MessageReaderBasedStream<M> implements MessageStream<M> {
    /**
     * Terminal state: operations log a warning and report no change, except connect, which throws
     * an IOException carrying the state name; a second close only warns.
     */
    private final static class Closed<M> implements State<M> {
        @Override
        public boolean attach(@Nonnull MessageStreamObserver<M> observer) {
            LOGGER.warn(toString());
            return false;
        }

        @Override
        public void close(MessageReaderBasedStream<M> context) throws Exception {
            LOGGER.warn(toString());
        }

        @Override
        public boolean connect(
                @Nonnull MessageReaderBasedStream<M> context,
                @Nonnull Duration timeout
        ) throws IOException {
            throw new IOException(toString());
        }

        @Override
        public boolean detach(@Nonnull MessageStreamObserver<M> observer) {
            LOGGER.warn(toString());
            return false;
        }

        @Override
        public boolean disconnect(@Nonnull MessageReaderBasedStream<M> context) {
            LOGGER.warn(toString());
            return false;
        }

        @Override
        public void onConnectionLost(@Nonnull MessageReaderBasedStream<M> context) {
            LOGGER.warn(toString());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Active state that owns the open reader and its read task; it is both the State and the
     * Runnable handed to the scheduler.
     */
    private final static class Connected<M> implements State<M>, Runnable {
        @Nonnull
        private final Set<MessageStreamObserver<M>> observers;
        @Nonnull
        private final MessageReaderFactory<M> factory;
        @Nonnull
        private final Scheduler scheduler;
        @Nonnull
        private final MessageReader<M> messageReader;
        @Nonnull
        private final ScheduledFuture<?> readMessageFuture;
        /**
         * Bound by Disconnected.connect to the stream's onConnectionLost, so a loss report goes
         * through the stream's monitor to whichever state is current when it arrives.
         */
        @Nonnull
        private final Runnable connectionLost;

        private Connected(
                @Nonnull Disconnected<M> predecessor,
                @Nonnull Duration timeout,
                @Nonnull Runnable connectionLossCallback
        ) throws IOException {
            factory = predecessor.factory;
            // The reader is opened first; if openReader throws, the constructor fails, no state
            // change happens and no observer is notified.
            messageReader = factory.openReader(timeout);
            scheduler = predecessor.scheduler;
            connectionLost = connectionLossCallback;

            // Observers are copied and told onConnected before polling is scheduled, so
            // onConnected comes before any onMessage of this connection.
            observers = new CopyOnWriteArraySet<>(predecessor.observers);
            observers.forEach(MessageStreamObserver::onConnected);

            // Passes this object with an initial delay of 0 and a delay of 1 ms; each run performs
            // one blocking read.
            readMessageFuture = scheduler.scheduleWithFixedDelay(this, 0L, 1L, TimeUnit.MILLISECONDS);

            LOGGER.debug("Message stream connected with reader '{}'", messageReader);
        }

        @Override
        public boolean attach(@Nonnull MessageStreamObserver<M> observer) {
            // A duplicate returns false without notifying; a new observer is told onConnected at
            // once.
            if (!observers.add(observer)) {
                return false;
            }

            observer.onConnected();
            return true;
        }

        @Override
        public void close(MessageReaderBasedStream<M> context) throws Exception {
            // Cancelling before closing the reader stops further runs of the task; if the reader's
            // close throws, the exception leaves close before the state becomes Closed.
            readMessageFuture.cancel(true);
            messageReader.close();

            context.setState(new Closed<>());

            // Observers hear onClosed after the state is Closed, so any call they make back into
            // the stream sees the Closed state.
            observers.forEach(MessageStreamObserver::onClosed);

            LOGGER.debug("Closed message stream with reader '{}'", messageReader);
        }

        @Override
        public boolean connect(
                @Nonnull MessageReaderBasedStream<M> context,
                @Nonnull Duration timeout
        ) throws IOException {
            LOGGER.debug("Already connected");
            return false;
        }

        @Override
        public boolean detach(@Nonnull MessageStreamObserver<M> observer) {
            return observers.remove(observer);
        }

        @Override
        public boolean disconnect(@Nonnull MessageReaderBasedStream<M> context) {
            LOGGER.debug("Disconnecting message stream with reader '{}'", messageReader);

            readMessageFuture.cancel(true);

            // Unlike close, a failing reader close is only logged, so disconnect always ends in
            // Disconnected and returns true.
            try {
                messageReader.close();
            } catch (Exception e) {
                LOGGER.warn("Ignoring message reader close failure. Error was: {}", e.getMessage());
            }

            // The new Disconnected copies the observers and tells each of them onDisconnected.
            context.setState(new Disconnected<>(this));

            return true;
        }

        @Override
        public void onConnectionLost(@Nonnull MessageReaderBasedStream<M> context) {
            if (!readMessageFuture.isCancelled()) {
                // The report came from an earlier connection's task; this one is still polling.
                return;
            }

            // The future is cancelled here; run cancels it and closes the reader before it
            // reports, so only the switch to Disconnected remains.
            LOGGER.debug(
                    "Connection lost in message stream with reader '{}'",
                    messageReader
            );

            context.setState(new Disconnected<>(this));
        }

        @Override
        public void run() {
            LOGGER.trace("Attempting to read next message");

            Optional<M> message;
            try {
                // Blocks on the scheduler thread until the reader returns; run is not
                // synchronized, so the stream's monitor is not held while waiting.
                message = messageReader.readMessage();
            } catch (IOException e) {
                LOGGER.warn(
                        "Assuming connection loss in message reader '{}' after I/O error: '{}' ({})",
                        messageReader, e.getMessage(), e.getClass()
                );

                // Cancelling this task's own future first is what lets onConnectionLost tell this
                // report apart from an older connection's, and it stops further runs.
                readMessageFuture.cancel(true);
                try {
                    messageReader.close();
                    LOGGER.trace("Closed message reader '{}' after I/O error", messageReader);
                } catch (Exception closeException) {
                    LOGGER.warn(
                            "Ignoring message reader close failure. Error was: {}",
                            closeException.getMessage()
                    );
                }

                // The callback takes the stream's monitor. If close or disconnect already replaced
                // this state, the newer state handles the call; for Closed that is only a warning,
                // and a newer Connected whose polling still runs ignores it.
                connectionLost.run();
                LOGGER.trace("Reported connection loss to callback");

                return;
            }

            // An absent result ends this run; the next scheduled run reads again.
            if (!message.isPresent()) {
                LOGGER.trace("No message available in reader '{}'", messageReader);
                return;
            }

            LOGGER.trace("Got new message '{}' in stream, informing observers", message);
            // Iteration over the CopyOnWriteArraySet works on a snapshot, so observers attached or
            // detached meanwhile do not disturb the loop.
            for (MessageStreamObserver<M> observer: observers) {
                // A RuntimeException from one observer is logged and the loop moves on to the
                // rest.
                try {
                    observer.onMessage(message.get());
                } catch (RuntimeException e) {
                    LOGGER.error(
                            "Observer '{}' failed to process message '{}' due to unexpected error: '{}'",
                            observer, message, e.getMessage(), e
                    );
                }
            }
        }

        @Override
        public String toString() {
            return String.format(
                    "%s[messageReader='%s',observers=%d]",
                    getClass().getSimpleName(),
                    messageReader,
                    observers.size()
            );
        }
    }

    /**
     * Idle state holding the factory, scheduler and observers between connections; it is the
     * initial state and the one entered after disconnect or connection loss.
     */
    private final static class Disconnected<M> implements State<M> {
        @Nonnull
        private final Set<MessageStreamObserver<M>> observers;
        @Nonnull
        private final MessageReaderFactory<M> factory;
        @Nonnull
        private final Scheduler scheduler;

        /**
         * Built when leaving Connected: copies its observers and tells each of them
         * onDisconnected.
         */
        private Disconnected(@Nonnull Connected<M> predecessor) {
            factory = predecessor.factory;
            scheduler = predecessor.scheduler;

            observers = new CopyOnWriteArraySet<>(predecessor.observers);
            observers.forEach(MessageStreamObserver::onDisconnected);
        }

        /**
         * Initial state from the stream's constructor, with no observers and no notification.
         */
        private Disconnected(
                @Nonnull MessageReaderFactory<M> readerFactory,
                @Nonnull Scheduler taskScheduler
        ) {
            factory = readerFactory;
            scheduler = taskScheduler;

            observers = new CopyOnWriteArraySet<>();
        }

        @Override
        public boolean attach(@Nonnull MessageStreamObserver<M> observer) {
            // A new observer is told onDisconnected at once; a duplicate returns false.
            if (!observers.add(observer)) {
                return false;
            }

            observer.onDisconnected();
            return true;
        }

        @Override
        public void close(MessageReaderBasedStream<M> context) throws Exception {
            // No reader is open here, so closing only switches to Closed and then tells each
            // observer onClosed.
            context.setState(new Closed<>());
            observers.forEach(
                    observer -> observer.onClosed()
            );
        }

        @Override
        public boolean connect(
                @Nonnull MessageReaderBasedStream<M> context,
                @Nonnull Duration timeout
        ) throws IOException {
            // The new Connected takes over this state's factory, scheduler and observers; if its
            // constructor throws, setState is never reached and the IOException leaves connect.
            context.setState(new Connected<>(
                    this,
                    timeout,
                    context::onConnectionLost
            ));

            return true;
        }

        @Override
        public boolean detach(@Nonnull MessageStreamObserver<M> observer) {
            return observers.remove(observer);
        }

        @Override
        public boolean disconnect(@Nonnull MessageReaderBasedStream<M> context) {
            LOGGER.debug("Already disconnected");
            return false;
        }

        /**
         * A loss report that arrives after the stream left Connected lands here and is ignored.
         */
        @Override
        public void onConnectionLost(@Nonnull MessageReaderBasedStream<M> context) {
        }

        @Override
        public String toString() {
            return String.format(
                    "%s[messageReaderFactory='%s',observers=%d]",
                    getClass().getSimpleName(),
                    factory,
                    observers.size()
            );
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageReaderBasedStream.class);

    @Nonnull
    private State<M> state;

    /**
     * No reader is opened until connect.
     */
    public MessageReaderBasedStream(
            @Nonnull MessageReaderFactory<M> readerFactory,
            @Nonnull Scheduler scheduler
    ) {
        Objects.requireNonNull(readerFactory, "'readerFactory' must not be null");
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");

        state = new Disconnected<>(readerFactory, scheduler);
    }

    /**
     * Forwards method call to {@link State#attach(MessageStreamObserver)}.
     */
    @Override
    public synchronized boolean attach(@Nonnull MessageStreamObserver<M> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.attach(observer);
    }

    /**
     * Forwards method call to {@link State#close(MessageReaderBasedStream)}.
     */
    @Override
    public synchronized void close() throws Exception {
        state.close(this);
    }

    /**
     * Forwards method call to {@link State#connect(MessageReaderBasedStream, Duration)}.
     */
    @Override
    public synchronized boolean connect(@Nonnull Duration timeout) throws IOException {
        Objects.requireNonNull(timeout, "'timeout' must not be null");
        return state.connect(this, timeout);
    }

    /**
     * Forwards method call to {@link State#detach(MessageStreamObserver)}.
     */
    @Override
    public synchronized boolean detach(@Nonnull MessageStreamObserver<M> observer) {
        return state.detach(observer);
    }

    /**
     * Forwards method call to {@link State#disconnect(MessageReaderBasedStream)}.
     */
    @Override
    public synchronized boolean disconnect() {
        return state.disconnect(this);
    }

    @Override
    public String toString() {
        return String.format(
                "%s[state='%s']",
                getClass().getSimpleName(),
                state
        );
    }

    /**
     * Target of the connection-loss callback; synchronized so the report is handled under the same
     * monitor as the public operations and sees the current state.
     */
    private synchronized void onConnectionLost() {
        state.onConnectionLost(this);
    }

    /**
     * Not synchronized itself; every caller is a state method running inside one of the stream's
     * synchronized methods.
     */
    private void setState(@Nonnull State<M> newState) {
        state = newState;
        LOGGER.trace("Changed state to '{}'", newState);
    }

    /**
     * One implementation per lifecycle phase; methods that receive the stream as context may
     * replace the current state through setState.
     */
    private interface State<M> {
        boolean attach(@Nonnull MessageStreamObserver<M> observer);
        void close(MessageReaderBasedStream<M> context) throws Exception;
        boolean connect(
                @Nonnull MessageReaderBasedStream<M> context,
                @Nonnull Duration timeout
        ) throws IOException;
        boolean detach(@Nonnull MessageStreamObserver<M> observer);
        boolean disconnect(@Nonnull MessageReaderBasedStream<M> context);
        void onConnectionLost(@Nonnull MessageReaderBasedStream<M> context);
    }
}

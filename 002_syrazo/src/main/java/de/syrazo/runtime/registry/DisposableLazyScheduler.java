package de.syrazo.runtime.registry;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.provider.AppAPIProvider;
import de.syrazo.runtime.provider.DisposableScheduler;
import de.syrazo.utilities.concurrency.NamedThreadFactory;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionCatchingScheduler;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of {@link DisposableScheduler} that has a lazy-initializing state machine.
 * One instance of this class provides access to (or wraps) an instance of {@link Scheduler} that is associated with a
 * certain application instance. However, this is done lazily, i.e. the instance being provided is only created when
 * needed.
 * The first submission creates the wrapped scheduler. At any time, a full stop of the scheduler can be performed by
 * calling "dispose".
 * In case a new submission is received after a full stop has been carried out, an {@link IllegalStateException} is
 * thrown.
 * */
class DisposableLazyScheduler implements DisposableScheduler {
    /**
     * A {@link SchedulerState} realizes the State-Pattern lazy initialization feature of {@link DisposableLazyScheduler}.
     * */
    private interface SchedulerState {
        /**
         * Causes {@code runnable} to be run as soon as possible.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         * @param runnable the runnable to be run
         *
         * @throws NullPointerException is {@code runnable} is {@code null}
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        void execute(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable);

        /**
         * Causes {@code callable} to be run after {@code delay} has passed. Behaves as if formerly the wrapped scheduler
         * was used.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         * @param callable the callable to be run
         * @param delay the delay after which {@code callable} will be run
         * @param unit denotes the unit in which {@code delay} is given
         *
         * @return a Future representing pending completion of the task, and whose get() method will return the value of type
         * {@code V} upon computation and completion of the task successfully
         *
         * @throws NullPointerException if {@code callable} is {@code null}
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        @Nonnull
        <V> ScheduledFuture<V> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Callable<V> callable, long delay,
                                        @Nonnull TimeUnit unit);

        /**
         * Causes {@code runnable} to be scheduled to be run after {@code delay} has passed. Behaves as if formerly the
         * wrapped scheduler was used.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         * @param runnable the runnable to be run
         * @param delay the delay after which {@code runnable} will be run
         * @param unit denotes the unit in which {@code delay} is given
         *
         * @return a Future representing pending completion of the task, and whose get() method will return null upon
         * completion successfully
         *
         * @throws NullPointerException if {@code runnable} is {@code null}
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        @Nonnull
        ScheduledFuture<?> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay,
                                          @Nonnull TimeUnit unit);

        /**
         * Causes {@code runnable} to be scheduled to be run after {@code delay} has passed and repeatedly at fixed
         * interval of {@code rate}. Behaves as if formerly the wrapped scheduler was used.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         * @param runnable the runnable to be run repeatedly
         * @param delay the delay after which {@code runnable} will be run
         * @param rate the interval of the repetition
         * @param unit denotes the unit in which {@code delay} and {@code rate} are given
         *
         * @return a Future representing pending completion of the task, and whose get() method will not return a value
         * in normal flow (successively) as long as no exceptions occur
         * If {@code runnable} has an exceptional completion, {@code runnable} will not be run again
         *
         * @throws NullPointerException if {@code runnable} is {@code null}
         * @throws IllegalArgumentException if {@code rate <= 0}
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        @Nonnull
        ScheduledFuture<?> scheduleAtFixedRate(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay,
                                               long rate, @Nonnull TimeUnit unit);

        /**
         * Causes {@code runnable} to be scheduled to be run after {@code delay} has passed and repeatedly at a fixed
         * interval {@code rate} between the end of the execution of one run and the beginning of the next. Behaves as if
         * formerly the wrapped scheduler was used.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         * @param runnable the runnable to be run repeatedly
         * @param delay the delay after which {@code runnable} will be run
         * @param rate the interval of the repetition
         * @param unit denotes the unit in which {@code delay} and {@code rate} are given
         *
         * @return a Future representing pending completion of the task, and whose get() method will not return a value
         * in normal flow (successively) as long as no exceptions occur
         * If {@code runnable} has an exceptional completion, {@code runnable} will not be run again
         *
         * @throws NullPointerException if {@code runnable} is {@code null}
         * @throws IllegalArgumentException if {@code rate <= 0}
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        @Nonnull
        ScheduledFuture<?> scheduleWithFixedDelay(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay,
                                                  long rate, @Nonnull TimeUnit unit);

        /**
         * Stops the underlying scheduler, if one has been created, and transitions {@code context} into the disposed
         * state.
         *
         * @param context the {@link DisposableLazyScheduler} instance to apply the state to
         *
         * @throws IllegalStateException if the underlying scheduler has already been disposed
         * */
        void dispose(@Nonnull DisposableLazyScheduler context);
    }

    /**
     * The terminal state: every submission and every further dispose request throws an {@link IllegalStateException}.
     * Implemented as an enum singleton since it holds no data.
     */
    private enum DisposedState implements SchedulerState {
        /**
         * The single constant shared by every disposed scheduler; reaching this state is final, as
         * no state ever leaves it.
         */
        INSTANCE;

        @Override
        public void execute(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable) {
            // Rejects work after dispose so a caller cannot silently queue tasks on an executor
            // that has been shut down.
            throw new IllegalStateException("Already disposed.");
        }

        @Nonnull
        @Override
        public <V> ScheduledFuture<V> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Callable<V> callable,
                                               long delay, @Nonnull TimeUnit unit) {
            throw new IllegalStateException("Already disposed.");
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay,
                                           @Nonnull TimeUnit unit) {
            throw new IllegalStateException("Already disposed.");
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable,
                                                      long delay, long rate, @Nonnull TimeUnit unit) {
            throw new IllegalStateException("Already disposed.");
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable,
                                                         long delay, long rate, @Nonnull TimeUnit unit) {
            throw new IllegalStateException("Already disposed.");
        }

        @Override
        public void dispose(@Nonnull DisposableLazyScheduler context) {
            // A second dispose is treated as a misuse rather than ignored, so callers must dispose
            // exactly once.
            throw new IllegalStateException("Already disposed.");
        }

        /**
         * Returns a human readable string describing the implementing state.
         *
         * @return said human readable string
         * */
        @Override
        public String toString() {
            return "DISPOSED";
        }
    }

    /**
     * An implementation of {@link SchedulerState} that forwards any submissions to a wrapped instance of {@link Scheduler}.
     */
    private static final class InitializedState implements SchedulerState {
        /**
         * The specification of the application instance the wrapped scheduler is used for. Used for thread naming,
         * exception handling and logging.
         * */
        @Nonnull
        private final AppInstanceIdentifier correspondingApp;

        /**
         * The actually wrapped scheduler.
         * */
        @Nonnull
        private final ScheduledExecutorService wrappedScheduler;

        /**
         * An implementation of {@link Scheduler} that forwards execute requests to
         * {@link #wrappedScheduler} and adds uncaught exception catching.
         * */
        @Nonnull
        private final Scheduler scheduler;

        /**
         * Creates the wrapped executor using {@code executorFactory} and wraps it into an exception catching
         * {@link Scheduler}.
         *
         * @param correspondingApp
         *         the specification of the application instance this {@link InitializedState} is used for. Must not be
         *         {@code null}.
         * @param executorFactory
         *         the factory creating the actually used instance of {@link ScheduledExecutorService}. Must not be
         *         {@code null}.
         */
        private InitializedState(@Nonnull AppInstanceIdentifier correspondingApp,
                                 @Nonnull Function<ThreadFactory, ScheduledExecutorService> executorFactory) {
            this.correspondingApp = correspondingApp;
            String schedulerThreadNamePrefix = AppAPIProvider.class.getSimpleName();
            // With the pattern "%s#%s", threads are based on a name like "AppAPIProvider#myApp",
            // using the simple class name and the app's friendly name.
            String schedulerThreadNameBase = String.format(SCHEDULER_THREAD_NAME_PATTERN, schedulerThreadNamePrefix, this.correspondingApp.friendlyName);
            // The factory receives the named thread factory so every thread of the executor
            // carries the app's name; a null executor fails here instead of on the first
            // submission.
            this.wrappedScheduler = Objects.requireNonNull(executorFactory.apply(new NamedThreadFactory(schedulerThreadNameBase)), "executor " +
                    "factory must not return null");
            Scheduler base = new ScheduledExecutorServiceScheduler(this.wrappedScheduler);
            // Every submission goes through this wrapper, so an exception thrown by an app task
            // reaches the app's handler instead of being lost in the executor.
            this.scheduler = new UncaughtExceptionCatchingScheduler(new AppSchedulerExceptionHandler(this.correspondingApp.value), base);
            LOGGER.debug("Created new scheduler for app identified '{}'.", this.correspondingApp.friendlyName);
        }

        @Override
        public void dispose(@Nonnull DisposableLazyScheduler context) {
            // Stops accepting new tasks but lets queued and running ones finish during the grace
            // period below.
            this.wrappedScheduler.shutdown();
            try {
                // Waits at most three seconds; only when the tasks have not finished by then are
                // they interrupted and the queued ones dropped.
                if (!this.wrappedScheduler.awaitTermination(3, TimeUnit.SECONDS)) {
                    List<Runnable> tasksLeft = this.wrappedScheduler.shutdownNow();
                    // The list holds tasks that never started; an empty list means all running
                    // tasks merely ignored the deadline, which is not logged.
                    if (!tasksLeft.isEmpty()) {
                        DisposableLazyScheduler.LOGGER.warn("{} tasks of app '{}' refused termination.", tasksLeft.size(),
                                this.correspondingApp.friendlyName);
                    }
                }
            } catch (InterruptedException e) {
                // The interrupt is only logged here, so the interrupt flag of the disposing thread
                // is not restored and the executor may still be running.
                DisposableLazyScheduler.LOGGER.warn("Interrupted while awaiting termination of the tasks of app '{}'.", this.correspondingApp
                        .friendlyName);
            }
            // Runs after the shutdown attempt whether it succeeded, timed out or was interrupted,
            // so the scheduler always ends up disposed.
            context.setState(DisposedState.INSTANCE);
        }

        @Override
        public void execute(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable) {
            // The context is unused here because this state stays in place; only the other states
            // switch the context.
            this.scheduler.execute(runnable);
        }

        @Nonnull
        @Override
        public <V> ScheduledFuture<V> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Callable<V> callable, long delay, @Nonnull TimeUnit unit) {
            return this.scheduler.schedule(callable, delay, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, @Nonnull TimeUnit unit) {
            return this.scheduler.schedule(runnable, delay, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, long rate, @Nonnull TimeUnit unit) {
            return this.scheduler.scheduleAtFixedRate(runnable, delay, rate, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, long rate, @Nonnull TimeUnit unit) {
            return this.scheduler.scheduleWithFixedDelay(runnable, delay, rate, unit);
        }

        /**
         * Returns a human readable string describing the implementing state.
         *
         * @return said human readable string
         * */
        @Override
        public String toString() {
            return "INITIALIZED";
        }
    }

    /**
     * An initial state creating an instance of {@link Scheduler} and transitions to {@link InitializedState} afterwards.
     */
    private static final class UninitializedState implements SchedulerState {
        @Nonnull
        private final Function<ThreadFactory, ScheduledExecutorService> executorFactory;

        /**
         * Used to inject the scheduler creation function into the instance and hence create a new
         * {@link InitializedState} on transition.
         *
         * @param factory
         *         the factory creating the actually used instance of {@link ScheduledExecutorService}. Must not be {@code
         *         null}.
         */
        private UninitializedState(@Nonnull Function<ThreadFactory, ScheduledExecutorService> factory) {
            this.executorFactory = factory;
        }

        @Override
        public void execute(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable) {
            // The executor is created only now, on the first submission, so an app that never
            // schedules anything never gets threads.
            SchedulerState nextState = new InitializedState(context.getAppInstanceIdentifier(), this.executorFactory);
            // The state is switched before the task is forwarded, so even if forwarding throws,
            // later submissions reuse this executor instead of creating another.
            context.setState(nextState);
            // Delegates to the new state rather than to the executor directly, keeping one path
            // for exception catching.
            nextState.execute(context, runnable);
        }

        @Nonnull
        @Override
        public <V> ScheduledFuture<V> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Callable<V> callable, long delay, @Nonnull TimeUnit
                unit) {
            SchedulerState nextState = new InitializedState(context.getAppInstanceIdentifier(), this.executorFactory);
            context.setState(nextState);
            return nextState.schedule(context, callable, delay, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> schedule(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, @Nonnull TimeUnit unit) {
            SchedulerState nextState = new InitializedState(context.getAppInstanceIdentifier(), this.executorFactory);
            context.setState(nextState);
            return nextState.schedule(context, runnable, delay, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, long rate, @Nonnull TimeUnit unit) {
            SchedulerState nextState = new InitializedState(context.getAppInstanceIdentifier(), this.executorFactory);
            context.setState(nextState);
            return nextState.scheduleAtFixedRate(context, runnable, delay, rate, unit);
        }

        @Nonnull
        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(@Nonnull DisposableLazyScheduler context, @Nonnull Runnable runnable, long delay, long rate, @Nonnull TimeUnit unit) {
            SchedulerState nextState = new InitializedState(context.getAppInstanceIdentifier(), this.executorFactory);
            context.setState(nextState);
            return nextState.scheduleWithFixedDelay(context, runnable, delay, rate, unit);
        }

        @Override
        public void dispose(@Nonnull DisposableLazyScheduler context) {
            // No executor was ever created, so disposing needs no shutdown and only blocks further
            // use.
            context.setState(DisposedState.INSTANCE);
        }

        /**
         * Returns a human readable string describing the implementing state.
         *
         * @return said human readable string
         * */
        @Override
        public String toString() {
            return "UNINITIALIZED";
        }
    }

    /**
     * SLF4J logger.
     * */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DisposableLazyScheduler.class);

    /**
     * Contains the appropriate pattern for scheduler/executor thread name creation.
     */
    @Nonnull
    private static final String SCHEDULER_THREAD_NAME_PATTERN = "%s#%s";

    /**
     * The specification of the application instance the wrapped scheduler is used for.
     * */
    @Nonnull
    private final AppInstanceIdentifier appInstanceIdentifier;

    /**
     * The internal state, initialized lazily on first submission.
     * */
    @Nonnull
    private SchedulerState state;

    /**
     * Creates a new {@link DisposableLazyScheduler} using {@code factory} to create the {@link InitializedState} and starting
     * in {@link UninitializedState}.
     * @param appInstanceIdentifier the specification of the application instance the wrapped scheduler is used for.
     * @param factory the factory used to create the actually wrapped instance of {@link ScheduledExecutorService} in
     *                {@link InitializedState}.
     * */
    DisposableLazyScheduler(@Nonnull AppInstanceIdentifier appInstanceIdentifier, @Nonnull Function<ThreadFactory,
            ScheduledExecutorService> factory) {
        this.appInstanceIdentifier = Objects.requireNonNull(appInstanceIdentifier, "instanceIdentifier must not be null");
        // The factory is checked here because it is otherwise used only on the first submission,
        // far from where it was passed.
        this.state = new UninitializedState(Objects.requireNonNull(factory, "'factory' must not be null"));
    }

    /**
     * Sets the state of the {@link DisposableLazyScheduler} to {@code state}.
     * This method is synchronized in order to allow guaranteed state transitions.
     *
     * @param state
     *         the next state to be switched to. Must not be {@code null}.
     */
    private synchronized void setState(@Nonnull SchedulerState state) {
        // Logs the old and new state names produced by the toString methods of the states.
        LOGGER.trace("Changing state from '{}' to '{}'", this.state, state);
        this.state = state;
    }

    /**
     * Returns the app instance identifier which was passed to the {@link DisposableLazyScheduler}'s constructor.
     * This method exists so states can access it.
     *
     * @return said identifier
     */
    @Nonnull
    private AppInstanceIdentifier getAppInstanceIdentifier() {
        return this.appInstanceIdentifier;
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        // Null is checked before the state is consulted, so a null task never causes an executor
        // to be created.
        Objects.requireNonNull(runnable, "'runnable' must not be null");
        this.state.execute(this, runnable);
    }

    @Nonnull
    @Override
    public final synchronized <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        Objects.requireNonNull(callable, "'callable' must not be null");
        Objects.requireNonNull(unit, "'unit' must not be null");
        return this.state.schedule(this, callable, delay, unit);
    }

    @Nonnull
    @Override
    public final synchronized ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "'runnable' must not be null");
        Objects.requireNonNull(unit, "'unit' must not be null");
        return this.state.schedule(this, runnable, delay, unit);
    }

    @Nonnull
    @Override
    public final synchronized ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long delay, long rate, TimeUnit unit) {
        Objects.requireNonNull(runnable, "'runnable' must not be null");
        Objects.requireNonNull(unit, "'unit' must not be null");
        return this.state.scheduleAtFixedRate(this, runnable, delay, rate, unit);
    }

    @Nonnull
    @Override
    public final synchronized ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long delay, long rate, TimeUnit unit) {
        Objects.requireNonNull(runnable, "'runnable' must not be null");
        Objects.requireNonNull(unit, "'unit' must not be null");
        return this.state.scheduleWithFixedDelay(this, runnable, delay, rate, unit);
    }

    @Override
    public final synchronized void dispose() {
        // Holds the lock for up to the three second grace period of the initialized state,
        // blocking all other submissions meanwhile.
        this.state.dispose(this);
    }

    /**
     * Provides a human-readable representation of the current instance.
     * @return the human readable string to be used
     * */
    @Nonnull
    @Override
    public final String toString() {
        // Not synchronized, so it may show a state that is being replaced by a concurrent
        // transition.
        return String.format("LazyScheduler for instance '%s' in state '%s'{", this.appInstanceIdentifier, this.state);
    }
}

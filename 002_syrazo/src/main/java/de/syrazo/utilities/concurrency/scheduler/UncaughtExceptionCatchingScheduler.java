/*
 * Decorates another Scheduler so that each submitted task is first wrapped in an error-handling
 * adapter bound to one shared handler, and the wrapped scheduler then runs the adapter in place of
 * the task. Runnables go through wrap into ErrorHandlingRunnable, callables into
 * ErrorHandlingCallable, and each future comes straight from the wrapped scheduler. This class
 * keeps no disposal state of its own, so how a submission is refused after shutdown depends
 * entirely on the wrapped scheduler.
 */
package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * {@link Scheduler} decorator that passes every exception or error thrown by a task to an
 * {@link UncaughtExceptionHandler} (see {@link ErrorHandlingRunnable} and {@link ErrorHandlingCallable}) before it
 * reaches the wrapped scheduler.
 */
public final class UncaughtExceptionCatchingScheduler implements Scheduler {

    @Nonnull
    private final UncaughtExceptionHandler exceptionHandler;

    @Nonnull
    private final Scheduler scheduler;

    /**
     * @param uncaughtExceptionHandler the handler for the failures of the tasks
     * @param wrappedScheduler the scheduler that runs the tasks
     */
    public UncaughtExceptionCatchingScheduler(@Nonnull final UncaughtExceptionHandler uncaughtExceptionHandler,
            @Nonnull final Scheduler wrappedScheduler) {
        // Both checks run before any field is set, so no decorator exists with a null handler or
        // scheduler.
        if (uncaughtExceptionHandler == null) {
            throw new IllegalArgumentException("'uncaughtExceptionHandler' argument must not be null");
        }
        if (wrappedScheduler == null) {
            throw new IllegalArgumentException("'wrappedScheduler' argument must not be null");
        }
        this.exceptionHandler = uncaughtExceptionHandler;
        this.scheduler = wrappedScheduler;
    }

    @Override
    public void execute(final Runnable command) {
        // The wrapped scheduler sees the wrapper, not the original command, so code looking for
        // the original command in that scheduler will not find it.
        this.scheduler.execute(wrap(command));
    }

    @Nonnull
    @Override
    public <V> ScheduledFuture<V> schedule(final Callable<V> command, final long delay, final TimeUnit unit) {
        // Callables are wrapped here because wrap takes only a Runnable; the typed wrapper keeps
        // V, so the future still yields the callable's result.
        return this.scheduler.schedule(new ErrorHandlingCallable<V>(this.exceptionHandler, command), delay, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> schedule(final Runnable command, final long delay, final TimeUnit unit) {
        return this.scheduler.schedule(wrap(command), delay, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable command, final long initialDelay, final long period, final TimeUnit unit) {
        // The same wrapper instance, created once here, is run for every period.
        return this.scheduler.scheduleAtFixedRate(wrap(command), initialDelay, period, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable command, final long initialDelay, final long delay, final TimeUnit unit) {
        return this.scheduler.scheduleWithFixedDelay(wrap(command), initialDelay, delay, unit);
    }

    /**
     * One new wrapper per submission, binding the shared handler to the given command.
     */
    @Nonnull
    private Runnable wrap(final Runnable command) {
        return new ErrorHandlingRunnable(this.exceptionHandler, command);
    }
}

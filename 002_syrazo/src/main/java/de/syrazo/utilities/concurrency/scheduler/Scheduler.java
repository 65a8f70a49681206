package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * An interface describing an object that is able to schedule tasks for a specific period of time as
 * well as executing task that should be executed after some time span.
 *
 * This scheduler will throw a {@link java.util.concurrent.RejectedExecutionException} as soon if the given {@link Runnable}
 * could not be accepted or otherwise the {@link ScheduledFuture} returned by the {@link #schedule(Callable, long, TimeUnit)}
 * will be canceled.
 *
 * A Scheduler implementation may not prevent an infinite usage of resources, i.e. a Scheduler implementation
 * won't provide a fully disposable semantics on its environment.
 *
 * @see java.util.concurrent.ScheduledExecutorService
 */
public interface Scheduler extends Executor {

    /**
     * Executes a task asynchronously after the specified delay.
     *
     * If the scheduler is successfully able to schedule the given tasks, then it will return a valid future.
     * Otherwise a {@link java.util.concurrent.RejectedExecutionException} will be through indicating why the task cannot | could not be
     * accepted.
     *
     * @param command the task
     * @param delay   the delay before it gets executed
     * @param unit    the time unit of the delay parameter
     * @return a future representing pending completion of the task
     * @throws java.util.concurrent.RejectedExecutionException if given task cannot be accepted for execution
     * @throws NullPointerException       if the target {@link Callable} is {@code null}
     */
    @Nonnull
    <V> ScheduledFuture<V> schedule(final Callable<V> command, final long delay, final TimeUnit unit);

    /**
     * Executes a task asynchronously after the specified delay.
     *
     * If the scheduler is successfully able to schedule the given tasks, then it will return a valid future.
     * Otherwise a {@link java.util.concurrent.RejectedExecutionException} will be through indicating why the task cannot | could not be
     * accepted.
     *
     * @param command the task
     * @param delay   the delay before it gets executed
     * @param unit    the time unit of the delay parameter
     * @return a future representing pending completion of the task
     * @throws java.util.concurrent.RejectedExecutionException if given task cannot be accepted for execution
     * @throws NullPointerException       if the target {@link Runnable} is {@code null}
     */
    @Nonnull
    ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

    /**
     * Creates and executes a periodic action that becomes enabled first after the given initial delay, and
     * subsequently with the given period; that is executions will commence after {@code initialDelay} then {@code initialDelay+period}, then
     * {@code initialDelay + 2 * period}, and so on.
     *
     * <p>The sequence of task executions continues indefinitely until one of the following exceptional completions occur:
     * <ul>
     * <li>The task is {@linkplain java.util.concurrent.Future#cancel explicitly cancelled} via the returned future.
     * <li>The scheduler terminates.
     * <li>An execution of the task throws an exception.  In this case calling {@link java.util.concurrent.Future#get() get} on the returned future will throw
     * {@link java.util.concurrent.ExecutionException}, holding the exception as its cause.
     * </ul>
     *
     * @param command      the task to execute
     * @param initialDelay the time to delay first execution
     * @param period       the period between successive executions
     * @param unit         the time unit of the initialDelay and period parameters
     * @return a ScheduledFuture representing pending completion of the series of repeated tasks.  The future's {@link java.util.concurrent.ScheduledFuture#get() get} method will never return normally,
     *         and will throw an exception upon task cancellation or abnormal termination of a task execution.
     * @throws java.util.concurrent.RejectedExecutionException if the task cannot be scheduled for execution
     * @throws NullPointerException       if the target {@link Runnable} is {@code null}
     * @throws IllegalArgumentException   if period less than or equal to zero
     */
    @Nonnull
    ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    /**
     * Creates and executes a periodic action that becomes enabled first
     * after the given initial delay, and subsequently
     * with the given delay between the termination of one
     * execution and the commencement of the next.
     * If any execution of the task
     * encounters an exception, subsequent executions are suppressed.
     * Otherwise, the task will only terminate via cancellation or
     * termination of the scheduler.
     *
     * @param command      the task to execute
     * @param initialDelay the time to delay first execution
     * @param delay        the delay between the termination of one
     *                     execution and the commencement of the next
     * @param unit         the time unit of the initialDelay and delay parameters
     * @return a ScheduledFuture representing pending completion of
     *         the series of repeated tasks.  The future's {@link java.util.concurrent.ScheduledFuture#get}
     *         method will never return normally, and will throw an
     *         exception upon task cancellation or abnormal termination
     *         of a task execution.
     * @throws java.util.concurrent.RejectedExecutionException if the task cannot be scheduled for execution
     * @throws NullPointerException       if the target {@link Runnable} is {@code null}
     * @throws IllegalArgumentException   if delay less than or equal to zero
     */
    @Nonnull
    ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}

/*
 * Abstraction for running tasks now, after a delay or repeatedly; the schedule methods mirror
 * ScheduledExecutorService and each returns a non-null ScheduledFuture that can be awaited or
 * cancelled.
 */
package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public interface Scheduler {

    /**
     * Returns nothing, so the command's outcome cannot be awaited or cancelled through this
     * interface.
     */
    void execute(Runnable command);

    /**
     * @see java.util.concurrent.ScheduledExecutorService#schedule(Callable, long, TimeUnit)
     */
    @Nonnull
    <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit);

    /**
     * @see java.util.concurrent.ScheduledExecutorService#schedule(Runnable, long, TimeUnit)
     */
    @Nonnull
    ScheduledFuture<?> schedule(Runnable callable, long delay, TimeUnit unit);

    /**
     * @see java.util.concurrent.ScheduledExecutorService#scheduleAtFixedRate(Runnable, long, long, TimeUnit)
     */
    @Nonnull
    ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    /**
     * @see java.util.concurrent.ScheduledExecutorService#scheduleWithFixedDelay(Runnable, long, long, TimeUnit)
     */
    @Nonnull
    ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);

}

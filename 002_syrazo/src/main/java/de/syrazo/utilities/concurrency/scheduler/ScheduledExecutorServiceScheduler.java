/*
 * Adapts a ScheduledExecutorService to the Scheduler interface. Each submission method first calls
 * assertNotDisposed from the base class, then hands the task unchanged to the executor and returns
 * the executor's future. disposeHook calls shutdownNow, so waiting and periodic tasks are no
 * longer run and running ones are asked to stop. Because shutdownNow acts on the executor itself,
 * any other code sharing that executor loses it too.
 */
package de.syrazo.utilities.concurrency.scheduler;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * {@link Scheduler} that runs its tasks on a {@link ScheduledExecutorService}. Disposing it shuts the executor service
 * down; afterwards no task can be scheduled.
 */
public final class ScheduledExecutorServiceScheduler extends AbstractDisposeable implements Scheduler {

    @Nonnull
    private final ScheduledExecutorService executorService;

    /**
     * @param scheduledExecutorService the executor service that runs the tasks; it is shut down on disposal
     */
    public ScheduledExecutorServiceScheduler(@Nonnull final ScheduledExecutorService scheduledExecutorService) {
        // Checked explicitly because @Nonnull is only an annotation; a null would otherwise show
        // up later as a NullPointerException on the first submission.
        if (scheduledExecutorService == null) {
            throw new IllegalArgumentException("'scheduledExecutorService' argument must not be null");
        }
        this.executorService = scheduledExecutorService;
    }

    @Override
    public void execute(final Runnable command) {
        // Without this check, a submission after disposal would reach the shut-down executor,
        // which a standard executor rejects with a RejectedExecutionException.
        assertNotDisposed();
        this.executorService.execute(command);
    }

    @Nonnull
    @Override
    public <V> ScheduledFuture<V> schedule(final Callable<V> command, final long delay, final TimeUnit unit) {
        assertNotDisposed();
        return this.executorService.schedule(command, delay, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> schedule(final Runnable command, final long delay, final TimeUnit unit) {
        assertNotDisposed();
        return this.executorService.schedule(command, delay, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable command, final long initialDelay, final long period, final TimeUnit unit) {
        assertNotDisposed();
        // The period runs from one start to the next, so a slow run delays the following runs but
        // they never overlap; a run that throws ends the repetition.
        return this.executorService.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Nonnull
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable command, final long initialDelay, final long delay, final TimeUnit unit) {
        assertNotDisposed();
        // The delay counts from the end of one run to the start of the next.
        return this.executorService.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    protected void disposeHook() {
        // shutdownNow returns the tasks that never started; they are dropped here.
        this.executorService.shutdownNow();
    }
}

package de.syrazo.utilities.concurrency;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Base for futures whose subclass reports completion once through done(); all state is guarded by
 * the private sync monitor, not by this.
 */
public abstract class AbstractFuture<V> implements Future<V> {

    private V result;

    private final Object sync = new Object();

    private boolean done = false;

    private boolean cancelled = false;

    /**
     * Implementation of the cancellation mechansim. This method will be
     * blocking until a successful cancellation was possible or the cancellation
     * failed or when the calculation has started (i.e., when this
     * method was called).
     *
     * @param mayInterruptIfRunning {@literal true} if the thread executing this
     *                              task should be interrupted; otherwise, in-progress tasks are allowed
     *                              to complete
     * @return {@code true} if the task was cancelled
     */
    protected abstract boolean cancelHook(final boolean mayInterruptIfRunning);

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // The check, the hook and done(null) run under one lock, so a concurrent done() cannot
        // slip in between and raise "Already done".
        synchronized (this.sync) {
            if (this.isDone()) {
                return false;
            }

            // Only a cancel that the hook accepted marks the future done, unless the hook has
            // completed it already; otherwise the task still completes it through done().
            this.cancelled = this.cancelHook(mayInterruptIfRunning);

            if (this.cancelled && !this.isDone()) {
                this.done(null);
            }

            return this.cancelled;
        }
    }

    /**
     * Implementation classes can use this method to signal to the future that
     * this future is now not longer working on the task and that now the result
     * value can be retrieved.
     *
     * @param finalValue  the final value for waiting waiting threads; may be
     *                    {@literal null} to signal a failure
     */
    protected final void done(final V finalValue) {
        synchronized (this.sync) {
            if (this.isDone()) {
                // Completion may happen only once; a second call, including one after cancel(),
                // throws.
                throw new IllegalStateException("Already done");
            }

            this.result = finalValue;
            this.done = true;

            // Wakes every thread blocked in either get variant.
            this.sync.notifyAll();
        }
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this.sync) {
            // The loop guards against spurious wakeups; a failed future returns null here, never
            // an ExecutionException, and a cancelled one throws CancellationException.
            while (!this.isDone()) {
                this.sync.wait();
            }
        }

        return this.resultUnlessCancelled();
    }

    private V resultUnlessCancelled() {
        if (this.isCancelled()) {
            throw new CancellationException();
        }
        return this.result;
    }

    @Override
    public final V get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException,
        TimeoutException {

        final long waitStart = System.currentTimeMillis();
        final long maximumWaitTime = unit.toMillis(timeout);
        // Absolute deadline, so time lost to early wakeups is subtracted: a timeout of 2 seconds
        // gives 2000 ms, and a wakeup after 500 ms leaves 1500.
        final long waitEnd = waitStart + maximumWaitTime;
        long remainingWaitTime = maximumWaitTime;

        synchronized (this.sync) {
            if (this.isDone()) {
                return this.resultUnlessCancelled();
            }

            // A timeout of zero or less skips waiting and throws at once unless the future is
            // already done.
            while (remainingWaitTime > 0) {
                this.sync.wait(remainingWaitTime);
                remainingWaitTime = waitEnd - System.currentTimeMillis();

                if (this.isDone()) {
                    return this.resultUnlessCancelled();
                }
            }

            throw new TimeoutException();

        }

    }

    @Override
    public final boolean isCancelled() {
        synchronized (this.sync) {
            return this.cancelled;
        }
    }

    @Override
    public final boolean isDone() {
        synchronized (this.sync) {
            return this.done;
        }
    }

}

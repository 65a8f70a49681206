/*
 * Implements Future by keeping the result and the done and cancelled flags behind one private
 * monitor. Subclasses complete it by calling done once and decide cancellation in cancelHook.
 * Blocked get calls wait on the monitor until done wakes them, and a cancelled future makes get
 * throw CancellationException.
 */
package de.syrazo.utilities.concurrency;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFuture<V> implements Future<V> {

	private boolean cancelled = false;
	private boolean done = false;
	private final Object sync = new Object();
	private V result;

	@Override
	public final boolean cancel(final boolean mayInterruptIfRunning) {
		synchronized (sync) {
			// A future that is already done, whether completed or cancelled, cannot be cancelled
			// again.
			if (isDone()) {
				return false;
			}
			// Under the lock, so a concurrent done() cannot slip in between the check and the
			// cancel; done(null) then wakes waiters, unless the hook has completed the future.
			cancelled = cancelHook(mayInterruptIfRunning);
			if (cancelled && !isDone()) {
				done(null);
			}
			return cancelled;
		}
	}

	@Override
	public final V get() throws InterruptedException, ExecutionException {
		synchronized (sync) {
			// The loop guards against spurious wakeups; wait releases sync while the thread is
			// blocked.
			while (!isDone()) {
				sync.wait();
			}
		}
		return resultUnlessCancelled();
	}

	private V resultUnlessCancelled() {
		if (isCancelled()) {
			throw new CancellationException();
		}
		return result;
	}

	@Override
	public final V get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException,
			TimeoutException {
		final long waitStart = System.currentTimeMillis();
		// With a timeout of 2 in SECONDS, this is 2000 ms; waitEnd is the absolute deadline, so
		// the remaining time is recomputed after each wakeup.
		final long maximumWaitTime = unit.toMillis(timeout);
		final long waitEnd = waitStart + maximumWaitTime;
		long remainingWaitTime = maximumWaitTime;
		synchronized (sync) {
			if (isDone()) {
				return resultUnlessCancelled();
			}
			// a wait time of zero would block forever
			while (remainingWaitTime > 0) {
				sync.wait(remainingWaitTime);
				remainingWaitTime = waitEnd - System.currentTimeMillis();
				if (isDone()) {
					// return result before shortcut to TimeoutException
					return resultUnlessCancelled();
				}
			}
			// Reached when the deadline passes, or immediately when the timeout is zero or
			// negative, unless the future completed before.
			throw new TimeoutException();
		}
	}

	@Override
	public final boolean isCancelled() {
		synchronized (sync) {
			return cancelled;
		}
	}

	@Override
	public final boolean isDone() {
		synchronized (sync) {
			return done;
		}
	}

	protected abstract boolean cancelHook(final boolean mayInterruptIfRunning);

	protected final void done(V resultValue) {
		synchronized (sync) {
			if (isDone()) {
				// A second completion throws, which is why cancel checks isDone before calling
				// done(null).
				throw new IllegalStateException("Already done");
			}
			result = resultValue;
			done = true;
			sync.notifyAll();
		}
	}

}

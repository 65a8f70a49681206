/*
 * Wraps another scheduler so that every task it runs first calls the HCC stub's
 * onShutdownInProgress. Each execute or schedule call wraps the task in ShutdownAnnouncingRunnable
 * or ShutdownAnnouncingCallable and passes delays and periods through unchanged. The announcement
 * therefore happens when the task runs, not when it is submitted, and for fixed-rate or
 * fixed-delay tasks it repeats before every run.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Scheduler that announces an upcoming shutdown before each scheduled task is run.
 */
final class ShutdownAnnouncingScheduler implements Scheduler {

	private static final class ShutdownAnnouncingCallable<V> implements Callable<V> {
		@Nonnull
		private final Runnable announce;
		@Nonnull
		private final Callable<V> delegate;

		private ShutdownAnnouncingCallable(@Nonnull Callable<V> delegate, @Nonnull Runnable announce) {
			this.delegate = delegate;
			this.announce = announce;
		}

		@Override
		public V call() throws Exception {
			// If announce throws, that throwable is dropped and the callable still runs; the
			// caller's future sees only the callable's result or exception.
			try {
				announce.run();
			} catch (Throwable throwable) {
				return delegate.call();
			}
			return delegate.call();
		}

		@Override
		public String toString() {
			return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
		}
	}

	private static final class ShutdownAnnouncingRunnable implements Runnable {
		@Nonnull
		private final Runnable announce;
		@Nonnull
		private final Runnable delegate;

		private ShutdownAnnouncingRunnable(@Nonnull Runnable delegate, @Nonnull Runnable announce) {
			this.delegate = delegate;
			this.announce = announce;
		}

		@Override
		public void run() {
			// The finally block runs delegate even when announce throws; the announce exception
			// then propagates after delegate finishes, unless delegate throws its own, which
			// replaces it.
			try {
				announce.run();
			} finally {
				delegate.run();
			}
		}

		@Override
		public String toString() {
			return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
		}
	}

	/**
	 * One bound method reference, shared by every wrapper this scheduler creates.
	 */
	@Nonnull
	private final Runnable announceRunnable;
	@Nonnull
	private final Scheduler delegate;

	ShutdownAnnouncingScheduler(@Nonnull Scheduler delegate, @Nonnull HCCServicesStub hccStub) {
		this.delegate = Validate.notNull(delegate, "'schedulerDelegate' must not be null");
		Validate.notNull(hccStub, "'hccStub' must not be null");
		// The reference binds hccStub now, but the stub is not called until a wrapped task
		// actually runs.
		announceRunnable = hccStub::onShutdownInProgress;
	}

	@Override
	public void execute(@Nonnull Runnable runnable) {
		Validate.notNull(runnable, "'command' must not be null");
		delegate.execute(new ShutdownAnnouncingRunnable(runnable, announceRunnable));
	}

	@Override
	@Nonnull
	public <V> ScheduledFuture<V> schedule(@Nonnull Callable<V> callable, long delay, @Nonnull TimeUnit timeUnit) {
		Validate.notNull(callable, "'callable' must not be null");
		// The returned future is the delegate's, so cancel and get act on the wrapper and, through
		// it, on the callable.
		return delegate.schedule(new ShutdownAnnouncingCallable<>(callable, announceRunnable), delay, timeUnit);

	}

	@Override
	@Nonnull
	public ScheduledFuture<?> schedule(@Nonnull Runnable runnable, long delay, @Nonnull TimeUnit timeUnit) {
		Validate.notNull(runnable, "'command' must not be null");
		return delegate.schedule(new ShutdownAnnouncingRunnable(runnable, announceRunnable), delay, timeUnit);
	}

	@Override
	@Nonnull
	public ScheduledFuture<?> scheduleAtFixedRate(@Nonnull Runnable runnable, long initialDelay, long period, @Nonnull TimeUnit timeUnit) {
		Validate.notNull(runnable, "'command' must not be null");
		return delegate.scheduleAtFixedRate(new ShutdownAnnouncingRunnable(runnable, announceRunnable), initialDelay, period, timeUnit);
	}

	@Override
	@Nonnull
	public ScheduledFuture<?> scheduleWithFixedDelay(@Nonnull Runnable runnable, long initialDelay, long delay, @Nonnull TimeUnit timeUnit) {
		return delegate.scheduleWithFixedDelay(new ShutdownAnnouncingRunnable(runnable, announceRunnable), initialDelay, delay, timeUnit);
	}

}

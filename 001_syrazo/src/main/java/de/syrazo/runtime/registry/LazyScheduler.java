/*
 * Defers creating an app instance's scheduler thread until the scheduler is first requested, and
 * shuts that thread down on dispose. LazyScheduler holds a current state object and forwards both
 * public calls to it, and each state may replace itself through setState. The first getScheduler
 * moves from uninitialized to initialized. A dispose from either of those moves to disposed, after
 * which both calls throw IllegalStateException, so dispose can succeed only once.
 */
package de.syrazo.runtime.registry;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.provider.AppAPIProvider;
import de.syrazo.runtime.provider.DisposableScheduler;
import de.syrazo.utilities.concurrency.NamedThreadFactory;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionCatchingScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the {@link Scheduler} of an app instance lazily on first access.
 */
class LazyScheduler implements DisposableScheduler {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(LazyScheduler.class);

	private static final String SCHEDULER_THREAD_NAME_PATTERN = "%s#%s";

	private final AppInstanceIdentifier appInstanceIdentifier;

	/**
	 * Starting uninitialized means no executor or thread exists until getScheduler is first
	 * called.
	 */
	private SchedulerState state = new UninitializedState();

	public LazyScheduler(AppInstanceIdentifier instanceIdentifier) {
		this.appInstanceIdentifier = Validate.notNull(instanceIdentifier,
				"instanceIdentifier must not be null");
	}

	@Override
	public final Scheduler getScheduler() {
		// The first call builds the scheduler. Every later call before dispose returns that same
		// instance.
		return this.state.getScheduler(this);
	}

	@Override
	public final void dispose() {
		// Calling this a second time throws, because the disposed state rejects dispose.
		this.state.dispose(this);
	}

	private void setState(SchedulerState newState) {
		assert newState != null : "newState must not be null";

		LOGGER.trace("Changing state from '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	private AppInstanceIdentifier getAppInstanceIdentifier() {
		return this.appInstanceIdentifier;
	}

	@Override
	public final String toString() {
		return String.format("LazyScheduler for instance '%s' in state '%s'{",
				this.appInstanceIdentifier, this.state);
	}

	private static interface SchedulerState {

		Scheduler getScheduler(LazyScheduler context);

		void dispose(LazyScheduler context);
	}

	private static final class UninitializedState implements SchedulerState {

		@Override
		public Scheduler getScheduler(LazyScheduler context) {
			// The identifier's value becomes part of the scheduler thread's name and is passed to
			// the exception handler.
			SchedulerState newState = new InitializedState(context
					.getAppInstanceIdentifier().value);
			// The new state is installed before delegating, so later calls go to InitializedState
			// and reuse its scheduler instead of building another executor.
			context.setState(newState);

			return newState.getScheduler(context);
		}

		@Override
		public void dispose(LazyScheduler context) {
			// Disposing before any use skips creating an executor, so there is nothing to shut
			// down.
			SchedulerState newState = new DisposedState();
			context.setState(newState);
		}

		@Override
		public String toString() {
			return "UNINITIALIZED";
		}
	}

	private static final class InitializedState implements SchedulerState {

		private final Scheduler scheduler;

		private final ScheduledExecutorService scheduledExecutorService;

		public InitializedState(String instanceName) {
			String className = AppAPIProvider.class.getSimpleName();
			// For example, an instance value of "lamp" gives the thread name
			// "AppAPIProvider#lamp".
			String threadName = String.format(SCHEDULER_THREAD_NAME_PATTERN,
					className, instanceName);

			// A single thread means scheduled tasks run one at a time, never in parallel.
			this.scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor(new NamedThreadFactory(
							threadName));

			Scheduler serviceScheduler = new ScheduledExecutorServiceScheduler(
					scheduledExecutorService);
			// Callers get this wrapper, not the raw executor-backed scheduler, together with an
			// exception handler built from the same instance name.
			this.scheduler = new UncaughtExceptionCatchingScheduler(
					new AppSchedulerExceptionHandler(instanceName),
					serviceScheduler);

			LOGGER.debug(
					"Created new scheduler for app identified '{}'.",
					instanceName);
		}

		@Override
		public Scheduler getScheduler(LazyScheduler context) {
			return this.scheduler;
		}

		@Override
		public void dispose(LazyScheduler context) {
			// shutdownNow drops queued tasks and interrupts a running one before the state becomes
			// disposed, so the thread is not left running after dispose.
			this.scheduledExecutorService.shutdownNow();
			SchedulerState newState = new DisposedState();
			context.setState(newState);
		}

		@Override
		public String toString() {
			return "INITIALIZED";
		}
	}

	private static final class DisposedState implements SchedulerState {

		@Override
		public Scheduler getScheduler(LazyScheduler context) {
			// Using the scheduler after disposal is a programming error, signalled by an exception
			// rather than a null return.
			throw new IllegalStateException("Scheduler already disposed.");
		}

		@Override
		public void dispose(LazyScheduler context) {
			throw new IllegalStateException("Already disposed.");
		}

		@Override
		public String toString() {
			return "DISPOSED";
		}
	}
}

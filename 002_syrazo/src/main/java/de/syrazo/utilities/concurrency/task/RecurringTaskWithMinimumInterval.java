package de.syrazo.utilities.concurrency.task;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a task on demand but never starts two runs closer together than the interval, measured from
 * the end of one run to the start of the next; requests made during a run are merged into one
 * follow-up run.
 */
public final class RecurringTaskWithMinimumInterval implements Task {

	private enum Disposed implements State {

		INSTANCE;

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// Calls after disposal are only logged, never acted on.
			LOGGER.warn(toString());
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// Scheduling after disposal is a usage error and throws.
			throw new IllegalStateException(toString());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	private static final class ExecutionFinished extends NotDisposed {

		/**
		 * The point in time the execution finished.
		 */
		@Nonnull
		private final Instant when;

		/**
		 * Creates a new state.
		 *
		 * @param prototype the state with reusable properties
		 */
		private ExecutionFinished(@Nonnull final ExecutionStarted prototype) {
			super(prototype);
			when = Instant.now();
		}

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// Disposing runs the task once more right away; the wrapper's callbacks then only log,
			// because the state is already disposed.
			context.setState(Disposed.INSTANCE);
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		private boolean postpone(@Nonnull final RecurringTaskWithMinimumInterval context,
				@Nonnull final Instant earliestExecutionTime) {
			final long millisToExecution = ChronoUnit.MILLIS.between(Instant.now(), earliestExecutionTime);
			// Under one millisecond left counts as expired, so the task runs now instead of
			// scheduling a zero delay.
			if (millisToExecution < 1) {
				context.setState(new WaitingForScheduler(this));
				executeNow();
				return true;
			} else {
				// The timer re-enters through the synchronized scheduleExecution; if the clock has
				// not yet reached the deadline, it postpones again with the same deadline.
				context.setState(new ExecutionPostponed(this, schedule(() -> {
					if (context.scheduleExecution()) {
						LOGGER.trace("Scheduled execution after timeout");
					} else {
						// Postpones again only if this timer's state is still the current one.
						synchronized (context) {
							if (context.state instanceof ExecutionPostponed
									&& ((ExecutionPostponed) context.state).until.equals(earliestExecutionTime)) {
								LOGGER.trace("Timeout still did not pass, postponing execution");
								postpone(context, earliestExecutionTime);
							}
						}
					}
				}, millisToExecution, TimeUnit.MILLISECONDS), earliestExecutionTime));
				return false;
			}
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// The earliest next start is the end of the last run plus the interval; for example,
			// an end at 10:00:00.000 with a 5000 ms interval allows a start at 10:00:05.000.
			return postpone(context, when.plus(getInterval()));
		}

		@Override
		public String toString() {
			return String.format("%s[when='%s']", getClass().getSimpleName(),
					DateTimeFormatter.ISO_INSTANT.format(when));
		}
	}

	private static final class ExecutionPostponed extends NotDisposed {

		/**
		 * The future scheduled to continue task execution.
		 */
		@Nonnull
		private final Future<?> future;

		/**
		 * Used to double check if the timeout is over.
		 */
		@Nonnull
		private final Instant until;

		/**
		 * Creates a new state.
		 *
		 * @param previousState the state with reusable properties
		 * @param scheduledFuture the future to possibly cancel
		 * @param untilWhen to safely double check if the timeout is over
		 */
		private ExecutionPostponed(@Nonnull final NotDisposed previousState,
				@Nonnull final Future<?> scheduledFuture, @Nonnull final Instant untilWhen) {
			super(previousState);
			future = scheduledFuture;
			until = untilWhen;
		}

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// The pending timer is cancelled, and the task still gets one final immediate run.
			future.cancel(true);
			context.setState(Disposed.INSTANCE);
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
			new Exception().printStackTrace();
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// Repeated requests while postponed return false without scheduling anything more; the
			// timer already covers them.
			if (until.isBefore(Instant.now())) {
				LOGGER.trace("Minimum interval passed, executing task");
				context.setState(new WaitingForScheduler(this));
				executeNow();
				return true;
			} else {
				LOGGER.trace("Minimum interval did not pass yet, task remains postponed");
				return false;
			}
		}

		@Override
		public String toString() {
			return String.format("%s[until='%s']", getClass().getSimpleName(),
					DateTimeFormatter.ISO_INSTANT.format(until));
		}
	}

	/**
	 * While the task runs, further requests only set a flag, so at most one follow-up run is
	 * queued no matter how many arrive.
	 */
	private static final class ExecutionStarted extends NotDisposed {

		/**
		 * The point in time the execution started.
		 */
		@Nonnull
		private final Instant when;

		/**
		 * Whether another execution was requested while executing.
		 */
		private boolean scheduleAgain = false;

		/**
		 * Creates a new state.
		 *
		 * @param previousState the state with reusable properties
		 */
		private ExecutionStarted(@Nonnull final NotDisposed previousState) {
			super(previousState);
			when = Instant.now();
		}

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.trace("Execution finished after {}ms", ChronoUnit.MILLIS.between(when, Instant.now()));
			// The finished state is set first so the follow-up request is measured against this
			// end time and respects the interval.
			context.setState(new ExecutionFinished(this));
			if (scheduleAgain) {
				LOGGER.trace("Another execution was scheduled during execution");
				context.scheduleExecution();
			}
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			scheduleAgain = true;
			return false;
		}

		@Override
		public String toString() {
			return String.format("%s[when='%s']", getClass().getSimpleName(),
					DateTimeFormatter.ISO_INSTANT.format(when));
		}
	}

	/**
	 * Shared base for live states; each transition copies scheduler, task and interval into the
	 * next state.
	 */
	private static abstract class NotDisposed implements State {

		/**
		 * The scheduler to deliver the task through.
		 */
		@Nonnull
		private final Scheduler scheduler;

		/**
		 * The task to execute.
		 */
		@Nonnull
		private final Runnable task;

		/**
		 * The minimum interval the task can be executed.
		 */
		@Nonnull
		private final Duration interval;

		/**
		 * Creates a new state.
		 *
		 * @param prototype the state with reusable properties
		 */
		private NotDisposed(@Nonnull final NotDisposed prototype) {
			this(prototype.scheduler, prototype.task, prototype.interval);
		}

		/**
		 * Creates a new state.
		 *
		 * @param taskScheduler the scheduler to deliver the task through
		 * @param runnable the task to execute
		 * @param minimumInterval the minimum interval the task can be executed
		 */
		private NotDisposed(@Nonnull final Scheduler taskScheduler, @Nonnull final Runnable runnable,
				@Nonnull final Duration minimumInterval) {
			scheduler = taskScheduler;
			task = runnable;
			interval = minimumInterval;
		}

		/**
		 * Convenience execution scheduling.
		 *
		 * @return the future the scheduler returned
		 */
		@Nonnull
		Future<?> executeNow() {
			// The task here is the wrapper, so every run reports its start and end back to the
			// context.
			return scheduler.schedule(task, 0, TimeUnit.MILLISECONDS);
		}

		/**
		 * Retrieves the minimum interval.
		 *
		 * @return the minimum interval for execution
		 */
		@Nonnull
		Duration getInterval() {
			return interval;
		}

		@Override
		public final boolean isDisposed() {
			return false;
		}

		/**
		 * Convenience for scheduling.
		 *
		 * @param command the command to schedule
		 * @param delay the delay from now in the given unit to execute the task
		 * @param unit the unit of the given delay
		 * @return the future of the scheduler
		 */
		@Nonnull
		Future<?> schedule(@Nonnull final Runnable command, @Nonnegative final long delay,
				@Nonnull final TimeUnit unit) {
			return scheduler.schedule(command, delay, unit);
		}
	}

	private static final class NotExecuted extends NotDisposed {

		/**
		 * @see NotDisposed#NotDisposed(Scheduler, Runnable, Duration)
		 */
		private NotExecuted(@Nonnull final Scheduler taskScheduler, @Nonnull final Runnable runnable,
				@Nonnull final Duration interval) {
			super(taskScheduler, runnable, interval);
		}

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// As in the other live states, disposal triggers one final run.
			context.setState(Disposed.INSTANCE);
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			context.setState(new ExecutionStarted(this));
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			context.setState(new WaitingForScheduler(this));
			executeNow();
			return true;
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Wraps the original task to observe its execution.
	 */
	private static final class TaskWrapper implements Runnable {

		/**
		 * The task to execute.
		 */
		@Nonnull
		private final Runnable runnable;

		/**
		 * Called when the runnable just started to execute.
		 */
		@Nonnull
		private final Runnable startedCallback;

		/**
		 * Called when the runnable just finished its execution.
		 */
		@Nonnull
		private final Runnable finishedCallback;

		/**
		 * Creates a new runnable wrapping another one with callbacks.
		 *
		 * @param task the task to wrap
		 * @param context the context to notify before/after the execution
		 */
		private TaskWrapper(@Nonnull final Runnable task, @Nonnull final RecurringTaskWithMinimumInterval context) {
			runnable = task;
			startedCallback = context::executionStarted;
			finishedCallback = context::executionEnded;
		}

		/**
		 * The end callback runs in finally, even if the task throws, so the state machine always
		 * leaves the started state.
		 */
		@Override
		public void run() {
			startedCallback.run();
			try {
				runnable.run();
			} catch (final Throwable e) { // NOPMD
				LOGGER.error("Failed to execute task due to an unexpected error: {}", e.getMessage(), e);
			} finally {
				finishedCallback.run();
			}
		}

	}

	private static final class WaitingForScheduler extends NotDisposed {

		/**
		 * We consider the task as "too long time waiting for execution start" if exceeding this value.
		 */
		private static final int TOO_HIGH_WAIT_TIME_SECONDS = 10;

		/**
		 * The point in time the waiting started.
		 */
		@Nonnull
		private final Instant since = Instant.now();

		/**
		 * Creates a new state.
		 *
		 * @param previousState the state with reusable properties
		 */
		private WaitingForScheduler(@Nonnull final NotDisposed previousState) {
			super(previousState);
		}

		@Override
		public void dispose(@Nonnull final RecurringTaskWithMinimumInterval context) {
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public void executionEnded(@Nonnull final RecurringTaskWithMinimumInterval context) {
			LOGGER.warn(toString());
		}

		@Override
		public void executionStarted(@Nonnull final RecurringTaskWithMinimumInterval context) {
			final Duration waitDuration = Duration.between(since, Instant.now());
			// Only whole seconds are compared, so the warning appears after more than 10 seconds,
			// that is from 11 seconds on.
			if (waitDuration.getSeconds() > TOO_HIGH_WAIT_TIME_SECONDS) {
				LOGGER.warn("Waited {} for scheduler to start executing task scheduled for immediate execution",
						waitDuration);
			}
			LOGGER.trace("Execution started after {}ms of waiting", waitDuration.toMillis());
			context.setState(new ExecutionStarted(this));
		}

		@Override
		public boolean scheduleExecution(@Nonnull final RecurringTaskWithMinimumInterval context) {
			// the task is already waiting for the scheduler to execute it
			return true;
		}

		@Override
		public String toString() {
			return String.format("%s[since='%s']", getClass().getSimpleName(),
					DateTimeFormatter.ISO_INSTANT.format(since));
		}
	}

	/**
	 * All state changes go through synchronized methods of this object, so the state field needs
	 * no volatile.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RecurringTaskWithMinimumInterval.class);

	@Nonnull
	private State state;

	/**
	 * The name of the managed task (only used for making logs readable).
	 */
	@Nonnull
	private final String name;

	/**
	 * Creates a new task.
	 *
	 * @param task the task to execute
	 * @param interval the minimum time in milliseconds the task should not fire since its last execution
	 * @param taskScheduler the scheduler to deliver the task on
	 */
	public RecurringTaskWithMinimumInterval(final Runnable task, final long interval,
			final Scheduler taskScheduler) {
		Validate.notNull(task, "'task' must not be null");
		Validate.notNull(taskScheduler, "'taskScheduler' must not be null");
		// Zero or negative intervals are rejected, so the postpone arithmetic always has a
		// positive interval.
		if (interval < 1) {
			throw new IllegalArgumentException("'interval' must be greater than zero");
		}
		name = String.valueOf(task);
		// The wrapper holds this object before construction ends; it only calls back once the task
		// is run through the scheduler.
		state = new NotExecuted(taskScheduler, new TaskWrapper(task, this), Duration.ofMillis(interval));
	}

	/**
	 * Used to stop further execution of the task.
	 */
	@Override
	public synchronized void dispose() {
		state.dispose(this);
	}

	/**
	 * Used to inform the context that an execution ended right now.
	 */
	private synchronized void executionEnded() {
		state.executionEnded(this);
	}

	/**
	 * Used to inform the context that a now execution started right now.
	 */
	private synchronized void executionStarted() {
		state.executionStarted(this);
	}

	@Override
	public synchronized boolean isDisposed() {
		return state.isDisposed();
	}

	/**
	 * Schedules the execution of this task. If already scheduled or executing, this will schedule the execution again
	 * after the task has been executed. If execution is not allowed (Recurring task with minimum interval), the
	 * execution will be executed when allowed.
	 *
	 * @return <code>true</code> if the task is allowed to execute immediately, else <code>false</code>.
	 */
	@Override
	public synchronized boolean scheduleExecution() {
		return state.scheduleExecution(this);
	}

	/**
	 * Replaces the current state.
	 *
	 * @param newState the new state to switch to
	 */
	private synchronized void setState(@Nonnull final State newState) {
		LOGGER.trace("Changing state '{}' -> '{}'", state, newState);
		state = newState;
	}

	@Override
	public String toString() {
		return String.format("%s[name='%s',state='%s']", getClass().getSimpleName(), name, state);
	}

	private interface State {

		/**
		 * Indicates that the context is disposed.
		 */
		void dispose(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * Invoked by the context to signal the end of an execution.
		 */
		void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * Invoked by the context to signal the start of an execution.
		 */
		void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * @return <code>true</code> if the context is disposed, else <code>false</code>
		 */
		boolean isDisposed();

		/**
		 * Indicates that execution should be scheduled.
		 *
		 * @return <code>true</code> if the execution could begin immediately.
		 */
		boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context);
	}
}

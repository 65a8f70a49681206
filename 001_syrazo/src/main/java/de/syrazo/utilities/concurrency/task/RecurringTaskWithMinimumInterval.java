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
 * Recurring task which can tell that it is disposed and schedule it's execution.
 * Scheduling usually results in running the task immediately, or after it's previous
 * execution with minimum configured interval in between to ensure the interval is
 * observed.
 */
public final class RecurringTaskWithMinimumInterval implements Task
{

	/**
	 * Behaviour of the task in each lifecycle phase; all calls reach it through synchronized
	 * methods of the owning task.
	 */
	private interface State
	{

		/**
		 * Mark task as disposed
		 *
		 * @param context Context owning the state
		 */
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * Execution just ended.
		 *
		 * @param context Context owning the state
		 */
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * Execution just started
		 *
		 * @param context Context owning the state
		 */
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context);

		/**
		 * Check if task is disposed
		 *
		 * @return <code>true</code> if the task has been disposed, <code>false</code> otherwise
		 */
		public boolean isDisposed();

		/**
		 * Try to schedule the execution of the task
		 *
		 * @param context Context owning the state
		 * @return <code>true</code> if the task execution has been scheduled, <code>false</code> otherwise
		 */
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context);
	}

	private enum Disposed implements State
	{

		INSTANCE;

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public boolean isDisposed()
		{
			return true;
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Scheduling after disposal is rejected with an exception, while other calls only log
			// a warning.
			throw new IllegalStateException(this.toString());
		}

		@Override
		public String toString()
		{
			return getClass().getSimpleName();
		}
	}

	/**
	 * The task is currently running; scheduling requests are remembered and replayed when it ends.
	 */
	private static final class ExecutionStarted extends NotDisposed
	{

		@Nonnull
		private final Instant when;

		/**
		 * If set to <code>true</code> indicates that another execution was scheduled
		 * during execution of the task. If the flag is set, another execution of the
		 * task is immediately scheduled after this one finishes.
		 */
		private boolean scheduleAgain = false;

		private ExecutionStarted(@Nonnull NotDisposed previousState)
		{
			super(previousState);
			this.when = Instant.now();
		}

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Current execution finishes, but no new execution is scheduled
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.trace("Execution finished after {}ms", ChronoUnit.MILLIS.between(when, Instant.now()));
			// The state must change before rescheduling, so the replayed request goes through the
			// interval check of the finished state instead of being absorbed again here.
			context.setState(new ExecutionFinished(this));
			if (scheduleAgain)
			{
				LOGGER.trace("Another execution was scheduled during execution");
				context.scheduleExecution();
			}
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Repeated requests during one run collapse into a single follow-up execution.
			scheduleAgain = true;
			// Task is running, another execution is scheduled after it finishes
			return false;
		}

		@Override
		public String toString()
		{
			return String.format("%s[when='%s']", getClass().getSimpleName(), DateTimeFormatter.ISO_INSTANT.format(when));
		}
	}

	/**
	 * The last run has ended; the next run may start no earlier than the end time plus the
	 * interval.
	 */
	private static final class ExecutionFinished extends NotDisposed
	{

		@Nonnull
		private final Instant when = Instant.now();

		private ExecutionFinished(@Nonnull ExecutionStarted prototype)
		{
			super(prototype);
		}

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Execute one last time immediately, without waiting for the minimum interval
			context.setState(Disposed.INSTANCE);
			// The Disposed state is set before scheduling, so the final run's start and end
			// callbacks only log warnings instead of changing state.
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// With an interval of 500 ms and a run that ended at 10:00:00.000, a request at
			// 10:00:00.200 is postponed by 300 ms.
			return postpone(context, when.plus(getInterval()));
		}

		@Override
		public String toString()
		{
			return String.format("%s[when='%s']", getClass().getSimpleName(), DateTimeFormatter.ISO_INSTANT.format(when));
		}

		/**
		 * Postpone execution or execute immediately if the moment has already happened.
		 *
		 * @param context Context owning the state
		 * @param earliestExecutionTime Earliest time at which the task can be executed
		 * @return <code>true</code> if execution has been started, <code>false</code> if it remains postponed
		 */
		private boolean postpone(@Nonnull RecurringTaskWithMinimumInterval context, @Nonnull Instant earliestExecutionTime)
		{
			long millisToExecution = ChronoUnit.MILLIS.between(Instant.now(), earliestExecutionTime);
			// Below one millisecond counts as due; ChronoUnit truncation means a remaining gap
			// under 1 ms is run right away.
			if (millisToExecution < 1)
			{
				// Earliest execution time already reached, need to execute the task
				context.setState(new WaitingForScheduler(this));
				executeNow();
				return true;
			}
			else
			{
				// The timer re-enters through the public scheduleExecution, so it takes the
				// monitor and sees the current state, which may meanwhile be Disposed.
				context.setState(new ExecutionPostponed(this, schedule(
						() -> {
							if (context.scheduleExecution())
							{
								LOGGER.trace("Scheduled execution after timeout");
							}
							else
							{
								// When the timer fires slightly early, the wait is rescheduled for
								// the remaining time; the state is then replaced by a new
								// postponed state.
								synchronized (context)
								{
									if (context.state instanceof ExecutionPostponed
											&& ((ExecutionPostponed) context.state).until.equals(earliestExecutionTime))
									{
										LOGGER.trace("Timeout still did not pass, postponing execution");
										postpone(context, earliestExecutionTime);
									}
								}
							}
						}, millisToExecution, TimeUnit.MILLISECONDS), earliestExecutionTime));
				return false;
			}
		}
	}

	private static final class ExecutionPostponed extends NotDisposed
	{

		/**
		 * Future for the scheduled execution
		 */
		@Nonnull
		private final Future<?> future;

		/**
		 * Point in time until which the task shall not be executed
		 */
		@Nonnull
		private final Instant until;

		private ExecutionPostponed(@Nonnull NotDisposed previousState, @Nonnull Future<?> scheduledFuture, @Nonnull Instant untilWhen)
		{
			super(previousState);
			this.future = scheduledFuture;
			this.until = untilWhen;
		}

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Cancels the pending timed run before running once more immediately, so the task does
			// not run twice on disposal.
			this.future.cancel(true);
			// Execute one last time immediately, without waiting for the minimum interval
			context.setState(Disposed.INSTANCE);
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Should not happen
			LOGGER.warn(this.toString());
			new Exception().printStackTrace();
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// A request before the deadline returns false and leaves the existing timer to start
			// the run.
			if (until.isBefore(Instant.now()))
			{
				// Execution interval passed, start execution immediately
				LOGGER.trace("Minimum interval passed, executing task");
				context.setState(new WaitingForScheduler(this));
				executeNow();
				return true;
			}
			else
			{
				LOGGER.trace("Minimum interval did not pass yet, task remains postponed");
				return false;
			}
		}

		@Override
		public String toString()
		{
			return String.format("%s[until='%s']", getClass().getSimpleName(), DateTimeFormatter.ISO_INSTANT.format(this.until));
		}
	}

	/**
	 * Initial state: no run yet, so the first request executes without any interval wait.
	 */
	private static final class NotExecuted extends NotDisposed
	{

		private NotExecuted(@Nonnull Scheduler taskScheduler, @Nonnull Runnable runnable, @Nonnull Duration interval)
		{
			super(taskScheduler, runnable, interval);
		}

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// This is the first execution, there is no interval to wait for
			context.setState(Disposed.INSTANCE);
			executeNow();
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			context.setState(new ExecutionStarted(this));
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// No execution yet, need to execute the task instantaneously
			context.setState(new WaitingForScheduler(this));
			executeNow();
			return true;
		}

		@Override
		public String toString()
		{
			return getClass().getSimpleName();
		}
	}

	/**
	 * Common data shared by all live states; each transition copies the scheduler, wrapped task
	 * and interval into the next state.
	 */
	private static abstract class NotDisposed implements State
	{

		/**
		 * Interval defining the minimum period between consecutive executions of the task
		 */
		@Nonnull
		private final Duration interval;

		/**
		 * Scheduler used to execute the task
		 */
		@Nonnull
		private final Scheduler scheduler;

		/**
		 * Task to execute
		 */
		@Nonnull
		private final Runnable task;

		private NotDisposed(@Nonnull NotDisposed prototype)
		{
			this(prototype.scheduler, prototype.task, prototype.interval);
		}

		private NotDisposed(@Nonnull Scheduler taskScheduler, @Nonnull Runnable runnable, @Nonnull Duration minimumInterval)
		{
			this.scheduler = taskScheduler;
			this.task = runnable;
			this.interval = minimumInterval;
		}

		@Override
		public final boolean isDisposed()
		{
			return false;
		}

		/**
		 * Schedule the task for immediate execution
		 *
		 * @return <code>Future</code> for the execution
		 */
		@Nonnull Future<?> executeNow()
		{
			// The task here is the TaskWrapper, so every execution reports start and end back to
			// the owning task.
			return scheduler.schedule(this.task, 0, TimeUnit.MILLISECONDS);
		}

		@Nonnull Duration getInterval()
		{
			return interval;
		}

		/**
		 * Schedule in future, uses pre-configured Scheduler
		 *
		 * @param command Task to execute
		 * @param delay Delay until the execution
		 * @param unit Unit of the delay
		 * @return Future for the task execution
		 */
		@Nonnull Future<?> schedule(@Nonnull Runnable command, @Nonnegative long delay, @Nonnull TimeUnit unit)
		{
			return this.scheduler.schedule(command, delay, unit);
		}
	}

	/**
	 * Wraps the user task so start and end notifications always reach the state machine; any
	 * throwable from the task is logged and swallowed so the end callback still runs.
	 */
	private static final class TaskWrapper implements Runnable
	{

		/**
		 * Callback to be triggered after the execution of the task finishes
		 */
		@Nonnull
		private final Runnable finishedCallback;

		/**
		 * Actual task to execute
		 */
		@Nonnull
		private final Runnable runnable;

		/**
		 * Callback to be executed right before the task is executed
		 */
		@Nonnull
		private final Runnable startedCallback;

		private TaskWrapper(@Nonnull Runnable task, @Nonnull RecurringTaskWithMinimumInterval context)
		{
			this.runnable = task;

			this.startedCallback = context::executionStarted;

			this.finishedCallback = context::executionEnded;
		}

		@Override
		public void run()
		{
			startedCallback.run();
			try
			{
				runnable.run();
			}
			catch (Throwable e)
			{
				LOGGER.error("Failed to execute task due to an unexpected error: {}", e.getMessage(), e);
			}
			finally
			{
				finishedCallback.run();
			}
		}
	}

	/**
	 * An immediate run has been handed to the scheduler but has not started yet.
	 */
	private static final class WaitingForScheduler extends NotDisposed
	{

		/**
		 * Limit after which we are sure that waiting time is too long.
		 */
		private static final int TOO_HIGH_WAIT_TIME_SECONDS = 10;

		/**
		 * Time since the waiting for the scheduler to start execution started
		 */
		@Nonnull
		private final Instant since = Instant.now();

		private WaitingForScheduler(@Nonnull NotDisposed previousState)
		{
			super(previousState);
		}

		@Override
		public void dispose(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public void executionEnded(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			LOGGER.warn(this.toString());
		}

		@Override
		public void executionStarted(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			Duration waitDuration = Duration.between(since, Instant.now());
			// getSeconds truncates, so the warning appears only from 11 whole seconds of waiting.
			if (waitDuration.getSeconds() > TOO_HIGH_WAIT_TIME_SECONDS)
			{
				// This should not usually happen if the scheduler is executing ASAP, but we can be
				// pretty sure that this is a bad wait time if reaches this point
				LOGGER.warn("Waited {} for scheduler to start executing task scheduled for immediate execution", waitDuration);
			}
			LOGGER.trace("Execution started after {}ms of waiting", waitDuration.toMillis());
			context.setState(new ExecutionStarted(this));
		}

		@Override
		public boolean scheduleExecution(@Nonnull RecurringTaskWithMinimumInterval context)
		{
			// Ignore, we already scheduled task execution and we are waiting for it to start
			return true;
		}

		@Override
		public String toString()
		{
			return String.format("%s[since='%s']", getClass().getSimpleName(), DateTimeFormatter.ISO_INSTANT.format(since));
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RecurringTaskWithMinimumInterval.class);

	/**
	 * Current state of the object
	 */
	@Nonnull
	private State state;

	/**
	 * Name of the object (often used in toString())
	 */
	@Nonnull
	private final String name;

	public RecurringTaskWithMinimumInterval(Runnable task, long interval, Scheduler taskScheduler)
	{
		Validate.notNull(task, "'task' must not be null");
		Validate.notNull(taskScheduler, "'taskScheduler' must not be null");
		// The interval is in milliseconds and must be at least 1.
		if (interval < 1)
		{
			throw new IllegalArgumentException("'interval' must be greater than zero");
		}

		this.name = String.valueOf(task);
		// The wrapper captures this before construction completes; its callbacks only fire once
		// the scheduler runs the task, which happens after construction.
		this.state = new NotExecuted(taskScheduler, new TaskWrapper(task, this), Duration.ofMillis(interval));
	}

	@Override
	public synchronized void dispose()
	{
		state.dispose(this);
	}

	@Override
	public synchronized boolean isDisposed()
	{
		return state.isDisposed();
	}

	@Override
	public synchronized boolean scheduleExecution()
	{
		return state.scheduleExecution(this);
	}

	@Override
	public String toString()
	{
		return String.format("%s[name='%s',state='%s']", getClass().getSimpleName(), this.name, this.state);
	}

	private synchronized void executionEnded()
	{
		state.executionEnded(this);
	}

	private synchronized void executionStarted()
	{
		state.executionStarted(this);
	}

	/**
	 * Synchronized for reentrancy; states call it from within other synchronized methods of this
	 * task, so it never blocks on itself.
	 */
	private synchronized void setState(@Nonnull State newState)
	{
		LOGGER.trace("Changing state '{}' -> '{}'", this.state, newState);
		this.state = newState;
	}
}

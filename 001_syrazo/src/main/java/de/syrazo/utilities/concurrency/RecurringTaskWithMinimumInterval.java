package de.syrazo.utilities.concurrency;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class providing a runnable task whose executions are triggered via {@link #scheduleExecution()}. A minimum interval
 * defined in the constructor lies between the end of one execution and the start of the next one. In case the time
 * since the last execution is too short to execute again, the task execution is delayed to the next valid point in
 * time.
 * <p>
 * The instance is ready for use with the constructor, but no initial execution will be triggered. One can warm an up
 * cache by manually calling {@link #scheduleExecution()}.
 * <p>
 * Disposal cancels the pending future of the current state.
 * <p>
 * The class uses the state pattern in order to switch between the states on triggerable time actions.
 */
public class RecurringTaskWithMinimumInterval extends AbstractDisposeable {

	/**
	 * This state models the time where the task is finished and no execution is pending.
	 * <p>
	 * During this step input via {@link #scheduleExecution()} will result in an instant execution if the minimum
	 * interval has already elapsed, otherwise the execution is scheduled to occur at the next valid time.
	 */
	private static final class ExecutionFinished extends SchedulerTaskState {

		/** Timestamp in milliseconds of last finished execution. */
		private final long executionFinishTimestamp;

		/**
		 * Default constructor. Re-uses the supplied <code>previousState</code> reference to the initial task state.
		 * 
		 * @param previousState
		 *            Reference to previous execution state. Must not be <code>null</code>.
		 * @param finishTimestamp
		 *            Timestamp when execution finished.
		 */
		ExecutionFinished(SchedulerTaskState previousState, long finishTimestamp) {
			super(previousState);
			this.executionFinishTimestamp = finishTimestamp;
		}

		/**
		 * Constructor for the initial state.
		 * <p>
		 * This is the direct counterpart of
		 * {@link SchedulerTaskState#SchedulerTaskState(TaskStateContext, Scheduler, long, Runnable)}.
		 */
		ExecutionFinished(final TaskStateContext stateContext, final Scheduler taskScheduler,
				final long interval, final Runnable task, final long finishTimestamp) {
			super(stateContext, taskScheduler, interval, task);
			this.executionFinishTimestamp = finishTimestamp;
		}

		@Override
		public void cancel() {
			// nothing to cancel
		}

		@Override
		public void executionFinished() {
			// ignore
		}

		@Override
		public void executionStarted() {
			// ignore
		}

		@Override
		public void scheduleExecution() {
			// Number of milliseconds from when the last task was finished.
			final long timeSinceLastExecution = System.currentTimeMillis() - this.executionFinishTimestamp;

			if (timeSinceLastExecution >= getInterval()) {
				// Minimum interval delay condition is already reached.
				setTaskState(new ExecutionOngoing(this));
			} else {
				// Minimum interval delay condition is not yet reached.
				long waitTimeToNextMS = getInterval() - timeSinceLastExecution;

				// Trigger the next execution to occur as soon as the minimum interval is reached.
				setTaskState(new ExecutionScheduled(this, waitTimeToNextMS));
			}
		}
	}

	/**
	 * In this state the task is currently running.
	 * <p>
	 * During this step input via {@link #scheduleExecution()} will be queued and the next execution will be scheduled
	 * upon finish of the current one.
	 */
	private static final class ExecutionOngoing extends SchedulerTaskState {

		/** Flag indicating whether another execution should be scheduled upon finish of the current one. */
		private volatile boolean scheduleNextExecution = false;

		/** Reference to the scheduled task. Will be used for cancel on shutdown. */
		@Nonnull
		private final ScheduledFuture<?> taskFuture;

		/**
		 * Default constructor. Schedules the task for immediate execution.
		 * 
		 * @param previousState
		 *            Task and scheduler are supplied to new state options via this state.
		 */
		ExecutionOngoing(SchedulerTaskState previousState) {
			super(previousState);
			// Delay 0 runs the real task as soon as the scheduler picks it up; the wrapper reports
			// start and finish back to this state.
			this.taskFuture = schedule(0);
		}

		@Override
		public void cancel() {
			if (!this.taskFuture.isDone()) {
				// Interrupts a running task as well, so the task should react to interruption when
				// disposal must be quick.
				this.taskFuture.cancel(true);
			}
		}

		@Override
		public void executionFinished() {
			synchronized (super.context) {
				if (((SimpleTaskStateContext) super.context).disposed) {
					return;
				}
				// Volatile, because the flag is set by the scheduling thread and read by the thread
				// running the task.
				if (this.scheduleNextExecution) {
					// Execution was scheduled during task run. A new task will be scheduled at a valid point in time after
					// the last one was finished.
					setTaskState(new ExecutionScheduled(this, getInterval()));
				} else {
					setTaskState(new ExecutionFinished(this, System.currentTimeMillis()));
				}
			}
		}

		@Override
		public void executionStarted() {
			// do nothing
		}

		@Override
		public synchronized void scheduleExecution() {
			this.scheduleNextExecution = true; // set flag to schedule a task as soon as the current execution
												// finishes
		}
	}

	/**
	 * In this state an execution is pending. On entrance an empty runnable is scheduled with the given timeout; as soon
	 * as it starts, the state switches to {@link ExecutionOngoing}.
	 * <p>
	 * This models the gap where {@link #scheduleExecution()} could not execute the task due to the minimum interval not
	 * yet being reached.
	 * <p>
	 * Input occurring during the timeout period is ignored, as an execution is already pending.
	 */
	private static final class ExecutionScheduled extends SchedulerTaskState {

		/** Wrapped task future (ScheduledFuture). */
		private final ScheduledFuture<?> taskFuture;
		/** Runnable with empty implementation. Used to wait for execution wrapping another runnable. */
		private static final Runnable EMPTY_RUNNABLE = new Runnable() {
			@Override
			public void run() {
				// do nothing
			}
		};

		/**
		 * Default Constructor. Re-uses the supplied <code>previousState</code>.
		 * <p>
		 * Schedules the empty runnable to start after the given timeout.
		 * 
		 * @param previousState
		 *            Reference to previous execution state. Must not be <code>null</code>.
		 * @param timeoutForSchedule
		 *            Number of milliseconds to wait before switching to {@link ExecutionOngoing}.
		 */
		ExecutionScheduled(SchedulerTaskState previousState, long timeoutForSchedule) {
			super(previousState);
			// Only an empty runnable is scheduled; its start moves to ExecutionOngoing, which then
			// schedules the real task.
			this.taskFuture = schedule(EMPTY_RUNNABLE, timeoutForSchedule);
		}

		@Override
		public void cancel() {
			if (!this.taskFuture.isDone()) {
				this.taskFuture.cancel(true);
			}
		}

		@Override
		public void executionFinished() {
			// The state has already been switched on execution start.
		}

		@Override
		public void executionStarted() {
			// Called from the scheduler thread when the empty runnable starts; the finish callback
			// of that empty run is ignored.
			synchronized (super.context) {
				if (((SimpleTaskStateContext) super.context).disposed) {
					return;
				}
				setTaskState(new ExecutionOngoing(this));
			}
		}

		@Override
		public synchronized void scheduleExecution() {
			// An execution is already pending; we only need to wait for the timeout period on the scheduler.
		}
	}

	/**
	 * Runnable implementation notifying a {@link RunnableExecutionCallback} about the start and the finish of the
	 * wrapped runnable.
	 */
	private static final class RunnableWrapper implements Runnable {

		/** Wrapped runnable. */
		private final Runnable runnable;

		/** Callback notified about start and finish of the runnable. */
		private final RunnableExecutionCallback executionCallback;

		/**
		 * Default constructor
		 * 
		 * @param task
		 *            Wrapped runnable
		 * @param callback
		 *            Callback to notify.
		 */
		RunnableWrapper(Runnable task, RunnableExecutionCallback callback) {
			if (task == null) {
				throw new IllegalArgumentException("'task' argument must not be null");
			}
			if (callback == null) {
				throw new IllegalArgumentException("'callback' argument must not be null");
			}
			this.runnable = task;
			this.executionCallback = callback;
		}

		@Override
		public void run() {
			// Start and finish callbacks fire for every run; errors are logged and swallowed so
			// the scheduler thread survives and finish is still reported.
			this.executionCallback.executionStarted();
			try {
				this.runnable.run();
			} catch (Throwable e) {
				RecurringTaskWithMinimumInterval.LOGGER.error(
						"Failed to execute task due to an unexpected error: {}", e.getMessage(), e);
				// The finally block still runs after this return, so the state machine always
				// leaves ExecutionOngoing.
				return;
			} finally {
				this.executionCallback.executionFinished();
			}
		}
	}

	/**
	 * Basic task state supplying scheduling methods.
	 */
	private static abstract class SchedulerTaskState implements TaskState, RunnableExecutionCallback {

		/** Context holding this state. Is used to switch the state. */
		private final TaskStateContext context;

		/** Scheduler used to execute the task. */
		private final Scheduler scheduler;

		/**
		 * Delay in milliseconds between two executions. This time describes the time between the end of the last
		 * execution and the start of the next execution.
		 */
		private final long timeout;

		/** Wrapped runnable that shall be scheduled. */
		private final Runnable runnable;

		/**
		 * Default Constructor. Re-uses the supplied <code>previousState</code>.
		 * 
		 * @param previousState
		 *            Reference to previous task state.
		 */
		SchedulerTaskState(SchedulerTaskState previousState) {
			// The null check must run inside the this() call, since nothing may precede it.
			this(validateNotNull(previousState, "'previousState' must not be null").context,
					previousState.scheduler, previousState.timeout, previousState.runnable);
		}

		/**
		 * Alternative constructor to {@link #SchedulerTaskState(SchedulerTaskState)}.
		 * 
		 * @param stateContext
		 *            The context used by {@link #setTaskState(TaskState)}.
		 * @param taskScheduler
		 *            The scheduler used.
		 * @param interval
		 *            The interval to delay when schedule is called, must be greater than zero.
		 * @param task
		 *            Wrapped runnable.
		 */
		SchedulerTaskState(final TaskStateContext stateContext, final Scheduler taskScheduler,
				final long interval, final Runnable task) {

			if (stateContext == null) {
				throw new IllegalArgumentException("'stateContext' argument must not be null");
			}
			if (taskScheduler == null) {
				throw new IllegalArgumentException("'taskScheduler' argument must not be null");
			}
			// A positive interval is required; zero would let ExecutionScheduled be skipped and
			// recursion of immediate runs occur.
			if (interval <= 0L) {
				throw new IllegalArgumentException("'interval' argument must be greater than zero");
			}
			if (task == null) {
				throw new IllegalArgumentException("'task' argument must not be null");
			}

			this.scheduler = taskScheduler;
			this.timeout = interval;
			this.runnable = task;
			this.context = stateContext;

		}

		/**
		 * Validates a passed object by ensuring that it is not <code>null</code>. Can be used before calling
		 * <code>this()</code> or <code>super()</code> in order to do this test within constructor parameters.
		 * 
		 * @param object
		 *            Object to test. Must not be <code>null</code>.
		 * @param message
		 *            Message passed to the {@link IllegalArgumentException} if the object is <code>null</code>.
		 * @param <E>
		 *            Type validated object must have. Needs to be passed in order to provide validity of java syntax.
		 * @return The passed object.
		 */
		@Nonnull
		private static <E> E validateNotNull(@Nullable final E object, @Nonnull final String message) {
			if (object == null) {
				throw new IllegalArgumentException(message);
			}
			return object;
		}

		/**
		 * Getter for the minimum interval between two executions.
		 * 
		 * @return The minimum amount of time in milliseconds between the end of an execution and the start of the next
		 *         one.
		 */
		final long getInterval() {
			return this.timeout;
		}

		/**
		 * Schedules the enclosed task with the given timeout.
		 * 
		 * @param timeoutMillisecods
		 *            Wait time in milliseconds until the enclosed task shall be executed. Must not be negative.
		 * @return A future for the scheduled task.
		 */
		@Nonnull
		final ScheduledFuture<?> schedule(long timeoutMillisecods) {
			return schedule(this.runnable, timeoutMillisecods);
		}

		/**
		 * Schedules the passed task with the given timeout. In contrast to {@link #schedule(long)}, this method just
		 * wraps the passed runnable task and omits the enclosed task.
		 * 
		 * @param timeoutMillisecods
		 *            Wait time in milliseconds until the passed task shall be executed. Must not be negative.
		 * @return A future for the scheduled task.
		 */
		@Nonnull
		final ScheduledFuture<?> schedule(Runnable task, long timeoutMillisecods) {
			// Negative delays are rejected here, although the computed wait in ExecutionFinished
			// is always positive.
			if (timeoutMillisecods < 0) {
				throw new IllegalArgumentException(
						"'timeoutMillisecods' argument must not be less than zero");
			}
			return this.scheduler.schedule(new RunnableWrapper(task, this), timeoutMillisecods, TimeUnit.MILLISECONDS);
		}

		/**
		 * Applies the given state to {@link #context}. This method acts as wrapper to reduce verbosity of state
		 * switching.
		 * 
		 * @param newState
		 *            New state to switch to. Must not be <code>null</code>.
		 */
		final void setTaskState(TaskState newState) {
			if (newState == null) {
				throw new IllegalArgumentException("'newState' argument must not be null");
			}
			this.context.setTaskState(newState);
		}

	}

	/**
	 * State of the recurring task.
	 */
	private static interface TaskState {

		/**
		 * Cancels the pending execution of this state, if any.
		 */
		public void cancel();

		/**
		 * Triggers a scheduling respecting the minimum interval between consecutive executions.
		 */
		public abstract void scheduleExecution();

	}

	/**
	 * Interface exposing handling requests to the internal task state.
	 */
	private static interface TaskStateContext {

		/**
		 * Sets the internal task state.
		 * 
		 * @param context
		 *            New state to store.
		 */
		public void setTaskState(TaskState context);

	}

	/**
	 * Trivial implementation of {@link TaskStateContext} holding the current state.
	 */
	private static final class SimpleTaskStateContext implements TaskStateContext {

		/** Object currently storing the state of the context. */
		private TaskState state;

		/** Flag set on disposal; no further state switches are made by finishing or starting runs. */
		private boolean disposed = false;

		/**
		 * Constructor.
		 */
		SimpleTaskStateContext() {
			// do nothing
		}

		@Override
		public synchronized void setTaskState(final TaskState newState) {
			if (newState == null) {
				throw new IllegalArgumentException("'newState' argument must not be null");
			}
			this.state = newState;
		}

		/**
		 * Getter for the state.
		 * 
		 * @return The current {@link TaskState}.
		 */
		synchronized TaskState getState() {
			return this.state;
		}

	}

	/**
	 * Callback interface notifying about start and finish of a run task.
	 */
	private static interface RunnableExecutionCallback {

		/**
		 * Called before the wrapped runnable is run.
		 */
		public void executionStarted();

		/**
		 * Called after the wrapped runnable has finished its job.
		 */
		public void executionFinished();

	}

	/** SLF4J Logger instance. */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RecurringTaskWithMinimumInterval.class);

	/** {@link SimpleTaskStateContext} instance modifying the internal states. */
	@Nonnull
	private final SimpleTaskStateContext stateContext;

	/** Flag defining whether {@link #wrappedTask} shall be executed when disposed while in {@link ExecutionScheduled}. */
	private final boolean executeTaskOnDispose;

	/**
	 * The task supplied in the constructor.
	 */
	@Nonnull
	private final Runnable wrappedTask;

	/**
	 * Creates a new instance of the time-restricted task.
	 * <p>
	 * The task is not executed automatically; executions are triggered via {@link #scheduleExecution()} and run through
	 * the scheduler supplied as last parameter.
	 * 
	 * @param task
	 *            Task, which should be triggered under various executions.
	 * @param interval
	 *            Minimum period in milliseconds between the end of an execution and the start of the next one. Must be
	 *            greater than zero.
	 * @param taskScheduler
	 *            Scheduler executing the task.
	 */
	public RecurringTaskWithMinimumInterval(Runnable task, long interval, Scheduler taskScheduler) {
		this(task, interval, taskScheduler, false);
	}

	/**
	 * Overloaded constructor. A flag may be supplied defining whether the task shall be executed when switching to
	 * disposed state while an execution is scheduled. Otherwise the scheduled execution is silently discarded during
	 * disposal.
	 * 
	 * @param task
	 *            Task, which should be triggered under various executions.
	 * @param interval
	 *            Minimum period in milliseconds between the end of an execution and the start of the next one. Must be
	 *            greater than zero.
	 * @param taskScheduler
	 *            Scheduler executing the task.
	 * @param executeScheduledTaskOnDispose
	 *            If <code>true</code>, currently scheduled execution is executed immediately when task is disposed. If
	 *            <code>false</code>, the scheduled execution is silently discarded. Note, that this requires to
	 *            immediately execute the task during disposal, which may take some time, thus delaying the disposal
	 *            execution.
	 */
	public RecurringTaskWithMinimumInterval(Runnable task, long interval, Scheduler taskScheduler,
			boolean executeScheduledTaskOnDispose) {
		if (task == null) {
			throw new IllegalArgumentException("'task' argument must not be null");
		}
		if (interval < 1) {
			throw new IllegalArgumentException("'interval' must be greater than zero");
		}
		if (taskScheduler == null) {
			throw new IllegalArgumentException("'taskScheduler' argument must not be null");
		}

		this.wrappedTask = task;
		this.executeTaskOnDispose = executeScheduledTaskOnDispose;

		// Create state context to initialize the instance.
		this.stateContext = new SimpleTaskStateContext();
		// The initial state is ExecutionFinished with timestamp 0, so the instance starts idle
		// without running the task.
		this.stateContext.setTaskState(new ExecutionFinished(this.stateContext, taskScheduler, interval, task, 0));
	}

	/**
	 * Schedules the task supplied in the constructor respecting the minimum interval. If the task is currently running,
	 * another execution is scheduled after it has finished.
	 * 
	 * @return <code>true</code>, if the task is running or has been started immediately. If the execution is delayed
	 *         due to the minimum interval, the method returns <code>false</code>.
	 */
	public final boolean scheduleExecution() {
		assertNotDisposed();
		// Holding the context monitor makes the state transition and the following instanceof
		// check atomic against other callers.
		synchronized (this.stateContext) {
			this.stateContext.getState().scheduleExecution();
			// Returns true also when a run was already ongoing and this call only queued another
			// one.
			return this.stateContext.getState() instanceof ExecutionOngoing;
		}
	}

	@Override
	protected final void disposeHook() {

		// ensure synchronization.
		synchronized (this.stateContext) {
			// The task is run synchronously on the disposing thread, so disposal waits for it to
			// finish.
			if (this.executeTaskOnDispose && this.stateContext.getState() instanceof ExecutionScheduled) {
				// execute the task immediately
				this.wrappedTask.run();
			}
			// Only the future of the current state is cancelled; a state switch triggered later by
			// a running task is skipped once the context is marked disposed.
			this.stateContext.disposed = true;
			this.stateContext.getState().cancel();
		}
	}

}

/*
 * Gives a component its scheduler and API lookups until it is disposed, then refuses every further
 * call. The volatile state field holds either a Running object or the Disposed singleton. Running
 * delegates to the given ApiMultiton and Scheduler and collects tasks to run on stop, while every
 * method of Disposed throws IllegalStateException. Public methods null-check their arguments and
 * forward to the current state. dispose() lets the Running state swap itself for Disposed and then
 * run the collected tasks.
 */
package de.syrazo.common.component.startable;

import de.syrazo.common.component.ApiMultiton;
import de.syrazo.common.component.ComponentContext;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisposableComponentContext implements ComponentContext {

	/**
	 * Terminal state shared by all disposed contexts; its exception messages read Disposed, the
	 * enum's simple name, and a second dispose only logs a warning.
	 */
	private static enum Disposed implements State {

		INSTANCE;

		@Override
		public void dispose(@Nonnull final DisposableComponentContext context) {
			LOGGER.warn("Already disposed");
		}

		@Override
		public void execute(Runnable command) {
			throw new IllegalStateException(toString());
		}

		@Override
		public void executeOnStop(@Nonnull final Runnable task) {
			throw new IllegalStateException(toString());
		}

		@Nonnull
		@Override
		public <A> A getApi(@Nonnull final Class<A> apiClass) {
			throw new IllegalStateException(toString());
		}

		@Nonnull
		@Override
		public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
			throw new IllegalStateException(toString());
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
			throw new IllegalStateException(toString());
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
			throw new IllegalStateException(toString());
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
			throw new IllegalStateException(toString());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

	}

	private static final class Running implements State {

		/**
		 * Caps registered stop tasks: with 50 already stored the next executeOnStop throws, while
		 * a list holding 49 accepts one more to reach 50.
		 */
		private static final int MAX_RUN_ON_STOP_TASKS = 50;

		@Nonnull
		private final ApiMultiton apis;
		@Nonnull
		private final Scheduler scheduler;
		@Nonnull
		private final List<Runnable> runOnStop = new CopyOnWriteArrayList<>();

		/**
		 * Holds the multiton and scheduler by reference; lookups and scheduling calls go straight
		 * to them with no further checks.
		 */
		private Running(@Nonnull final ApiMultiton apiMultiton, @Nonnull final Scheduler contextScheduler) {
			this.apis = apiMultiton;
			this.scheduler = contextScheduler;
		}

		@Override
		public void dispose(@Nonnull final DisposableComponentContext context) {
			// The state switches before any task runs, so a task that calls back into this
			// context, e.g. getApi, gets IllegalStateException, and no further stop tasks can be
			// registered.
			context.setState(Disposed.INSTANCE);
			// Tasks run on the disposing thread in registration order; a RuntimeException is
			// logged by message only and the loop continues, while an Error ends the loop and
			// reaches the caller.
			for (final Runnable task : runOnStop) {
				try {
					task.run();
				} catch (RuntimeException e) {
					LOGGER.warn("runOnStop task '{}' failed to run due to unexpected error: {}",
							task, e.getMessage());
				}
			}
		}

		@Override
		public void execute(Runnable command) {
			scheduler.execute(command);
		}

		@Override
		public void executeOnStop(@Nonnull final Runnable task) {
			if (runOnStop.size() >= MAX_RUN_ON_STOP_TASKS) {
				throw new IllegalStateException(
						String.format("Maximum runOnStop tasks of '%d' already reached", MAX_RUN_ON_STOP_TASKS));
			}
			runOnStop.add(task);
		}

		@Nonnull
		@Override
		public <A> A getApi(@Nonnull final Class<A> apiClass) {
			return apis.getApi(apiClass);
		}

		@Nonnull
		@Override
		public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
			return scheduler.schedule(callable, delay, unit);
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
			return scheduler.schedule(command, delay, unit);
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
			return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
		}

		@Nonnull
		@Override
		public ScheduledFuture<?> scheduleWithFixedDelay(
				Runnable command,
				long initialDelay,
				long delay,
				TimeUnit unit) {
			return scheduler.scheduleWithFixedDelay(command, initialDelay, delay, unit);
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DisposableComponentContext.class);
	@Nonnull
	private volatile State state;

	public DisposableComponentContext(@Nonnull final ApiMultiton apiMultiton, @Nonnull final Scheduler scheduler) {
		Objects.requireNonNull(apiMultiton, "'apiMultiton' must not be null");
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		// Every context starts in Running; there is no way back once it is disposed.
		this.state = new Running(apiMultiton, scheduler);
	}

	// TODO how do we call this if not by the dedicated Component itself?

	/**
	 * Dispose this context.
	 *
	 * Changes state to disposed such that all API calls on this context after
	 * that fail with an IllegalStateException. Executes tasks that should run
	 * on stop.
	 *
	 * This method is to be called from StartableComponentAdapter, so don't
	 * use this method.
	 */
	public final void dispose() {
		// The current state decides: Running disposes and runs stop tasks, Disposed only warns.
		state.dispose(this);
	}

	@Override
	public final void execute(Runnable command) {
		// Arguments are null-checked here, so neither state sees null; delay and period values
		// pass unchecked to the scheduler.
		Objects.requireNonNull(command, "'command' must not be null");
		state.execute(command);
	}

	@Override
	public final void executeOnStop(@Nonnull final Runnable task) {
		Objects.requireNonNull(task, "'task' must not be null");
		state.executeOnStop(task);
	}

	@Nonnull
	@Override
	public final <A> A getApi(@Nonnull final Class<A> apiClass) {
		Objects.requireNonNull(apiClass, "'apiClass' must not be null");
		return state.getApi(apiClass);
	}

	@Nonnull
	@Override
	public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
		Objects.requireNonNull(callable, "'callable' must not be null");
		Objects.requireNonNull(unit, "'unit' must not be null");
		return state.schedule(callable, delay, unit);
	}

	@Nonnull
	@Override
	public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		Objects.requireNonNull(command, "'command' must not be null");
		Objects.requireNonNull(unit, "'unit' must not be null");
		return state.schedule(command, delay, unit);
	}

	@Nonnull
	@Override
	public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
		Objects.requireNonNull(command, "'command' must not be null");
		Objects.requireNonNull(unit, "'unit' must not be null");
		return state.scheduleAtFixedRate(command, initialDelay, period, unit);
	}

	@Nonnull
	@Override
	public final ScheduledFuture<?> scheduleWithFixedDelay(
			Runnable command,
			long initialDelay,
			long delay,
			TimeUnit unit) {
		Objects.requireNonNull(command, "'command' must not be null");
		Objects.requireNonNull(unit, "'unit' must not be null");
		return state.scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}

	@Override
	public final String toString() {
		// Running has no toString of its own, so only the disposed state prints a readable name.
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	/**
	 * Called only from a state's dispose; it writes the volatile field, so other threads calling
	 * through this context see the new state.
	 */
	private void setState(@Nonnull final State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	/**
	 * Extends ComponentContext so each state implements the full context API, plus a dispose that
	 * receives the owner so a state can replace itself.
	 */
	private interface State extends ComponentContext {
		void dispose(@Nonnull final DisposableComponentContext context);
	}

}

package de.syrazo.utilities.concurrency.scheduler.occurrence;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for occurrences that notify an observer at a start time and again after a duration, both
 * through one scheduler.
 */
public final class OccurrencesOnScheduler implements OccurrenceFactory {

	/**
	 * State of an occurrence whose start and end notifications are scheduled on the scheduler.
	 */
	private static final class ScheduledOccurrence implements SchedulerOccurrenceState {

		/**
		 * Scheduled future for notifying that this occurrence starts.
		 */
		@Nonnull
		private final Future<?> startFuture;

		/**
		 * Scheduled future for notifying that this occurrence ends.
		 */
		@Nonnull
		private final Future<?> endFuture;

		/**
		 * Schedule the given context, so notifying observer with the given delay.
		 *
		 * @param delay the delay when the occurrence starts, in milliseconds
		 * @param duration the duration of this occurrence, in milliseconds
		 * @param context the context to schedule
		 */
		private ScheduledOccurrence(@Nonnegative final long delay, @Nonnegative final long duration,
				@Nonnull final SchedulerOccurrenceContext context) {
			// The start runs at delay and the end at delay + duration, both in milliseconds; for
			// example, delay 500 and duration 2000 notify the end at 2500 ms.
			startFuture = context.getScheduler().schedule(context.notifyStarted, delay, TimeUnit.MILLISECONDS);
			// The end notification resets the context to unscheduled even if the observer throws,
			// so a later schedule is not treated as a reschedule.
			final Runnable switchToUnscheduledAfterEnd = new Runnable() {
				@Override
				public void run() {
					try {
						context.notifyEnded();
					} finally {
						context.setState(SchedulerOccurrenceContext.UNSCHEDULED);
					}
				}
			};
			endFuture = context.getScheduler().schedule(switchToUnscheduledAfterEnd,
					delay + duration, TimeUnit.MILLISECONDS);
		}

		@Override
		public void cancel(@Nonnull final SchedulerOccurrenceContext context) {
			cancelNotifications(context);
			context.setState(SchedulerOccurrenceContext.UNSCHEDULED);
		}

		/**
		 * Cancels scheduled notifications of the given context.
		 *
		 * @param context the context to cancel the notifications for
		 */
		private void cancelNotifications(@Nonnull final SchedulerOccurrenceContext context) {
			// If the start already ran but the end has not, the observer is told the occurrence
			// ended right away, so every delivered start is matched by an end.
			if (startFuture.isDone()) {
				if (!endFuture.isDone()) {
					endFuture.cancel(true);
					context.notifyEnded();
				}
			} else {
				// If the start has not run yet, both notifications are dropped and the observer
				// hears nothing.
				startFuture.cancel(true);
				endFuture.cancel(true);
			}
		}

		@Override
		public void schedule(@Nonnegative final long delay, @Nonnegative final long duration,
				@Nonnull final SchedulerOccurrenceContext context) {
			// Rescheduling first ends or drops the pending occurrence, then installs a new state
			// with fresh futures.
			cancelNotifications(context);
			context.setState(new ScheduledOccurrence(delay, duration, context));
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Used when a scheduled future executes a runnable and informs the observer about the occurrence of an event.
	 */
	private static final class SchedulerOccurrenceContext implements Occurrence {

		@Nonnull
		private static final Logger LOGGER = LoggerFactory.getLogger(SchedulerOccurrenceContext.class);

		/**
		 * A single immutable instance representing the unscheduled state.
		 */
		@Nonnull
		private static final SchedulerOccurrenceState UNSCHEDULED = new UnscheduledOccurrence();

		/**
		 * The scheduler to schedule events on.
		 */
		@Nonnull
		private final Scheduler scheduler;

		/**
		 * The current state of this context.
		 */
		@Nonnull
		private volatile SchedulerOccurrenceState state = UNSCHEDULED;

		/**
		 * The runnable for notifying the observer that this occurrence started.
		 */
		@Nonnull
		private final Runnable notifyStarted;

		/**
		 * The runnable for notifying the observer that this occurrence ended.
		 */
		@Nonnull
		private final Runnable notifyEnded;

		/**
		 * Creates a new context for the given scheduler and observer.
		 *
		 * @param eventScheduler the scheduler to schedule the events to
		 * @param observer the observer to notify
		 */
		private SchedulerOccurrenceContext(@Nonnull final Scheduler eventScheduler,
				@Nonnull final OccurrenceObserver observer) {
			scheduler = eventScheduler;
			notifyStarted = new NotifyStarted(observer);
			notifyEnded = new NotifyEnded(observer);
		}

		@Override
		public void cancel() {
			state.cancel(this);
		}

		/**
		 * Retrieves the managed scheduler.
		 *
		 * @return the scheduler used by this context
		 */
		@Nonnull
		private Scheduler getScheduler() {
			return scheduler;
		}

		/**
		 * Notifies the observer that the occurrence ended.
		 */
		private void notifyEnded() {
			notifyEnded.run();
		}

		@Override
		public void schedule(@Nonnegative final long delay, @Nonnegative final long duration) {
			// Negative values are rejected here, before any state sees them, so the states can
			// rely on non-negative delay and duration.
			Validate.isTrue(delay >= 0, "'delay' must not be negative but was '%d'", delay);
			Validate.isTrue(duration >= 0, "'duration' must not be negative but was '%d'", duration);
			state.schedule(delay, duration, this);
		}

		/**
		 * Switches to the given state.
		 *
		 * @param newState the state to switch to
		 */
		private void setState(@Nonnull final SchedulerOccurrenceState newState) {
			state = newState;
			LOGGER.trace("Switched to state '{}'", newState);
		}

		@Override
		public String toString() {
			return String.format("%s{state='%s'}", getClass().getSimpleName(), state);
		}
	}

	private static final class UnscheduledOccurrence implements SchedulerOccurrenceState {

		@Override
		public void cancel(@Nonnull final SchedulerOccurrenceContext context) {
			// do nothing
		}

		@Override
		public void schedule(@Nonnegative final long delay, @Nonnegative final long duration,
				@Nonnull final SchedulerOccurrenceContext context) {
			context.setState(new ScheduledOccurrence(delay, duration, context));
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	@Nonnull
	public static OccurrenceFactory create(@Nonnull final Scheduler queueScheduler) {
		return new OccurrencesOnScheduler(queueScheduler);
	}

	/**
	 * Queue scheduler to invoke observers with.
	 */
	@Nonnull
	private final Scheduler scheduler;

	/**
	 * Creates a new occurrence factory.
	 *
	 * @param queueScheduler the scheduler to use for all occurrences
	 */
	private OccurrencesOnScheduler(@Nonnull final Scheduler queueScheduler) {
		scheduler = Validate.notNull(queueScheduler, "'queueScheduler' must not be null");
	}

	@Nonnull
	@Override
	public Occurrence create(@Nonnull final OccurrenceObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return new SchedulerOccurrenceContext(scheduler, observer);
	}

	/**
	 * The interface for all states this occurrence can be in.
	 */
	private interface SchedulerOccurrenceState {

		/**
		 * Called when the occurrence should be cancelled.
		 *
		 * @param context the context to cancel the occurrence for
		 */
		void cancel(@Nonnull SchedulerOccurrenceContext context);

		/**
		 * Called when the occurrence should be schedule (or rescheduled).
		 *
		 * @param delay the delay when the occurrence should start in milliseconds
		 * @param duration the duration of this occurrence in milliseconds
		 * @param context the context to schedule
		 */
		void schedule(@Nonnegative long delay, @Nonnegative long duration,
				@Nonnull SchedulerOccurrenceContext context);
	}
}

package de.syrazo.utilities.concurrency.scheduler.event;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for events that run a runnable on a shared scheduler once armed; each event keeps its
 * own state, so one event can be rescheduled or cancelled without touching others.
 */
public final class EventScheduler implements EventFactory {

	/**
	 * A single event instance.
	 */
	private static final class EventContext implements Event {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(EventContext.class);

		/**
		 * The scheduler to deliver the event through.
		 */
		@Nonnull
		private final Scheduler scheduler;

		/**
		 * What to execute if the event happens.
		 */
		@Nonnull
		private final Runnable runnable;

		/**
		 * The state of this event.
		 */
		@Nonnull
		private volatile EventState state = UnscheduledEvent.getInstance();

		/**
		 * Both arguments are checked here because the state objects call back into scheduler and
		 * runnable without further null checks.
		 */
		private EventContext(@Nonnull final Scheduler eventScheduler, @Nonnull final Runnable eventRunnable) {
			scheduler = Validate.notNull(eventScheduler, "'eventScheduler' must not be null");
			runnable = Validate.notNull(eventRunnable, "'eventRunnable' must not be null");
		}

		@Override
		public void cancel() {
			// Delegates to the current state object, so cancelling an unscheduled event only logs
			// and changes nothing.
			state.cancel(this);
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit) {
			// Scheduling while already scheduled replaces the pending task instead of adding a
			// second one, because the scheduled state cancels its future first.
			state.schedule(delay, timeUnit, this);
		}

		/**
		 * Schedules this event's runnable.
		 *
		 * @param delay the delay in the given unit until execution
		 * @param timeUnit the unit of the delay
		 * @return the future referencing the scheduled task
		 */
		@Nonnull
		private Future<?> scheduleRunnable(@Nonnegative final long delay, @Nonnull final TimeUnit timeUnit) {
			return scheduler.schedule(runnable, delay, timeUnit);
		}

		private void setState(@Nonnull final EventState newState) {
			state = newState;
			LOG.trace("Event '{}' switched to state '{}'", runnable, newState);
		}

		@Override
		public String toString() {
			return String.format("%s{state='%s',event='%s'}", getClass().getSimpleName(), state, runnable);
		}
	}

	/**
	 * Armed state: holds the future of the pending run; the field is reassigned on reschedule, so
	 * the state object stays the same while the task changes.
	 */
	private static final class ScheduledEvent implements EventState {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(UnscheduledEvent.class);

		@Nonnull
		private volatile Future<?> future;

		private ScheduledEvent(@Nonnull final Future<?> scheduledFuture) {
			future = scheduledFuture;
		}

		@Override
		public void cancel(@Nonnull final EventContext context) {
			// A finished future is not cancelled again; either way the event returns to the
			// unscheduled state so a later schedule call starts fresh.
			if (future.isDone()) {
				LOG.debug("Scheduled event task already done");
			} else {
				// Passing true interrupts the runnable if it is already running.
				future.cancel(true);
				LOG.debug("Canceled scheduled event");
			}
			context.setState(UnscheduledEvent.getInstance());
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit,
				@Nonnull final EventContext context) {
			// The old task is cancelled before the new one is scheduled, so at most one pending
			// run exists per event.
			if (!future.isDone()) {
				future.cancel(true);
			}
			future = context.scheduleRunnable(delay, timeUnit);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Stateless unarmed state shared by all events as a single enum constant.
	 */
	private enum UnscheduledEvent implements EventState {

		INSTANCE;

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(UnscheduledEvent.class);

		@Nonnull
		private static EventState getInstance() {
			return INSTANCE;
		}

		@Override
		public void cancel(@Nonnull final EventContext context) {
			LOG.debug("Ignoring cancel request for unscheduled event '{}'", context.runnable);
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit,
				@Nonnull final EventContext context) {
			// The task is scheduled before the state switch, so if scheduling throws, the event
			// stays unscheduled.
			final ScheduledEvent state = new ScheduledEvent(context.scheduleRunnable(delay, timeUnit));
			context.setState(state);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * The state of an event, indicating if the event is armed or not.
	 */
	private interface EventState {

		/**
		 * Called when the event should be cancelled if applicable.
		 *
		 * @param context the context to cancel the event in
		 */
		void cancel(@Nonnull EventContext context);

		/**
		 * Schedule (or reschedule) the event context.
		 *
		 * @param delay the delay in the given unit until the event occurs
		 * @param timeUnit the unit of the given delay
		 * @param context the context to schedule the event in
		 */
		void schedule(long delay, @Nonnull TimeUnit timeUnit, @Nonnull EventContext context);
	}

	/**
	 * The scheduler to use for occurring events.
	 */
	@Nonnull
	private final Scheduler scheduler;

	/**
	 * Creates an new factory for events.
	 *
	 * @param schedulerForEvents the scheduler that triggers the events
	 */
	public EventScheduler(@Nonnull final Scheduler schedulerForEvents) {
		scheduler = Validate.notNull(schedulerForEvents, "'schedulerForEvents' must not be null");
	}

	@Nonnull
	@Override
	public Event create(@Nonnull final Runnable runnable) {
		Validate.notNull(runnable, "'runnable' must not be null");
		return new EventContext(scheduler, runnable);
	}
}

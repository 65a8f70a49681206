/*
 * Turns runnables into reschedulable, cancellable events on one shared Scheduler. create wraps
 * each runnable in its own EventContext, which forwards cancel and schedule to its current state
 * object: UnscheduledEvent submits the runnable and moves the context to a ScheduledEvent holding
 * the returned future, while ScheduledEvent replaces or cancels that future, cancel moving the
 * context back. The classes are marked not thread-safe, so each event should be driven from one
 * thread at a time.
 */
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
 *
 * @NotThreadSafe
 */
public final class EventScheduler implements EventFactory {

	@Nonnull
	private final Scheduler scheduler;

	/**
	 * Used as a connector between {@link EventScheduler} and {@link EventState}, handles events state
	 * and orchestrates scheduling of {@link #runnable}.
	 *
	 * @NotThreadSafe
	 */
	private static final class EventContext implements Event {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(EventContext.class);

		@Nonnull
		private final Scheduler scheduler;

		@Nonnull
		private final Runnable runnable;

		/**
		 * Every new context starts in the shared unscheduled state; only state objects replace it
		 * via setState, so cancel before any schedule just logs.
		 */
		@Nonnull
		private volatile EventState state = UnscheduledEvent.getInstance();

		//** Not part of the public API *//

		private EventContext(@Nonnull final Scheduler eventScheduler, @Nonnull final Runnable eventRunnable) {
			this.scheduler = Validate.notNull(eventScheduler, "'eventScheduler' must not be null");
			this.runnable = Validate.notNull(eventRunnable, "'eventRunnable' must not be null");
		}

		@Override
		public void cancel() {
			state.cancel(this);
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit) {
			state.schedule(delay, timeUnit, this);
		}

		@Override
		public String toString() {
			return String.format("%s{state='%s',event='%s'}", this.getClass().getSimpleName(), state, runnable);
		}

		//** Only for State implementations *//

		@Nonnull
		private Future<?> scheduleRunnable(@Nonnegative final long delay, @Nonnull final TimeUnit timeUnit) {
			// Each call submits the same runnable again; the calling state keeps the returned
			// future so it can cancel it later.
			return scheduler.schedule(runnable, delay, timeUnit);
		}

		//Should only run in EventState implementations => Handle with care!
		private void setState(@Nonnull final EventState newState) {
			// ScheduledEvent.schedule does not call this, since it swaps its own future and the
			// state object stays the same.
			this.state = newState;
			LOG.trace("Event '{}' switched to state '{}'", runnable, newState);
		}
	}

	private interface EventState {

		void cancel(@Nonnull EventContext context);

		void schedule(long delay, @Nonnull TimeUnit timeUnit, @Nonnull EventContext context);
	}

	private static final class ScheduledEvent implements EventState {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(UnscheduledEvent.class);

		/**
		 * Reassigned on every reschedule, so one ScheduledEvent instance serves an event through
		 * any number of schedule calls until cancel.
		 */
		@Nonnull
		private volatile Future<?> future;

		private ScheduledEvent(@Nonnull final Future<?> scheduledFuture) {
			this.future = scheduledFuture;
		}

		@Override
		public void cancel(@Nonnull final EventContext context) {
			// A finished run leaves the context in this state, so cancel then only logs before
			// resetting.
			if (future.isDone()) {
				LOG.debug("Scheduled event task already done");
			} else {
				// Passing true also interrupts the runnable if it is already executing, not only a
				// pending run.
				future.cancel(true);
				LOG.debug("Canceled scheduled event");
			}
			context.setState(UnscheduledEvent.getInstance());
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit, @Nonnull final EventContext context) {
			// Rescheduling replaces instead of adding: schedule with 5 seconds then schedule with
			// 1 second cancels the first future, so one run happens after about 1 second, not two.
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

	private static final class UnscheduledEvent implements EventState {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(UnscheduledEvent.class);

		/**
		 * Stateless, so this one instance is shared by all contexts of all schedulers.
		 */
		@Nonnull
		private static final EventState INSTANCE = new UnscheduledEvent();

		@Nonnull
		private static EventState getInstance() {
			return INSTANCE;
		}

		@Override
		public void cancel(@Nonnull final EventContext context) {
			// Nothing to cancel; the context stays unscheduled.
			LOG.warn("Ignoring cancel request for unscheduled event");
		}

		@Override
		public void schedule(final long delay, @Nonnull final TimeUnit timeUnit, @Nonnull final EventContext context) {
			// The runnable is submitted before the state switch, so if scheduling throws the
			// context remains unscheduled.
			final EventState state = new ScheduledEvent(context.scheduleRunnable(delay, timeUnit));
			context.setState(state);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Creates a new instance of {@link EventScheduler}, delegates
	 * all calls and created events to the provided {@link Scheduler}
	 * instance.
	 *
	 * @param schedulerForEvents scheduler of all events created by the current instance
	 */
	public EventScheduler(@Nonnull final Scheduler schedulerForEvents) {
		this.scheduler = Validate.notNull(schedulerForEvents, "'schedulerForEvents' must not be null");
	}

	@Override
	@Nonnull
	public Event create(@Nonnull final Runnable runnable) {
		Validate.notNull(runnable, "'runnable' must not be null");
		// Nothing is scheduled yet; the runnable runs only after schedule is called on the
		// returned event.
		return new EventContext(scheduler, runnable);
	}
}

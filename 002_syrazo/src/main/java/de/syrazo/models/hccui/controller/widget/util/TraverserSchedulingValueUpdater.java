/*
 * Runs a RoomSwitcher on a shared scheduler and forwards device value updates to it, under a small
 * state machine held in the state field. It begins stopped, where updates and close are ignored.
 * Start schedules switchRoom and moves to the scheduled state, which forwards updates to
 * processValueUpdates. Close in that state cancels the schedule, closes the switcher and moves to
 * the closed state, where every call is ignored. Each public method is synchronized and delegates
 * to the current state, passing this object so a state can replace itself through setState.
 */
package de.syrazo.models.hccui.controller.widget.util;

import static java.util.Objects.requireNonNull;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TraverserSchedulingValueUpdater internally uses a state machine to vary its behavior.
 */
public class TraverserSchedulingValueUpdater implements ValueUpdater {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(TraverserSchedulingValueUpdater.class);

	/**
	 * Current state; it is replaced only through setState, so every transition is logged at trace
	 * level.
	 */
	@Nonnull
	private UpdaterState state;

	public TraverserSchedulingValueUpdater(@Nonnull final Duration traversalTimeout, @Nonnull final EnvironmentElement environment,
			@Nonnull final Scheduler sharedScheduler, @Nonnull final RoomSwitcher traverser) {
		requireNonNull(traversalTimeout, "'traversalTimeout' must not be null");
		requireNonNull(environment, "'environment' must not be null");
		requireNonNull(sharedScheduler, "'sharedScheduler' must not be null");
		requireNonNull(traverser, "'traverser' must not be null");

		// Starts in the stopped state, which keeps the constructor arguments until start is
		// called.
		this.state = new StoppendState(traversalTimeout, environment, sharedScheduler, traverser);
	}

	@Override
	public final synchronized void close() {
		this.state.close(this);
	}

	@Override
	public final synchronized void updateValues(@Nonnull final Set<DeviceElement> newValueDevices,
			@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
		requireNonNull(newValueDevices, "'newValueDevices' must not be null");
		requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");
		this.state.updateValues(this, newValueDevices, deviceWidgetPredicates);
	}

	/**
	 * Synchronized like its callers; Java monitors are reentrant, so states can call it while a
	 * public method already holds the lock.
	 */
	private synchronized void setState(@Nonnull final UpdaterState newState) {
		LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	@Override
	public final synchronized void start() {
		this.state.start();
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
	}

	private interface UpdaterState {
		void updateValues(@Nonnull final TraverserSchedulingValueUpdater context, @Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates);

		void close(@Nonnull final TraverserSchedulingValueUpdater context);

		void start();
	}

	/**
	 * Non-static inner class, so start can call the enclosing setState directly instead of going
	 * through a context argument.
	 */
	private final class StoppendState implements UpdaterState {

		@Nonnull
		private final Duration interval;
		@Nonnull
		private final EnvironmentElement environment;
		@Nonnull
		private final Scheduler scheduler;
		@Nonnull
		private final RoomSwitcher roomSwitcher;

		StoppendState(@Nonnull final Duration pInterval, @Nonnull final EnvironmentElement element,
				@Nonnull final Scheduler sharedScheduler, @Nonnull final RoomSwitcher switcher) {
			this.interval = requireNonNull(pInterval, "'pInterval' must not be null");
			this.environment = requireNonNull(element, "'element' must not be null");
			this.scheduler = requireNonNull(sharedScheduler, "'sharedScheduler' must not be null");
			this.roomSwitcher = requireNonNull(switcher, "'switcher' must not be null");
		}

		@Override
		public void start() {
			// Schedules switchRoom with an initial delay of 0 and the interval converted to
			// milliseconds, so a 30 second Duration becomes 30000. The returned future goes to the
			// next state so that close can cancel it.
			ScheduledFuture<?> scheduledFuture = scheduler
					.scheduleWithFixedDelay(roomSwitcher::switchRoom, 0, this.interval.toMillis(), TimeUnit.MILLISECONDS);
			setState(new ScheduledState(scheduledFuture, roomSwitcher));
		}

		@Override
		public String toString() {
			return "NO_STARTED";
		}

		@Override
		public void updateValues(@Nonnull final TraverserSchedulingValueUpdater context, @Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
			//should do nothing
		}

		@Override
		public void close(@Nonnull final TraverserSchedulingValueUpdater context) {
			//should do nothing
		}
	}

	/**
	 * Holds the running schedule. Its start is a no-op, so a second start call does not schedule
	 * the switcher again.
	 */
	private static final class ScheduledState implements UpdaterState {
		@Nonnull
		private final ScheduledFuture<?> scheduledFuture;
		@Nonnull
		private final RoomSwitcher roomTraverser;

		private ScheduledState(@Nonnull final ScheduledFuture<?> future, @Nonnull final RoomSwitcher traverser) {
			this.scheduledFuture = future;
			this.roomTraverser = traverser;
		}

		@Override
		public void updateValues(@Nonnull final TraverserSchedulingValueUpdater context, @Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
			this.roomTraverser.processValueUpdates(newValueDevices, deviceWidgetPredicates);
		}

		@Override
		public void close(@Nonnull final TraverserSchedulingValueUpdater context) {
			// Passing true to cancel lets a running switchRoom be interrupted, as the Future
			// contract defines.
			this.scheduledFuture.cancel(true);
			try {
				roomTraverser.close();
			} catch (Exception e) {
				LOGGER.error("Could not close room traverser '{}': {}", this.roomTraverser, e.getMessage());
			}
			// Reached even when closing the switcher throws, so a later close finds the closed
			// state and does nothing more.
			context.setState(ClosedState.INSTANCE);
		}

		@Override
		public String toString() {
			return "SCHEDULED";
		}

		@Override
		public void start() {
			//should do nothing
		}
	}

	/**
	 * Single shared terminal state with no fields, in which all three operations are no-ops.
	 */
	private enum ClosedState implements UpdaterState {
		INSTANCE;

		@Override
		public String toString() {
			return "CLOSED";
		}

		@Override
		public void updateValues(@Nonnull final TraverserSchedulingValueUpdater context, @Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
			//should do nothing
		}

		@Override
		public void close(@Nonnull final TraverserSchedulingValueUpdater context) {
			//should do nothing
		}

		@Override
		public void start() {
			//should do nothing
		}
	}
}

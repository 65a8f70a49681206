/*
 * Models a weekly recurring span, set by a start day, a start time and a duration, that tells
 * attached observers when it begins and when it has passed once it is started on a Scheduler. The
 * public start and stop calls go to a state object. The stopped state fires onBegin at once if the
 * span is already running, schedules two fixed-rate weekly tasks, and swaps in a started state
 * that holds their futures. Stopping cancels both futures and restores the stopped state. Overlap
 * and merge checks place intervals on a minutes-since-Monday scale and shift one side by a week to
 * handle spans that cross Sunday midnight.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.service.heating.rest.api.heating.id.IdentifierProvider;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Interval implements HeatingComponent {
	/**
	 * Both methods return false when the call has no effect in the current state, so
	 * Interval.start and Interval.stop report whether anything changed.
	 */
	private interface PlanState {
		boolean start(@Nonnull final Interval context, @Nonnull final Scheduler scheduler);

		boolean stop(@Nonnull final Interval context);
	}

	public static final class IntervalBuilder {
		@Nonnull
		private final String identifier;
		@Nonnull
		private DayOfWeek   startDay;
		@Nonnull
		private LocalTime   startTime;
		@Nonnull
		private Duration    duration;

		/**
		 * Defaults to the current weekday and time of day, a one-hour duration, and a fresh
		 * identifier from IdentifierProvider.
		 */
		public IntervalBuilder() {
			this(IdentifierProvider.getInstance().getUniqueIdentifier());
		}

		public IntervalBuilder(@Nonnull final String intervalIdentifier) {
			Objects.requireNonNull(intervalIdentifier, "'intervalIdentifier' must not be null");
			final LocalDateTime currentTime = LocalDateTime.now();
			this.startDay = currentTime.getDayOfWeek();
			this.startTime = currentTime.toLocalTime();
			this.duration = Duration.ofHours(1);
			this.identifier = intervalIdentifier;
		}

		/**
		 * Copies every setting of base, including its identifier; merge relies on this to keep the
		 * earlier interval's day, start and identifier while replacing only the duration.
		 */
		public IntervalBuilder(@Nonnull final Interval base) {
			Objects.requireNonNull(base, "'base' must not be null");
			this.startDay = base.day;
			this.startTime = base.start;
			this.duration = base.duration;
			this.identifier = base.identifier;
		}

		@Nonnull
		public IntervalBuilder withStartDay(@Nonnull final DayOfWeek intervalStartDay) {
			Objects.requireNonNull(intervalStartDay, "'intervalStartDay' must not be null");
			this.startDay = intervalStartDay;
			return this;
		}

		@Nonnull
		public IntervalBuilder withStartTime(@Nonnull final LocalTime time) {
			Objects.requireNonNull(time, "'time' must not be null");
			this.startTime = time;
			return this;
		}

		@Nonnull
		public IntervalBuilder withDuration(@Nonnull final Duration heatingDuration) {
			Objects.requireNonNull(heatingDuration, "'heatingDuration' must not be null");
			this.duration = heatingDuration;
			return this;
		}

		@Nonnull
		public Interval build() {
			return new Interval(this);
		}
	}

	@Nonnull
	private static final Logger               LOGGER            = LoggerFactory.getLogger(Interval.class);

	/**
	 * Seven days, which is 10080 minutes; adding it moves an interval one week later so that a
	 * span crossing Sunday midnight can be compared with spans early in the week.
	 */
	private static final long                 WEEK_IN_MINUTES   = ChronoUnit.WEEKS.getDuration().toMinutes();

	/**
	 * The scheduled tasks iterate this set on scheduler threads while attach and detach may change
	 * it; a copy-on-write set allows both without concurrent modification errors.
	 */
	@Nonnull
	private final Set<IntervalObserver>       observers         = new CopyOnWriteArraySet<>();

	@Nonnull
	private final String                      identifier;
	@Nonnull
	private final Duration                    duration;
	@Nonnull
	private final DayOfWeek                   day;
	@Nonnull
	private final LocalTime                   start;

	/**
	 * Replaced only through setState, which runs while start or stop already hold this instance's
	 * lock.
	 */
	@Nonnull
	private PlanState                         state             = StoppedState.INSTANCE;

	private enum StoppedState implements PlanState {
		INSTANCE;

		@Override
		public boolean start(@Nonnull final Interval context, @Nonnull final Scheduler scheduler) {
			final LocalDateTime currentTime = LocalDateTime.now();
			// The weekly start task will not fire again until next week, so a span already in
			// progress gets its onBegin here. Example: started on Monday at 10:30 for Monday 10:00
			// + 1h, the next start is the following Monday 10:00 and the next end is today at
			// 11:00, so onPassed fires first.
			if (context.isActive(currentTime)) {
				context.observers.forEach(IntervalObserver::onBegin);
			}
			// Both delays are zero or positive, because getNextStart and getNextEnd move to the
			// next week whenever the computed instant lies before currentTime.
			final Duration delayNextStart = Duration.between(currentTime, context.getNextStart(currentTime));
			final Duration delayNextEnd = Duration.between(currentTime, context.getNextEnd(currentTime));
			final ScheduledFuture<?> startFuture = scheduleWeekly(scheduler, () -> context.observers.forEach(IntervalObserver::onBegin),
				delayNextStart);
			final ScheduledFuture<?> endFuture = scheduleWeekly(scheduler, () -> context.observers.forEach(IntervalObserver::onPassed),
				delayNextEnd);
			context.setState(new StartedState(startFuture, endFuture));
			return true;
		}

		@Nonnull
		private static ScheduledFuture<?> scheduleWeekly(@Nonnull final Scheduler scheduler, @Nonnull final Runnable runnable,
				@Nonnull final Duration delay) {
			// The first run comes after delay and later runs come every seven days, measured in
			// milliseconds.
			return scheduler.scheduleAtFixedRate(runnable, delay.toMillis(), ChronoUnit.WEEKS.getDuration().toMillis(), TimeUnit.MILLISECONDS);
		}

		@Override
		public boolean stop(@Nonnull final Interval context) {
			return false;
		}

		@Nonnull
		@Override
		public String toString() {
			return "STOPPED";
		}
	}

	private static final class StartedState implements PlanState {
		@Nonnull
		private final ScheduledFuture<?> comfortTemperatureFuture;
		@Nonnull
		private final ScheduledFuture<?> idleTemperatureFuture;

		private StartedState(@Nonnull final ScheduledFuture<?> executionFuture, @Nonnull final ScheduledFuture<?> revocationFuture) {
			this.comfortTemperatureFuture = executionFuture;
			this.idleTemperatureFuture = revocationFuture;
		}

		@Override
		public boolean start(@Nonnull final Interval context, @Nonnull final Scheduler scheduler) {
			return false;
		}

		@Override
		public boolean stop(@Nonnull final Interval context) {
			// cancel(true) also interrupts a notification that is running at that moment.
			this.comfortTemperatureFuture.cancel(true);
			this.idleTemperatureFuture.cancel(true);
			context.setState(StoppedState.INSTANCE);
			return true;
		}

		@Nonnull
		@Override
		public String toString() {
			return "STARTED";
		}
	}

	private Interval(@Nonnull final IntervalBuilder builder) {
		this.identifier = builder.identifier;
		this.day = builder.startDay;
		this.start = builder.startTime;
		this.duration = builder.duration;
	}

	/**
	 * Reentrant: the state objects call this while start or stop already hold the same lock.
	 */
	private synchronized void setState(@Nonnull final PlanState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	@Override
	public synchronized boolean start(@Nonnull final Scheduler scheduler) {
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		return this.state.start(this, scheduler);
	}

	@Override
	public synchronized boolean stop() {
		return this.state.stop(this);
	}

	@Override
	public void accept(@Nonnull final HeatingComponentVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}

	@Nonnull
	public String getIdentifier() {
		return this.identifier;
	}

	@Nonnull
	public Duration getDuration() {
		return this.duration;
	}

	@Nonnull
	public DayOfWeek getDay() {
		return this.day;
	}

	@Nonnull
	public LocalTime getStartTime() {
		return this.start;
	}

	@Nonnull
	private LocalDateTime getNextStart(@Nonnull final LocalDateTime time) {
		// Moves to this.day on or after time, then sets the start clock time. If the result is
		// still earlier, the weekday matched but the clock time has already passed. Example: at
		// Wednesday 12:00, a Wednesday 08:00 interval yields next Wednesday 08:00.
		final LocalDateTime adjustedTime = time.with(TemporalAdjusters.nextOrSame(this.day)).with(start);
		return adjustedTime.isBefore(time) ? adjustedTime.plusWeeks(1) : adjustedTime;
	}

	@Nonnull
	private LocalDateTime getNextEnd(@Nonnull final LocalDateTime time) {
		// The end is computed from the most recent start plus the duration, not from getNextStart.
		// For a period in progress, the end therefore comes before the next start.
		final LocalDateTime end = time.with(TemporalAdjusters.previousOrSame(this.day)).with(start).plus(this.duration);
		// Example: interval Wednesday 08:00 + 2h. At Wednesday 09:00 the end is today 10:00. At
		// Wednesday 12:00 that end has passed, so the result is next Wednesday 10:00.
		return end.isBefore(time) ? end.plusWeeks(1) : end;
	}

	public boolean isActive(@Nonnull final ChronoLocalDateTime<LocalDate> time) {
		// Uses the latest start on or before time; for a Sunday interval checked on Monday 01:00,
		// this is yesterday's start. Both bounds are inclusive, so Monday 10:00 + 1h counts as
		// active at 10:00 and at 11:00.
		final ChronoLocalDateTime<LocalDate> executionStart = time.with(TemporalAdjusters.previousOrSame(this.day)).with(this.start);
		final ChronoLocalDateTime<LocalDate> executionEnd = executionStart.plus(this.duration);
		return (executionStart.isBefore(time) || executionStart.isEqual(time)) && (executionEnd.isAfter(time) || executionEnd.isEqual(time));
	}

	@Nonnull
	public Optional<Interval> merge(@Nonnull final Interval other) {
		Objects.requireNonNull(other, "'other' must not be null");
		// overlaps uses inclusive bounds, so intervals that merely touch are merged too.
		if (!this.overlaps(other)) {
			LOGGER.trace("Refusing to merge intervals: Interval '{}' does not overlap interval '{}'.", this, other);
			return Optional.empty();
		}
		// Starts lie in 0..10079, while ends may run past 10080 when a span crosses Sunday
		// midnight.
		final long startTimeMinutes = this.asMinutesSinceMonday();
		final long otherStartTimeMinutes = other.asMinutesSinceMonday();
		final long endTimeMinutes = startTimeMinutes + this.duration.toMinutes();
		final long otherEndTimeMinutes = otherStartTimeMinutes + other.duration.toMinutes();
		// Tries three placements in turn: both unshifted, this shifted a week later, and other
		// shifted a week later. The first placement whose spans touch is merged.
		if (liesWithin(startTimeMinutes, endTimeMinutes, otherStartTimeMinutes, otherEndTimeMinutes)) {
			return Optional.of(this.merge(other, startTimeMinutes, endTimeMinutes, otherStartTimeMinutes, otherEndTimeMinutes));
		}
		final long shiftedStartTimeMinutes = startTimeMinutes + WEEK_IN_MINUTES;
		final long shiftedEndTimeMinutes = shiftedStartTimeMinutes + this.duration.toMinutes();
		if (liesWithin(shiftedStartTimeMinutes, shiftedEndTimeMinutes, otherStartTimeMinutes, otherEndTimeMinutes)) {
			return Optional.of(this.merge(other, shiftedStartTimeMinutes, shiftedEndTimeMinutes, otherStartTimeMinutes, otherEndTimeMinutes));
		}
		// Reached only after overlaps succeeded, so the result is returned without a check.
		// Example: this is Sunday 23:00 (10020) + 2h, ending at 10140; other is Monday 00:30 (30)
		// + 1h, which shifts to 10110..10170.
		final long shiftedOtherStartTimeMinutes = otherStartTimeMinutes + WEEK_IN_MINUTES;
		final long shiftedOtherEndTimeMinutes = shiftedOtherStartTimeMinutes + other.duration.toMinutes();
		return Optional.of(
			this.merge(other, startTimeMinutes, endTimeMinutes, shiftedOtherStartTimeMinutes, shiftedOtherEndTimeMinutes));
	}

	public boolean overlaps(@Nonnull final Interval other) {
		Objects.requireNonNull(other, "'other' must not be null");
		final long startTimeMinutes = this.asMinutesSinceMonday();
		final long endTimeMinutes = startTimeMinutes + this.duration.toMinutes();
		final long otherStartTimeMinutes = other.asMinutesSinceMonday();
		// Four cases: either start lies inside the other span, or one interval moved a week later
		// starts before the other's end, which happens when the other span runs past the end of
		// the week.
		if (startTimeMinutes <= otherStartTimeMinutes && otherStartTimeMinutes <= endTimeMinutes) {
			LOGGER.trace("Interval '{}' and '{}' overlap: Interval '{}' starts within interval '{}'.", this, other, this, other);
			return true;
		}
		final long otherEndTimeMinutes = otherStartTimeMinutes + other.duration.toMinutes();
		if (otherStartTimeMinutes <= startTimeMinutes && startTimeMinutes <= otherEndTimeMinutes) {
			LOGGER.trace("Interval '{}' and '{}' overlap: Interval '{}' starts within interval '{}'.", this, other, other, this);
			return true;
		}
		if (startTimeMinutes + WEEK_IN_MINUTES <= otherEndTimeMinutes) {
			LOGGER.trace("Interval '{}' and '{}' overlap: Interval '{}' starts within interval '{}'.", this, other, this, other);
			return true;
		}
		if (otherStartTimeMinutes + WEEK_IN_MINUTES <= endTimeMinutes) {
			LOGGER.trace("Interval '{}' and '{}' overlap: Interval '{}' starts within interval '{}'.", this, other, other, this);
			return true;
		}
		return false;
	}

	private long asMinutesSinceMonday() {
		// Monday has the value 1, so Monday 00:00 maps to 0 and Sunday 23:59 maps to 10079.
		final Duration dayOffset = Duration.ofDays(day.getValue() - 1);
		return dayOffset.plus(Duration.between(LocalTime.MIDNIGHT, start)).toMinutes();
	}

	private static boolean liesWithin(final long leftStart, final long leftEnd, final long rightStart, final long rightEnd) {
		// True if either end of the right span falls inside the left span, or the right span
		// contains the left span, bounds included.
		return leftStart <= rightStart && leftEnd >= rightStart || leftStart <= rightEnd && leftEnd >= rightEnd
			|| rightStart <= leftStart && rightEnd >= leftStart;
	}

	@Nonnull
	private Interval merge(@Nonnull final Interval other, final long startTimeMinutes, final long endTimeMinutes,
			final long otherStartTimeMinutes, final long otherEndTimeMinutes) {
		final IntervalBuilder mergedIntervalBuilder;
		// The builder copies whichever interval starts first, and this interval wins ties.
		// Continuing the Sunday example, 10020 ≤ 10110, so this interval's Sunday 23:00 start is
		// kept.
		if (startTimeMinutes <= otherStartTimeMinutes) {
			mergedIntervalBuilder = new IntervalBuilder(this);
		} else {
			mergedIntervalBuilder = new IntervalBuilder(other);
		}
		mergedIntervalBuilder.withDuration(computeLongestDuration(startTimeMinutes, otherStartTimeMinutes, endTimeMinutes, otherEndTimeMinutes));
		return mergedIntervalBuilder.build();
	}

	@Nonnull
	private static Duration computeLongestDuration(final long startTimeMinutes, final long otherStartTimeMinutes, final long endTimeMinutes,
			final long otherEndTimeMinutes) {
		// The span runs from the earliest start to the latest end: max(10140, 10170) − 10020 = 150
		// minutes in the Sunday example.
		return Duration.ofMinutes(Math.max(endTimeMinutes, otherEndTimeMinutes) - Math.min(startTimeMinutes, otherStartTimeMinutes));
	}

	public boolean startsAtMidnight() {
		return this.start.equals(LocalTime.MIDNIGHT);
	}

	public boolean endsAtMidnight() {
		// LocalTime arithmetic wraps around the day, so 22:00 plus 2h and 22:00 plus 26h both end
		// at midnight.
		return this.start.plus(this.duration).equals(LocalTime.MIDNIGHT);
	}

	public synchronized boolean attach(@Nonnull final IntervalObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		// Returns false if the observer was already attached.
		return this.observers.add(observer);
	}

	public synchronized boolean detach(@Nonnull final IntervalObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return this.observers.remove(observer);
	}

	@Override
	public String toString() {
		return String.format("%s{duration=%s, day=%s, start=%s, state=%s}",
			this.getClass().getSimpleName(), this.duration, this.day, this.start, this.state);
	}
}

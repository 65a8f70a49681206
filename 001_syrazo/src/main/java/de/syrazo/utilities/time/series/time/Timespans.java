package de.syrazo.utilities.time.series.time;

import java.util.Calendar;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Timespans generates the timespans that are commonly used by the series implementations.
 * <p>
 * All implementations of this class use internally <a href="http://en.wikipedia.org/wiki/Coordinated_Universal_Time">UTC</a>.
 * Thereby no local (or daylight saving) issues enter the game.
 */
public final class Timespans {
	
	/** The logger used by this class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(Timespans.class);
	
	/** The number of hours in a half day. */
	private static final int HOURS_HALF_DAY = 12;
	
	/** The number of minutes in a quarter hour. */
	private static final int QUARTER_HOUR_MINUTES = 15;
	
	/** The number of minutes in a half hour. */
	private static final int HALF_HOUR_MINUTES = 30;
	
	/**
	 * The constructor throws so that even reflective instantiation of this static factory holder
	 * fails.
	 */
	private Timespans() {
		throw new UnsupportedOperationException("Factory class");
	}

	/**
	 * Provides the timespan of the second the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired second.
	 *
	 * @return A second timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideSecond(final long daytimeInMillis) {
		// Negative times are rejected here, so every span built below starts at or after the
		// epoch.
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		// A fresh calendar per call keeps these static methods free of shared mutable state; it is
		// pinned to UTC so no daylight saving shift can stretch or shrink a span.
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		// Truncating to the whole second gives the inclusive start, e.g. 1500 becomes 1000.
		utcCalendar.set(Calendar.MILLISECOND, 0);

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.SECOND, +1);

		// The end is inclusive, one millisecond before the next span starts, e.g. a start of 1000
		// gives an end of 1999.
		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the minute the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired minute.
	 *
	 * @return A minute timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideMinute(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		// The fields are cleared from the smallest upwards to get the minute start; the later get
		// and add calls apply all pending sets together.
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.MINUTE, +1);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the quarter hour the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired quarter hour.
	 *
	 * @return A quarter hour timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideQuarterHour(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		
		// The minute is read only after seconds and millis are cleared, so the aligned start lands
		// exactly on a quarter boundary.
		final int passedMinute = utcCalendar.get(Calendar.MINUTE);
		// Rounding down to a multiple of 15, e.g. minute 37 becomes 30, so the span runs 30:00.000
		// to 44:59.999.
		utcCalendar.set(Calendar.MINUTE, passedMinute - (passedMinute % Timespans.QUARTER_HOUR_MINUTES));

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.MINUTE, +Timespans.QUARTER_HOUR_MINUTES);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the half hour the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired half hour.
	 *
	 * @return A half hour timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideHalfHour(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		
		final int passedMinute = utcCalendar.get(Calendar.MINUTE);
		// Rounding down to a multiple of 30, e.g. minute 47 becomes 30 and minute 12 becomes 0.
		utcCalendar.set(Calendar.MINUTE, passedMinute - (passedMinute % Timespans.HALF_HOUR_MINUTES));

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.MINUTE, +Timespans.HALF_HOUR_MINUTES);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the hour the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired hour.
	 *
	 * @return A hour timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideHour(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);

		final long startTime = utcCalendar.getTimeInMillis();
		// Adding one hour of day rolls into the next day when needed, e.g. 23:00 gives an end of
		// 23:59:59.999.
		utcCalendar.add(Calendar.HOUR_OF_DAY, +1);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the half day the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired half day.
	 *
	 * @return A half day timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideHalfDay(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);
		
		final int passedHour = utcCalendar.get(Calendar.HOUR_OF_DAY);
		// Hours 0 to 11 map to 0 and hours 12 to 23 map to 12, so every day splits into exactly
		// two halves.
		utcCalendar.set(Calendar.HOUR_OF_DAY, passedHour - (passedHour % Timespans.HOURS_HALF_DAY));

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.HOUR_OF_DAY, +Timespans.HOURS_HALF_DAY);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the timespan of the day the time passed lays in.
	 *
	 * @param daytimeInMillis Any time in the desired day.
	 *
	 * @return A day timespan that covers the time passed.
	 *
	 * @throws IllegalArgumentException Thrown if <code>daytimeInMillis</code> is negative.
	 */
	public static Timespan provideDay(final long daytimeInMillis) {
		Validate.isTrue(daytimeInMillis >= 0, "daytimeInMillis must be >= 0", daytimeInMillis);
		
		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(daytimeInMillis);
		
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);
		utcCalendar.set(Calendar.HOUR_OF_DAY, 0);

		final long startTime = utcCalendar.getTimeInMillis();
		// Adding to the day field rolls over month and year ends; in UTC each day is exactly
		// 86400000 ms long.
		utcCalendar.add(Calendar.DAY_OF_MONTH, +1);

		final long endTime = utcCalendar.getTimeInMillis() - 1;
		LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}
	
	/**
	 * Provides the week the timestamp occurred in.
	 *
	 * @param weekTimeInMillis The point in time for which the week is required.
	 *
	 * @return The week in which the <code>weekTimeInMillis</code> occurred.
	 *
	 * @throws IllegalArgumentException When <code>weekTimeInMillis</code> is negative.
	 */
	public static Timespan provideWeek(final long weekTimeInMillis) {
		Validate.isTrue(weekTimeInMillis >= 0, "weekTimeInMillis must be >= 0", weekTimeInMillis);

		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(weekTimeInMillis);
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);
		utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
		// The first day of the week must be Monday before DAY_OF_WEEK is set, or a Sunday would
		// resolve into the following week instead of the week before.
		utcCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		// Setting Monday can move the start before the given day, e.g. a Wednesday maps back to
		// that week's Monday at 00:00.
		utcCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		final long startTime = utcCalendar.getTimeInMillis();
		// At the epoch the Monday lies before 0; the UnmodifiableTimespan check then throws for
		// those first days even though the input passed validation.
		utcCalendar.add(Calendar.WEEK_OF_YEAR, +1);
		final long endTime = utcCalendar.getTimeInMillis() - 1l;

		LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime, weekTimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}
	
	/**
	 * Provides the month the timestamp occurred in.
	 *
	 * @param monthTimeInMillis The point in time for which the month is required.
	 * @return The month timespan in which the <code>monthTimeInMillis</code> occurred.
	 *
	 * @throws IllegalArgumentException When <code>monthTimeInMillis</code> is negative.
	 */
	public static Timespan provideMonth(final long monthTimeInMillis) {
		Validate.isTrue(monthTimeInMillis >= 0, "monthTimeInMillis must be >= 0", monthTimeInMillis);

		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(monthTimeInMillis);
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);
		utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
		// Day 1 is set after the time fields, so the start is midnight on the first of the month.
		utcCalendar.set(Calendar.DAY_OF_MONTH, 1);

		final long startTime = utcCalendar.getTimeInMillis();
		// Adding a month follows the real month length, so February ends on the 28th or the 29th.
		utcCalendar.add(Calendar.MONTH, +1);
		final long endTime = utcCalendar.getTimeInMillis() - 1;

		LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime, monthTimeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}

	/**
	 * Provides the year the timestamp occurred in.
	 *
	 * @param timeInMillis The point in time for which the year is required.
	 * @return The year timespan in which the <code>timeInMillis</code> occurred.
	 *
	 * @throws IllegalArgumentException When <code>timeInMillis</code> is negative.
	 */
	public static Timespan provideYear(final long timeInMillis) {
		Validate.isTrue(timeInMillis >= 0, "timeInMillis must be >= 0", timeInMillis);

		final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
		utcCalendar.setTimeInMillis(timeInMillis);
		utcCalendar.set(Calendar.MILLISECOND, 0);
		utcCalendar.set(Calendar.SECOND, 0);
		utcCalendar.set(Calendar.MINUTE, 0);
		utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
		// Day 1 of the year is midnight on 1 January; adding a year below honours leap years.
		utcCalendar.set(Calendar.DAY_OF_YEAR, 1);

		final long startTime = utcCalendar.getTimeInMillis();
		utcCalendar.add(Calendar.YEAR, +1);
		final long endTime = utcCalendar.getTimeInMillis() - 1;

		LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime, timeInMillis);

		return new UnmodifiableTimespan(startTime, endTime);
	}
	
	/**
	 * Creates a {@code Timespan} based on the specified start and end time.
	 * 
	 * @param start
	 *            The start.
	 * @param end
	 *            The end.
	 * @return A new timespan.
	 * 
	 * @throws IllegalArgumentException
	 *             Thrown if {@code start < 0}, {@code end < 0} or {@code start > end}.
	 */
	public static Timespan create(final long start, final long end) {
		Validate.isTrue(start >= 0, "Invalid start time passed: %s", start);
		Validate.isTrue(end >= 0, "Invalid end time passed: %s", end);
		// Equal start and end are allowed, giving a span of one millisecond with a length of 0.
		Validate.isTrue(start <= end, "Start time must be <= end time but is %s > %s", start, end);
		return new UnmodifiableTimespan(start, end);
	}

}

package de.syrazo.utilities.time.series.time;

import java.util.Calendar;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for {@link Timespan}.
 */
public final class Timespans {

  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(Timespans.class);

  private static final int HOURS_HALF_DAY = 12;
  private static final int QUARTER_HOUR_MINUTES = 15;
  private static final int HALF_HOUR_MINUTES = 30;

  private Timespans() {
    throw new UnsupportedOperationException("Factory class");
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the second of the given timestamp (in millis).
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideSecond(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    // A fresh Calendar per call keeps the factory free of shared mutable state, because Calendar
    // instances are mutable and not thread safe.
    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);

    final long startTime = utcCalendar.getTimeInMillis();

    // The end is the next unit's start minus one millisecond, so ends are inclusive and
    // consecutive spans never overlap or leave a gap. For example, a time of 5500 gives start 5000
    // and end 5999.
    utcCalendar.add(Calendar.SECOND, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the minute of the given timestamp (in millis).
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideMinute(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);

    final long startTime = utcCalendar.getTimeInMillis();

    utcCalendar.add(Calendar.MINUTE, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the quarter hour of the given timestamp (in millis).
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideQuarterHour(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);

    // Seconds and millis are cleared before the minute is read and rounded, so the start lands
    // exactly on the quarter boundary. For example, minute 37 becomes 37 - 7 = 30, giving a span
    // of 30:00.000 to 44:59.999.
    final int passedMinute = utcCalendar.get(Calendar.MINUTE);

    // round minutes down to a multiple of 15
    utcCalendar.set(Calendar.MINUTE, passedMinute - (passedMinute % QUARTER_HOUR_MINUTES));

    final long startTime = utcCalendar.getTimeInMillis();

    // move 15 minutes forward
    utcCalendar.add(Calendar.MINUTE, QUARTER_HOUR_MINUTES);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the half hour of the given timestamp (in millis).
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideHalfHour(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);

    // Minute 47 becomes 47 - 17 = 30, and minute 12 becomes 0.
    final int passedMinute = utcCalendar.get(Calendar.MINUTE);

    // round minutes down to a multiple of 30
    utcCalendar.set(Calendar.MINUTE, passedMinute - (passedMinute % HALF_HOUR_MINUTES));

    final long startTime = utcCalendar.getTimeInMillis();

    // move 30 minutes forward
    utcCalendar.add(Calendar.MINUTE, HALF_HOUR_MINUTES);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the hour of the given timestamp (in millis).
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideHour(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds+ minutes + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);

    final long startTime = utcCalendar.getTimeInMillis();

    utcCalendar.add(Calendar.HOUR_OF_DAY, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the half day of the given timestamp (in millis).<br/>
   * <br/>
   * Half day means 12 hours, e.g. 00:00:00 to 11:59:59
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideHalfDay(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds + minutes + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);

    // The hour must be read as HOUR_OF_DAY in the range 0 to 23. For example, hour 17 becomes 12
    // and hour 5 becomes 0.
    final int passedHour = utcCalendar.get(Calendar.HOUR_OF_DAY);

    // round hours down to a multiple of 12
    utcCalendar.set(Calendar.HOUR_OF_DAY, passedHour - (passedHour % HOURS_HALF_DAY));

    final long startTime = utcCalendar.getTimeInMillis();

    // move 12 hours forward
    utcCalendar.add(Calendar.HOUR_OF_DAY, HOURS_HALF_DAY);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the day of the given timestamp (in millis).<br/>
   * <br/>
   * Full day means 24 hours, e.g. 00:00:00 to 23:59:59
   * 
   * @param daytimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideDay(final long daytimeInMillis) {
    Validate.isTrue(daytimeInMillis >= 0L, "daytimeInMillis must be >= 0", daytimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(daytimeInMillis);

    // reset seconds, minutes, hours + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);
    utcCalendar.set(Calendar.HOUR_OF_DAY, 0);

    final long startTime = utcCalendar.getTimeInMillis();

    // Adding DATE instead of a fixed 86400000 ms lets the Calendar carry over month and year ends.
    utcCalendar.add(Calendar.DATE, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;

    LOGGER.trace("Day start is '{}' and day end is '{}' for time '{}'.", startTime, endTime, daytimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the week of the given timestamp (in millis).<br/>
   * <br/>
   * Full week starts with monday 00:00:00 of that week and ends approximately one week later.
   * 
   * @param weekTimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideWeek(final long weekTimeInMillis) {
    Validate.isTrue(weekTimeInMillis >= 0L, "weekTimeInMillis must be >= 0", weekTimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(weekTimeInMillis);

    // reset seconds, minutes, hours + millis to 0
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);
    utcCalendar.set(Calendar.HOUR_OF_DAY, 0);

    // The first day of the week must be set before DAY_OF_WEEK is changed, so that MONDAY resolves
    // within a Monday-based week. Otherwise a Sunday input could move forward to the following
    // Monday.
    utcCalendar.setFirstDayOfWeek(Calendar.MONDAY);

    // set week day to monday
    utcCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    final long startTime = utcCalendar.getTimeInMillis();

    // Ending at the next Monday minus one millisecond makes the span always start on a Monday.
    utcCalendar.add(Calendar.WEEK_OF_YEAR, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;
    LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime,
        weekTimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the month of the given timestamp (in millis).<br/>
   * <br/>
   * Full month starts with the first day of the month at 00:00:00 and ends at the last day of the month at 23:59:59.
   * 
   * @param monthTimeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideMonth(final long monthTimeInMillis) {
    Validate.isTrue(monthTimeInMillis >= 0L, "monthTimeInMillis must be >= 0", monthTimeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(monthTimeInMillis);

    // reset seconds, minutes, hours + millis to 0 and day to the first of the month
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);
    utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
    // DAY_OF_MONTH is set to 1 before the month is added, so adding one month never has to clamp a
    // day such as the 31st. Month lengths then come out right; for February in a leap year the
    // length is 29 days minus one millisecond.
    utcCalendar.set(Calendar.DAY_OF_MONTH, 1);
    final long startTime = utcCalendar.getTimeInMillis();

    utcCalendar.add(Calendar.MONTH, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;
    LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime,
        monthTimeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Provides the timespan in {@link Timespan#TIME_ZONE} for the year of the given timestamp (in millis).<br/>
   * <br/>
   * Full year starts with the first day of the year at 00:00:00 and ends at the last day of the year at 23:59:59.
   * 
   * @param timeInMillis
   *          the epoch time, must be >= 0
   */
  @Nonnull
  public static Timespan provideYear(final long timeInMillis) {
    Validate.isTrue(timeInMillis >= 0L, "timeInMillis must be >= 0", timeInMillis);

    final Calendar utcCalendar = Calendar.getInstance(Timespan.TIME_ZONE);
    utcCalendar.setTimeInMillis(timeInMillis);

    // reset seconds, minutes, hours + millis to 0 and day to the first of the year
    utcCalendar.set(Calendar.MILLISECOND, 0);
    utcCalendar.set(Calendar.SECOND, 0);
    utcCalendar.set(Calendar.MINUTE, 0);
    utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
    // Adding one year to January 1 lands on the next January 1, so leap years yield 366 days.
    utcCalendar.set(Calendar.DAY_OF_YEAR, 1);
    final long startTime = utcCalendar.getTimeInMillis();

    utcCalendar.add(Calendar.YEAR, 1);
    final long endTime = utcCalendar.getTimeInMillis() - 1L;
    LOGGER.trace("Computed start at '{}' and end '{}' for timestamp '{}' (millis).'", startTime, endTime, timeInMillis);

    return new UnmodifiableTimespan(startTime, endTime);
  }

  /**
   * Creates a new timespan with the given start and end timestamps.
   * 
   * @param start
   *          the start, must be >= 0
   * @param end
   *          the end, must be >= 0
   */
  @Nonnull
  public static Timespan create(final long start, final long end) {
    Validate.isTrue(start >= 0L, "Invalid start time passed: %s", start);
    Validate.isTrue(end >= 0L, "Invalid end time passed: %s", end);
    // Equal start and end are allowed and give a span of length 0 that covers a single
    // millisecond.
    Validate.isTrue(start <= end, "Start time must be <= end time but is %s > %s", start, end);

    return new UnmodifiableTimespan(start, end);
  }

}

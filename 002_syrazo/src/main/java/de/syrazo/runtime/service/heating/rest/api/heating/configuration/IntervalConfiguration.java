package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

/**
 * Interval configuration associated with a room configuration {@link RoomConfiguration}.
 */
public interface IntervalConfiguration {

    /**
     * Returns day of the week the intervals is associated with.
     * @return day of the week, 1-7 range
     */
    int getDayOfWeek();

    /**
     * Returns duration of this interval in minutes. Duration must not be negative.
     * @return duration of this interval
     */
    long getDurationMinutes();
    /**
     * Returns hour of day this interval starts with.
     * @return hour of the interval start, within 0 and 23
     */
    int getHourOfDay();

    /**
     * Returns minute of hour this interval starts with.
     * @return minute of the interval start, within 0 and 59
     */
    int getMinuteOfHour();
}

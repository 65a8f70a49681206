package de.syrazo.utilities.time.series.time;

import java.util.TimeZone;

/**
 * Represents a timespan.
 * <p>
 * The time is always based on <a href="http://en.wikipedia.org/wiki/Coordinated_Universal_Time">UTC</a>.
 * Thereby no local (or daylight saving) issues enter the game.
 * 
 * @ThreadSafe
 */
public interface Timespan {

	/**
	 * The time zone used to compute all time based values.
	 */
	public static final TimeZone TIME_ZONE	= TimeZone.getTimeZone("UTC");
	
	/**
	 * Returns the start time in millis.
	 *
	 * @return As param given.
	 */
	long getStart();

	/**
	 * Returns the end time in millis.
	 *
	 * @return As param given.
	 */
	long getEnd();

	/**
	 * Generates a new timespan with the length of this timespan that starts directly after the end of this timespan.
	 *
	 * @return A new timespan based on this timespan but moved forward in time.
	 */
	Timespan moveForward();

	/**
	 * Returns <code>true</code> if this timespan covers the time stamp passed. Otherwise <code>false</code> is returned.
	 * Or in other words: If <code>true</code> is returned, <code>timestamp</code> occurred during this timespan.
	 *
	 * @param timestamp The point in time for which it must be checked if it occurred during this timespan.
	 *
	 * @return The result of the check as described.
	 */
	boolean covers(final long timestamp);

	/**
	 * As {@link #covers(long)} but covers the complete timespan instead of only one timestamp.
	 */
	boolean covers(final Timespan timespan);

	/**
	 * Returns the length of this interval in milliseconds.
	 * 
	 * @return The length between {@link #getStart()} and {@link #getEnd()}.
	 */
	long length();
	
}

/*
 * Orders intervals by start day, then start time, then duration, and places null after any
 * interval.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import java.time.DayOfWeek;
import java.util.Comparator;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum IntervalComparator implements Comparator<Interval> {
	INSTANCE;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(IntervalComparator.class);

	@Override
	public final int compare(final Interval leftInterval, final Interval rightInterval) {
		// The same reference, including two nulls, compares as equal before any null handling.
		if (leftInterval == rightInterval) {
			return 0;
		}
		if (leftInterval == null) {
			LOGGER.warn("The IntervalComparator was given null as leftInterval. RightInterval was '{}'.", rightInterval);
			return 1;
		} else if (rightInterval == null) {
			LOGGER.warn("The IntervalComparator was given null as rightInterval. LeftInterval was '{}'.", leftInterval);
			return -1;
		}

		final DayOfWeek rightDay = rightInterval.getDay();
		final int dayComparisonResult = leftInterval.getDay().compareTo(rightDay);
		if (dayComparisonResult != 0) {
			// DayOfWeek orders Monday first and Sunday last, so when the right day is Sunday and
			// the days differ, the left interval comes first.
			return rightDay.equals(DayOfWeek.SUNDAY) ? -1 : dayComparisonResult;
		}
		final int timeComparisonResult = leftInterval.getStartTime().compareTo(rightInterval.getStartTime());
		if (timeComparisonResult != 0) {
			return timeComparisonResult;
		}
		// Intervals with the same day and start time are ordered shorter first.
		final int durationComparisonResult = leftInterval.getDuration().compareTo(rightInterval.getDuration());
		if (durationComparisonResult != 0) {
			return durationComparisonResult;
		}
		return 0;
	}
}

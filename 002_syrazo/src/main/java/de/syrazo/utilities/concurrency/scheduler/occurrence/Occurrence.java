package de.syrazo.utilities.concurrency.scheduler.occurrence;

import javax.annotation.Nonnegative;

/**
 * Something that starts after a delay and ends after a duration; it can be scheduled, rescheduled and cancelled
 * repeatedly.
 */
public interface Occurrence {

	/**
	 * Cancels the occurrence. If it has already started, its end is notified at once.
	 */
	void cancel();

	/**
	 * Schedules (or reschedules) the occurrence.
	 *
	 * @param delay the delay until the occurrence starts, in milliseconds
	 * @param duration the duration of the occurrence, in milliseconds
	 */
	void schedule(@Nonnegative long delay, @Nonnegative long duration);
}

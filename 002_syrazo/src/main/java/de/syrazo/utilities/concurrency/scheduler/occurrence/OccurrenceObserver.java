package de.syrazo.utilities.concurrency.scheduler.occurrence;

/**
 * Is told when an {@link Occurrence} starts and when it ends.
 */
public interface OccurrenceObserver {

	/**
	 * The occurrence started.
	 */
	void occurrenceStarted();

	/**
	 * The occurrence ended.
	 */
	void occurrenceEnded();
}

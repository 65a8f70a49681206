package de.syrazo.utilities.concurrency.scheduler.occurrence;

import javax.annotation.Nonnull;

/**
 * Creates occurrences bound to one observer each.
 */
public interface OccurrenceFactory {

	/**
	 * Each occurrence returned here reports its start and its end to this one observer.
	 */
	@Nonnull
	Occurrence create(@Nonnull OccurrenceObserver observer);
}

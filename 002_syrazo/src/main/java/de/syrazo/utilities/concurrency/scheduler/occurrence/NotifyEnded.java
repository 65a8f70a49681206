/*
 * Runnable that, when run, calls occurrenceEnded on the one observer given at construction, so the
 * end notice can be queued and run later as a task.
 */
package de.syrazo.utilities.concurrency.scheduler.occurrence;

import javax.annotation.Nonnull;

/**
 * Tells an {@link OccurrenceObserver} that its occurrence ended.
 */
final class NotifyEnded implements Runnable {

	@Nonnull
	private final OccurrenceObserver observer;

	NotifyEnded(@Nonnull final OccurrenceObserver occurrenceObserver) {
		observer = occurrenceObserver;
	}

	@Override
	public void run() {
		observer.occurrenceEnded();
	}
}

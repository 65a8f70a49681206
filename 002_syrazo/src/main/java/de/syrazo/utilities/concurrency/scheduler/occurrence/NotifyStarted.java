/*
 * Runnable that, when run, calls occurrenceStarted on the one observer fixed at construction, so
 * the start notice can be passed around and run as a task.
 */
package de.syrazo.utilities.concurrency.scheduler.occurrence;

import javax.annotation.Nonnull;

/**
 * Tells an {@link OccurrenceObserver} that its occurrence started.
 */
final class NotifyStarted implements Runnable {

	@Nonnull
	private final OccurrenceObserver observer;

	NotifyStarted(@Nonnull final OccurrenceObserver occurrenceObserver) {
		observer = occurrenceObserver;
	}

	@Override
	public void run() {
		observer.occurrenceStarted();
	}
}

/*
 * Creates an Event wrapping the given runnable, ready to be scheduled.
 */
package de.syrazo.utilities.concurrency.scheduler.event;

import javax.annotation.Nonnull;

public interface EventFactory {

	@Nonnull
	Event create(@Nonnull Runnable eventRunnable);

}

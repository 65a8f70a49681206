/*
 * Handle to a task that can be scheduled after a delay, rescheduled and cancelled.
 */
package de.syrazo.utilities.concurrency.scheduler.event;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public interface Event {

	void cancel();

	void schedule(@Nonnegative long delay, @Nonnull TimeUnit timeUnit);

}

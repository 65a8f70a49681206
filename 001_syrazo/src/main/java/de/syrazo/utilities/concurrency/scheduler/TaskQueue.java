package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Future;

import javax.annotation.Nonnull;

/**
 * Execute tasks in the order they were added.
 */
@FunctionalInterface
public interface TaskQueue
{

	/**
	 * Add task to the end of the queue.
	 *
	 * @param task Task to add to the queue
	 */
	@Nonnull Future<?> add(@Nonnull Runnable task);
}

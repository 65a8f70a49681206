package de.syrazo.common.component;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * Combines scheduling and API lookup with tasks to run when the component stops.
 */
public interface ComponentContext extends Scheduler, ApiMultiton {

	/**
	 * Executes a task on stop.
	 *
	 * Executing a task before stop returns is done best effort. Be aware that
	 * your task may not have finished before stop returned, i.e. may finish
	 * after that.
	 *
	 * @throws NullPointerException if the given task is null
	 * @throws IllegalStateException if maximum of runOnStop tasks is reached
	 */
	void executeOnStop(@Nonnull final Runnable task);

}

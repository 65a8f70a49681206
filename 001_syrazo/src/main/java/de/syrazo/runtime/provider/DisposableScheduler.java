package de.syrazo.runtime.provider;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

/**
 * This interface can be inherited to get a {@link Scheduler} instance and to
 * dispose the {@link Scheduler} instance.
 */
public interface DisposableScheduler {

	/**
	 * Returns the {@link Scheduler} instance.
	 * 
	 * @return the {@link Scheduler} instance
	 */
	public Scheduler getScheduler();

	/**
	 * Disposes the {@link Scheduler} instance.
	 */
	public void dispose();
}

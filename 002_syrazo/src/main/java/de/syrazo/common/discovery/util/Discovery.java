package de.syrazo.common.discovery.util;

/**
 * <p>
 * Common interface for all Discovery implementations.
 * </p>
 * <p>
 * Before any discoverers are working, {@link #start()} has to be called to
 * prepare the discoverers and register them.
 * No calls to a discoverer instances are allowed before {@link #start()} has
 * been called.
 * The further behavior of a discoverer after a call to {@link #stop()} is
 * undefined, so {@link #start()} has to be called again after {@link #stop()}
 * had been called.
 * </p>
 * <p>
 * Implementations are not thread safe.
 * </p>
 */
public interface Discovery {
	/**
	 * Starts the discoverer(s) the discovery is using.
	 * <p>
	 * If this methods is not called, the behavior of the discovery is undefined.
	 * </p>
	 *
	 * @see #stop()
	 */
	public void start();

	/**
	 * Stops all discoverer this discovery is implemented with.
	 * <p>
	 * Calling this method will allow properly shutting down any created discoverers.
	 * </p>
	 *
	 * @see #start()
	 */
	public void stop();
}

package de.syrazo.utilities.concurrency;

import java.util.concurrent.ExecutorService;

/**
 * Runnable which shuts down an {@link ExecutorService}.
 * <p>
 * This class offers a possibility to schedule an executor service for shutdown while ensuring that the given service
 * explicitly waits for this finals submitted task to complete.
 * <p>
 * Usage example:
 * 
 * <pre>
 * executorService.submit(new ExecutorServiceShutdownRunnable(executorService));
 * executorService.awaitTermination(SHUTDOWN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
 * </pre>
 * 
 */
public final class ExecutorServiceShutdownRunnable implements Runnable {

	/** Service which will be shut down. */
	private final ExecutorService service;
	/** Flag defining if {@link ExecutorService#shutdown()} or {@link ExecutorService#shutdownNow()} shall be called. */
	private final boolean now;

	/**
	 * Constructor which calls {@link ExecutorService#shutdown()}.
	 * 
	 * @param executorService
	 *            Executor service which shall be shut down after that runnable is executed. Must not be
	 *            <code>null</code>.
	 */
	public ExecutorServiceShutdownRunnable(final ExecutorService executorService) {
		this(executorService, false);
	}

	/**
	 * Constructor.
	 * 
	 * @param executorService
	 *            Executor service which shall be shut down after that runnable is executed. Must not be
	 *            <code>null</code>.
	 * @param shutdownNow
	 *            <code>true</code> if {@link ExecutorService#shutdownNow()} shall be called, <code>false</code> if
	 *            {@link ExecutorService#shutdown()} shall be called.
	 */
	public ExecutorServiceShutdownRunnable(final ExecutorService executorService, final boolean shutdownNow) {
		// Validating here makes a null service fail at construction rather than later inside the
		// executor thread.
		super();

		if (executorService == null) {
			throw new IllegalArgumentException("executorService argument must not be null");
		}

		this.service = executorService;
		this.now = shutdownNow;
	}

	/**
	 * Shuts down the executor service.
	 */
	@Override
	public void run() {
		// Running on the service's own thread, shutdown lets queued tasks finish, whereas
		// shutdownNow also interrupts the running ones, including this task's thread.
		if (this.now) {
			this.service.shutdownNow();
		} else {
			this.service.shutdown();
		}
	}

}

package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.utilities.concurrency.NamedThreadFactory;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility which creates per-driver executor services for the driver management.
 */
public final class DriverExecutorService {

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverExecutorService.class);

	/**
	 * Private constructor to prevent creation of this utility class.
	 */
	private DriverExecutorService() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns a constrained {@link ScheduledExecutorService} for a given driver.
	 *
	 * @param driverIdentifier unique string identifier of the driver associated
	 * @param maximumThreads   the maximum number of threads
	 * @return a fully configured scheduled executor service
	 */
	@Nonnull
	@SuppressFBWarnings(value = "DMI_FUTILE_ATTEMPT_TO_CHANGE_MAXPOOL_SIZE_OF_SCHEDULED_THREAD_POOL_EXECUTOR",
			justification = "Different behavior across JVMs")
	public static ScheduledExecutorService createExecutorService(@Nonnull final String driverIdentifier, final int maximumThreads) {

		Objects.requireNonNull(driverIdentifier, "'driverIdentifier' must not be null");

		// Threads are named after the driver; the boolean flag's meaning is defined by
		// NamedThreadFactory.
		final NamedThreadFactory threadFactory = new NamedThreadFactory(driverIdentifier, true);
		// The core pool size is set to maximumThreads, so up to that many threads are started as
		// tasks arrive.
		final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(maximumThreads, threadFactory);

		// limit the pool to the given number of threads
		executor.setMaximumPoolSize(maximumThreads);

		// log error on dropped task and throw exception
		executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
			@Override
			public void rejectedExecution(final Runnable r, final ThreadPoolExecutor threadPoolExecutor) {
				// Logs the driver identifier with the task so that a rejection can be traced to
				// its driver.
				LOGGER.error("Task '{}' scheduled by driver '{}' cannot be executed by the executor service (most probably due to missing resources)",
						r, driverIdentifier);
				// Throwing matches the default abort behaviour, so the submitting caller still
				// sees the rejection rather than having the task dropped silently.
				throw new RejectedExecutionException();
			}
		});

		// Ownership of the executor, including shutting it down, passes to the caller.
		LOGGER.trace("Created new executor service for driver '{}'", driverIdentifier);

		return executor;
	}
}

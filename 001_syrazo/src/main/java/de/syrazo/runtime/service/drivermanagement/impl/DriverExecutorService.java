/*
 * Creates the scheduled executor a driver's tasks run on. Its threads come from a factory given
 * the driver's identifier value. A rejection handler logs which driver's task was refused before
 * throwing.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.utilities.concurrency.NamedThreadFactory;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DriverExecutorService {

	private static final Logger LOGGER = LoggerFactory.getLogger(DriverExecutorService.class);

	/**
	 *	Private constructor.
	 *
	 *	@throws	UnsupportedOperationException	always
	 */
	private DriverExecutorService() {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	@SuppressFBWarnings(
			value = "DMI_FUTILE_ATTEMPT_TO_CHANGE_MAXPOOL_SIZE_OF_SCHEDULED_THREAD_POOL_EXECUTOR",
			justification = "Different behavior accross JVMs")
	public static ScheduledExecutorService createExecutorService(@Nonnull DriverIdentifier driverIdentifier, int maximumThreads) {
		if (driverIdentifier == null) {
			throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
		}

		NamedThreadFactory threadFactory = new NamedThreadFactory(driverIdentifier.value, true);
		// ScheduledThreadPoolExecutor runs as a fixed-size pool of core threads with an unbounded
		// queue, so maximumThreads is the effective thread count and the next call does not change
		// it. A negative count fails in this constructor.
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(maximumThreads, threadFactory);
		// Zero passes the constructor but fails here, because the maximum pool size must be
		// positive, so maximumThreads has to be at least one.
		executor.setMaximumPoolSize(maximumThreads);

		// Keeps the abort outcome of throwing RejectedExecutionException, but first logs the task
		// and the driver, for example for tasks submitted after shutdown.
		executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {

			@Override
			public void rejectedExecution(Runnable r, ThreadPoolExecutor threadPoolExecutor) {
				LOGGER.error("Task '{}' scheduled by driver '{}' cannot be executed by the executor service (most probably due to missing resources)",
						r,
						driverIdentifier);
				throw new RejectedExecutionException();
			}
		});


		LOGGER.trace("Created new executor service for driver '{}'", driverIdentifier);

		return executor;
	}

}

/*
 * Logs the errors and exceptions handed to it at warn level, tagged with the driver identifier,
 * and does not rethrow them.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionHandler;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriverSchedulerExceptionHandler implements UncaughtExceptionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(DriverSchedulerExceptionHandler.class);

	private final String identifier;

	public DriverSchedulerExceptionHandler(String driverIdentifier) {
		// notNull runs first, so a null identifier fails with NullPointerException; an empty
		// string passes it and is rejected by notEmpty with IllegalArgumentException.
		this.identifier = Validate.notNull(driverIdentifier, "driverIdentifier must not be null");
		Validate.notEmpty(driverIdentifier, "driverIdentifier must not be empty");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.syrazo.utilities.concurrency.scheduler.
	 * UncaughtExceptionHandler#handleError(java.lang.Error)
	 */
	@Override
	public final void handleError(Error error) {
		// Only logging happens here, so the caller carries on once this returns.
		Validate.notNull(error, "error must not be null");
		LOGGER.warn("Uncatched error catched from driver instance '{}': {}", this.identifier, error.getMessage(), error);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.syrazo.utilities.concurrency.scheduler.
	 * UncaughtExceptionHandler#handleException(java.lang.Exception)
	 */
	@Override
	public final void handleException(Exception exception) {
		Validate.notNull(exception, "exception must not be null");
		LOGGER.warn("Uncatched exception catched from driver instance '{}': {}", this.identifier, exception.getMessage(), exception);
	}

}

package de.syrazo.runtime.registry;

import static org.apache.commons.lang3.Validate.notEmpty;
import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class passes catched exceptions to corresponding logger.
 */
class AppSchedulerExceptionHandler implements UncaughtExceptionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(AppSchedulerExceptionHandler.class);

	private final String instanceName;

	/**
	 * Instantiates a new {@link AppSchedulerExceptionHandler}.
	 * 
	 * @param appInstanceName
	 *            the name of the app that uses the related scheduler instance.
	 */
	public AppSchedulerExceptionHandler(String appInstanceName) {
		this.instanceName = notNull(appInstanceName, "instanceName must not be null");
		// Empty names are rejected so log lines always identify the app instance.
		notEmpty(appInstanceName, "instanceName must not be empty");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionHandler#handleException(java.lang.Exception)
	 */
	@Override
	public final void handleException(Exception exception) {
		notNull(exception, "exception must not be null");
		LOGGER.warn("Uncatched exception catched from app instance '{}': {}", this.instanceName, exception.getMessage(),
				exception);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionHandler#handleError(java.lang.Error)
	 */
	@Override
	public final void handleError(Error error) {
		notNull(error, "error must not be null");
		// Errors are only logged at warn level, like exceptions, and are not rethrown here.
		LOGGER.warn("Uncatched error catched from app instance '{}': {}", this.instanceName, error.getMessage(), error);
	}
}

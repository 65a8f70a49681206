/*
 * Logs errors and exceptions that were not caught in an app instance's scheduler at warn level,
 * tagged with the instance name, and does not rethrow them.
 */
package de.syrazo.runtime.registry;

import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionHandler;

import java.util.Objects;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AppSchedulerExceptionHandler implements UncaughtExceptionHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(AppSchedulerExceptionHandler.class);

  private final String instanceName;

  public AppSchedulerExceptionHandler(final String appInstanceName) {
    instanceName = Objects.requireNonNull(appInstanceName, "instanceName must not be null");
    // The null check runs first, so null fails with a NullPointerException. An empty name is then
    // rejected with an IllegalArgumentException.
    Validate.notEmpty(appInstanceName, "instanceName must not be empty");
  }

  @Override
  public final void handleError(final Error error) {
    Objects.requireNonNull(error, "error must not be null");

    // Passing the error as the final argument makes SLF4J log its stack trace after filling both
    // placeholders.
    LOGGER.warn("Uncatched error catched from app instance '{}': {}", this.instanceName, error.getMessage(), error);
  }

  @Override
  public final void handleException(final Exception exception) {
    Objects.requireNonNull(exception, "exception must not be null");

    LOGGER.warn("Uncatched exception catched from app instance '{}': {}", this.instanceName, exception.getMessage(), exception);
  }
}

/*
 * Forwards evaluation messages to an SLF4J logger named setup and keeps SLF4J's {} placeholder
 * formatting.
 */
package de.syrazo.runtime.service.setup.validate;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs to SLF4J with the logger name {@code setup}.
 */
public class Slf4jEvaluationLog implements EvaluationLog {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger("setup");

  @Override
  public final void info(@Nonnull final String log,
      @Nonnull final Object... args) {
    Objects.requireNonNull(log, "'log' must not be null");
    Objects.requireNonNull(args, "'args' must not be null");

    // The args array is passed as SLF4J's varargs, so each {} in the message takes the next
    // argument in order.
    LOGGER.info(log, args);
  }

  @Override
  public final void error(@Nonnull final String log,
      @Nonnull final Object... args) {
    Objects.requireNonNull(log, "'log' must not be null");
    Objects.requireNonNull(args, "'args' must not be null");

    LOGGER.error(log, args);
  }
}

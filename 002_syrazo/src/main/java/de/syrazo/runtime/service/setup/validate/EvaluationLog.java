package de.syrazo.runtime.service.setup.validate;

import javax.annotation.Nonnull;

/**
 * The logging access for evaluation logs.
 */
public interface EvaluationLog {

  /**
   * Logs {@code information}.
   *
   * @param log the message to log
   * @param args arguments for string formatting
   */
  void info(@Nonnull String log, @Nonnull Object... args);

  /**
   * Logs an {@code error}.
   *
   * @param log the error to log
   * @param args arguments for string formatting
   */
  void error(@Nonnull String log, @Nonnull Object... args);

}

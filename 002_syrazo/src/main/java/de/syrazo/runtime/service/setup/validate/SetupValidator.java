package de.syrazo.runtime.service.setup.validate;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A validator for the setup.
 */
public interface SetupValidator {

  /**
   * Validates the setup.
   *
   * @return the results of the evaluation
   */
  @Nonnull
  List<ValidationResult> validate();

  /**
   * The result of an evaluation.
   */
  interface ValidationResult {

    /**
     * Returns whether the result is an error.
     *
     * @return {@code true} if the result is an error, {@code false} otherwise
     */
    boolean isError();

    /**
     * Returns the type of the result which has been generated.
     *
     * @return the type of the result
     */
    @Nonnull
    ResultType getType();

    /**
     * Returns additional properties of the result, if any.
     *
     * @return additional properties, possibly empty
     */
    @Nonnull
    Map<String, String> getResultProperties();

  }

  /**
   * The type of evaluation results.
   */
  enum ResultType {
    /**
     * Only SUCCESS is produced by SuccessfulResult; the other values are the error kinds.
     */
    SUCCESS, NO_UPDATE, INVALID_SIGNAL
  }

}

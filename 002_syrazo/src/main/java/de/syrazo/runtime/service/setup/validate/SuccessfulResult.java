/*
 * Provides the single success result that validators return: it is never an error, has type
 * SUCCESS and carries no properties.
 */
package de.syrazo.runtime.service.setup.validate;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The type which represents a successful evaluation.
 *
 * <p>Singleton.
 */
public final class SuccessfulResult
    implements SetupValidator.ValidationResult {

  @Nullable
  private static SuccessfulResult instance = null;

  /**
   * Returns the singleton instance.
   *
   * @return the instance of the class
   */
  @Nonnull
  public static SuccessfulResult getInstance() {
    // The first check skips locking once the instance exists. The second check, inside the lock,
    // stops two threads that both saw null from each creating an instance.
    if (instance != null) {
      return instance;
    }

    synchronized (SuccessfulResult.class) {
      if (instance != null) {
        return instance;
      }

      instance = new SuccessfulResult();
    }

    return instance;
  }

  private SuccessfulResult() {
    super();
  }

  @Override
  public boolean isError() {
    return false;
  }

  @Nonnull
  @Override
  public SetupValidator.ResultType getType() {
    return SetupValidator.ResultType.SUCCESS;
  }

  @Nonnull
  @Override
  public Map<String, String> getResultProperties() {
    return Collections.emptyMap();
  }
}

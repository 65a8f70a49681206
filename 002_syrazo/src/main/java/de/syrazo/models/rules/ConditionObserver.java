package de.syrazo.models.rules;

import javax.annotation.Nonnull;

/**
 * An observer of a condition.
 */
public interface ConditionObserver {

  /**
   * Is called when the given condition is fulfilled.
   *
   * @param condition The condition, never {@code null}.
   */
  void onFulfilled(@Nonnull Condition condition);

  /**
   * Is called when the given condition is not fulfilled.
   *
   * @param condition The condition, never {@code null}.
   */
  void onNotFulfilled(@Nonnull Condition condition);
}

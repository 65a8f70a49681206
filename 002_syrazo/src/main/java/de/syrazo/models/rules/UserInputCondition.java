/*
 * Condition signalled through userInputReceived that dispatches visitors to their
 * UserInputCondition overload.
 */
package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface UserInputCondition extends RuleCondition {

  /**
   * Interface constant, implicitly public static final, shared by all implementations.
   */
  long USER_INPUT_DURATION_MILLIS = 3000;

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  void userInputReceived();

} // UserInputCondition

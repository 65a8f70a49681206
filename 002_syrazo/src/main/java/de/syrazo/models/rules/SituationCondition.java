package de.syrazo.models.rules;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Condition on named situations, each mapped to a Boolean state.
 */
public interface SituationCondition extends RuleCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  /**
   * Returns the value of the '<em><b>Situations</b></em>' map.
   * The key is of type {@link String},
   * and the value is of type {@link Boolean}.
   *
   * @return the value of the '<em>Situations</em>' map.
   */
  @Nonnull
  Map<String, Boolean> getSituations();

  /**
   * Switches the given situation in this condition.
   */
  void activate(String situationName);

  void deactivate(String situationName);

} // SituationCondition

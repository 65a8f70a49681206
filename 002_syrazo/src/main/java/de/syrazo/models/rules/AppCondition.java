package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Condition supplied by an app and held in a rule set.
 */
public interface AppCondition extends Condition, AppRuleElement {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Dispatches to the AppCondition overload of the visitor.
    visitor.visit(this);
  }

  /**
   * Container reference to the owning rule set.
   */
  RuleSet getRuleSet();

  /**
   * Sets the value of the '{@link AppCondition#getRuleSet() Rule Set}' container reference.
   *
   * @param ruleSet New value of the '<em>Rule Set</em>' container reference.
   * @see #getRuleSet()
   */
  void setRuleSet(RuleSet ruleSet);

} // AppCondition

package de.syrazo.models.rules;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface RuleCondition extends Condition {

  /**
   * Container reference to the owning rule; may be null.
   */
  IfThenElseRule getRule();

  /**
   * Sets the value of the '{@link RuleCondition#getRule <em>Rule</em>}' container reference.
   *
   * @param rule New value of the '<em>Rule</em>' container reference.
   * @see #getRule()
   */
  void setRule(IfThenElseRule rule);

  @Nonnull
  default Optional<RuleSet> resolveRuleSet() {
    final IfThenElseRule rule = this.getRule();
    if (rule == null) {
      return Optional.empty();
    }
    return Optional.ofNullable(rule.getRuleSet());
  }

} // RuleCondition

package de.syrazo.models.rules;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Action that belongs to an if-then-else rule.
 */
public interface RuleAction extends Action {

  IfThenElseRule getRule();

  /**
   * Resolves the rule set of the rule this action belongs to.
   *
   * @return the rule set, or an empty optional if there is no rule or the rule has no rule set.
   */
  @Nonnull
  default Optional<RuleSet> resolveRuleSet() {
    // getRule may return null when the action is not attached to a rule.
    final IfThenElseRule rule = this.getRule();
    if (rule == null) {
      return Optional.empty();
    }
    // A rule with no rule set also yields an empty result.
    return Optional.ofNullable(rule.getRuleSet());
  }
}// RuleAction

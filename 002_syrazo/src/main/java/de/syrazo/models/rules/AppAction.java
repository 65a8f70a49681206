package de.syrazo.models.rules;

import javax.annotation.Nonnull;

public interface AppAction extends Action, AppRuleElement {

  /**
   * Runnable run when the action executes; must not be null.
   */
  void setAppActionExecutor(@Nonnull Runnable executor);

  /**
   * Container reference to the owning rule set.
   */
  RuleSet getRuleSet();

  /**
   * Sets the value of the '{@link AppAction#getRuleSet <em>Rule Set</em>}' container reference.
   *
   * @param ruleSet New value of the '<em>Rule Set</em>' container reference.
   * @see #getRuleSet()
   */
  void setRuleSet(RuleSet ruleSet);
} // AppAction

package de.syrazo.models.rules;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Rule made of if conditions and then and else action lists.
 */
public interface IfThenElseRule extends Rule {

  @Nonnull
  List<RuleCondition> getIf();

  @Nonnull
  List<RuleAction> getThen();

  @Nonnull
  List<RuleAction> getElse();

  /**
   * Returns the value of the '<em><b>Last If Fulfilled Timestamp</b></em>' attribute.
   *
   * @return the value of the '<em>Last If Fulfilled Timestamp</em>' attribute.
   * @see #setLastIfFulfilledTimestamp(long)
   */
  long getLastIfFulfilledTimestamp();

  /**
   * Sets the value of the '{@link IfThenElseRule#getLastIfFulfilledTimestamp <em>Last If Fulfilled Timestamp</em>}' attribute.
   *
   * @param value New value of the '<em>Last If Fulfilled Timestamp</em>' attribute.
   * @see #getLastIfFulfilledTimestamp()
   */
  void setLastIfFulfilledTimestamp(long value);

  /**
   * Visits only the if conditions, in list order; then and else actions are not visited.
   */
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    getIf().forEach(condition -> condition.accept(visitor));
  }

  void executeThenActions();

  void executeElseActions();

  /**
   * Undoes the then actions; there is no matching undo for the else actions.
   */
  void undoThenActions();

  void addIfCondition(RuleCondition ruleCondition);

  void removeIfCondition(RuleCondition ruleCondition);

  void addThenAction(RuleAction ruleAction);

  void removeThenAction(RuleAction ruleAction);

  void addElseAction(RuleAction ruleAction);

  void removeElseAction(RuleAction ruleAction);

} // IfThenElseRule

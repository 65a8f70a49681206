package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Rule running its "then" actions when the if conditions hold, else its "else" actions.
 */
public interface IfThenElseRule extends de.syrazo.models.rules.Rule {
	public void addElseAction(RuleAction action);

	public void addIfCondition(RuleCondition condition);

	public void addThenAction(RuleAction action);

	public void executeElseActions();

	public void executeThenActions();

	/**
	 * Never null; the if, then and else lists are all non-null.
	 */
	@Nonnull
	public List<RuleAction> getElse();

	@Nonnull
	public List<RuleCondition> getIf();

	/**
	 * Time at which the if conditions were last fulfilled.
	 */
	public long getLastIfFulfilledTimestamp();

	@Nonnull
	public List<RuleAction> getThen();

	/**
	 * Undoes the actions of the rule's "then" branch.
	 * 
	 */
	public void undoThenActions();

	/**
	 * Remove an action from <code>{@link #getElse()}</code>.
	 * 
	 */
	public void removeElseAction(RuleAction action);

	/**
	 * Remove a condition from <code>{@link #getIf()}</code>.
	 * 
	 */
	public void removeIfCondition(RuleCondition condition);

	/**
	 * Remove an action from <code>{@link #getThen()}</code>.
	 * 
	 */
	public void removeThenAction(RuleAction action);

	public void setLastIfFulfilledTimestamp(long lastIfFulfilledTimestamp);
}

/*
 * Declares a condition whose owning if-then-else rule can be read and set.
 */
package de.syrazo.models.rules;

public interface RuleCondition extends Condition {
	public IfThenElseRule getRule();

	public void setRule(IfThenElseRule rule);
}

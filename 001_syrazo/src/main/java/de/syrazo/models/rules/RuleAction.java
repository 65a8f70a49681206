/*
 * Declares an action that can report the if-then-else rule it belongs to.
 */
package de.syrazo.models.rules;

public interface RuleAction extends Action {
	public IfThenElseRule getRule();
}

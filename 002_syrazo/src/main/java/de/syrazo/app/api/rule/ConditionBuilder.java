package de.syrazo.app.api.rule;

import javax.annotation.Nonnull;

/** 
 * Builder for a condition implementation instance. 
 */
public interface ConditionBuilder extends AppRuleElementBuilder<ConditionBuilder> {

	/** 
	 * Registers the built condition at the runtime. Following 
	 * this registration, the effective signaling of its firing and its 
	 * negation at the rule engine becomes possible.
	 * 
	 * @return A corresponding published condition representation.
	 */
	@Nonnull public Condition register();
}

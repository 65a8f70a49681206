package de.syrazo.app.api.rule;

import javax.annotation.Nonnull;

/** 
 * Builder for an action implementation instance. 
 */
public interface ActionBuilder extends AppRuleElementBuilder<ActionBuilder> {

	/** 
	 * Registers the built action at the runtime. That is, after a call to this 
	 * method, the effective execution of the action is handled by the 
	 * callback.
	 * 
	 * <b>Note that a built action becomes effectively usable after calling 
	 * this method and until removing it from the registry of its callback.</b>
	 *  
	 * @return A corresponding published action representation.
	 */
	@Nonnull public Action register();
}

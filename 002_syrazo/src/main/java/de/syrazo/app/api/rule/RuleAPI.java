package de.syrazo.app.api.rule;

import de.syrazo.api.IOLITEAPI;

import javax.annotation.Nonnull;

/** 
 * Root access point of the API of the rule engine. 
 */
public interface RuleAPI extends IOLITEAPI {
	
	/* ******************************************************************** */
	/* CONDITION MANAGEMENT */
	/* ******************************************************************** */
	/** 
	 * Enables the registry for conditions that should be exposed to the 
	 * SYRAZO runtime 
	 * 
	 * @return A builder (in which no elements from previous requests 
	 * 		   are contained) that enables building elements and boolean 
	 * 		   tests on base of them.
	 */
	@Nonnull public AppRuleElementRegistry<Condition, ConditionBuilder> getConditionRegistry();
	
	
	/* ******************************************************************** */
	/* ACTION MANAGEMENT */
	/* ******************************************************************** */
	/**
	 * Access to an action registrar, that is an object that can be used to 
	 * publish implementations of actions to be available in the SYRAZO runtime, 
	 * where a given {@link ActionCallback} should be invoked whenever such an 
	 * action should be executed.
	 * 
	 * @param callback The callback whose <code>execute</code> method should 
	 * 				   be called as soon as one of the elements added to
	 * 				   the registry returned by this method should be 
	 * 				   executed.
	 * 
	 * @return A registry that publishes all elements that it is filled with. 
	 * 		   When deregistering an element from the registry, the elements 
	 * 		   contained within it are no longer invoked.
	 */
	@Nonnull public AppRuleElementRegistry<Action, ActionBuilder> getActionRegistry(
			@Nonnull ActionCallback callback);
}

package de.syrazo.app.api.rule;

/** 
 * Representation of a realized condition that can be checked by the SYRAZO system.
 */
public interface Condition extends AppRuleElement {

	/** 
	 * Signals that this condition is fulfilled, generating an event to which 
	 * the SYRAZO rule engine will react if this condition is set up to be an 
	 * enabling condition for the corresponding rule.
	 */
	public boolean signalFulfilled();
	
	
	/** 
	 * Signals that this condition is not fulfilled, generating an event to 
	 * which the SYRAZO rule engine will react if this condition is set up to be 
	 * a disabling condition for a rule, or if it is to be evaluated as an 
	 * enabling condition, the SYRAZO rule engine will check whether the last 
	 * evaluation of this condition evaluated to true and in this case stop 
	 * trying to evaluate the corresponding rule again.
	 */
	public boolean signalNotFulfilled();
}

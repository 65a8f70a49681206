package de.syrazo.app.api.rule;

/** 
 * Representation of a realized action to be invoked by the SYRAZO system.
 */
public interface Action extends AppRuleElement {
	// marker interface
}

package de.syrazo.models.common;

/**
 * Used as an action parameter in {@link Model#execute(String, String, ActionParameter...)}.
 */
public abstract class ActionParameter {
	
}

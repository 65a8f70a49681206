package de.syrazo.app.api.rule;

import javax.annotation.Nonnull;

/** 
 * Callback indicating the SYRAZO runtime's intent to execute a 
 * certain action from one of the actions defined by this App. 
 */
@FunctionalInterface public interface ActionCallback {

	/** 
	 * Indication that the action that this callback has been registered for 
	 * should be executed.
	 * 
	 * @param actionIdentifier The identifier of the action to execute.
	 * 
	 * @throws ActionFailedException When some error occurred while executing 
	 * 			the action.	
	 */
	public abstract void execute(@Nonnull String actionIdentifier) 
			throws ActionFailedException;

}

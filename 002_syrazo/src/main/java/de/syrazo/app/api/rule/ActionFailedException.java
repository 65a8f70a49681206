package de.syrazo.app.api.rule;

import javax.annotation.Nullable;

/**
 * Exception indicating that an action registered at the {@link AppRuleElementRegistry} handled 
 * in some App did not execute successfully.
 */
public final class ActionFailedException extends Exception {

	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */
	/** 
	 * Serialization identifier. 
	 */
	private static final long serialVersionUID = 2519348161586202197L;
	
	
	/* ******************************************************************** */
	/* CONSTRUCTION */
	/* ******************************************************************** */
	/** 
	 * Creation constructor.
	 * 
	 * @param message The exceptional message to pass along.
	 */
	public ActionFailedException(@Nullable String message) {
		// Checked exception, so callbacks must declare or handle execution failures; the message
		// may be null.
		super(message);
	}
	

	/** 
	 * Creation constructor.
	 * 
	 * @param message The exceptional message to pass along.
	 * @param cause The original cause of the exception.
	 */
	public ActionFailedException(@Nullable String message, @Nullable Throwable cause) {
		// Keeps the underlying cause so the failure can be traced past the callback boundary.
		super(message, cause);
	}
}

package de.syrazo.common.lifecycle.exception;

import javax.annotation.Nullable;

/**
 * Exception type that should be thrown by any changing component  
 * to fail when a requested lifecycle change could not be performed.  
 */ 
public class LifecycleChangeException extends java.lang.Exception {

	/**
	 * Checked, unlike the LifecycleException family, so callers must handle or declare a refused
	 * lifecycle change explicitly.
	 */
	private static final long serialVersionUID = -6971136237045841802L;


	
	/**
	 * Creates a new exception with a specified error description and reason. 
	 * 
	 * @param message	the description of the non-fatal error (can be {@code null})
	 * @param reason	the throwable responsible for the exceptional situation (can be {@code null})
	 */
	public LifecycleChangeException(@Nullable final String message, @Nullable final Throwable reason) {
		// Both arguments may be null; the superclass then reports no message or no cause.
		super(message, reason);
	}

}

/*
 * Checked exception thrown by InvokableAction's assignedTo and ActionResult getters. Its message
 * and cause may each be null.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class InvalidParameterException extends Exception {

	private static final long serialVersionUID = -7655244546715204627L;
	
	public InvalidParameterException(@Nullable String message) {
		super(message);
	}

	public InvalidParameterException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

}

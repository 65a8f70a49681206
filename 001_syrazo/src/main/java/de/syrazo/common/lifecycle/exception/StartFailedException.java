/*
 * Unchecked exception for a failed start step; as a LifecycleException it is also an
 * IllegalStateException.
 */
package de.syrazo.common.lifecycle.exception;

public final class StartFailedException extends LifecycleException {

	private static final long serialVersionUID = 5964573990187773387L;

	public StartFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public StartFailedException(String message) {
		super(message);
	}
	
}

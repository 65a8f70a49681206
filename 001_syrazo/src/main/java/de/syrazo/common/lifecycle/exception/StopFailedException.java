/*
 * Unchecked exception for a failed stop step; as a LifecycleException it is also an
 * IllegalStateException.
 */
package de.syrazo.common.lifecycle.exception;

public final class StopFailedException extends LifecycleException {

	private static final long serialVersionUID = 5964573990187773387L;

	public StopFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public StopFailedException(String message) {
		super(message);
	}

}

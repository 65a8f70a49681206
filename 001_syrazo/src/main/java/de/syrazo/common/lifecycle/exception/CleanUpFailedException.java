/*
 * Unchecked exception for a failed clean-up step; as a LifecycleException it is also an
 * IllegalStateException.
 */
package de.syrazo.common.lifecycle.exception;

public final class CleanUpFailedException extends LifecycleException {

	private static final long serialVersionUID = 5964573990187773387L;

	public CleanUpFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public CleanUpFailedException(String message) {
		super(message);
	}

}

/*
 * Unchecked exception for a failed initialization step; as a LifecycleException it is also an
 * IllegalStateException.
 */
package de.syrazo.common.lifecycle.exception;

public final class InitializeFailedException extends LifecycleException {

	private static final long serialVersionUID = 7009555481915303518L;

	public InitializeFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public InitializeFailedException(String message) {
		super(message);
	}

}

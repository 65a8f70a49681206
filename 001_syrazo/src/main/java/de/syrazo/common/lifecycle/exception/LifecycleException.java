/*
 * Abstract unchecked base for lifecycle failures; its package-private constructors mean only
 * classes in this package can extend it.
 */
package de.syrazo.common.lifecycle.exception;

public abstract class LifecycleException extends IllegalStateException {

	private static final long serialVersionUID = -7864335267569434583L;

	LifecycleException(String message, Throwable cause) {
		super(message, cause);
	}

	LifecycleException(String message) {
		super(message);
	}
	
}

/*
 * Checked exception carrying a message and optional cause, thrown when enforcing an app's
 * lifecycle state fails.
 */
package de.syrazo.runtime.registry;

public class LifecycleChangeException extends Exception {

	private static final long serialVersionUID = -1832836719626659434L;

	public LifecycleChangeException(String message) {
		super(message);
	}

	public LifecycleChangeException(String message, Throwable cause) {
		super(message, cause);
	}
}

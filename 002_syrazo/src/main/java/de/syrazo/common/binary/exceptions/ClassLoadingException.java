package de.syrazo.common.binary.exceptions;

import javax.annotation.Nonnull;

/**
 * Exception thrown when a class could not be loaded.
 */
public class ClassLoadingException extends Exception {

	private static final long serialVersionUID = 4054535902943182806L;


	/**
	 * Message-only variant, for failures that have no underlying exception.
	 */
	public ClassLoadingException(@Nonnull String message) {
		super(message);
	}
	

	public ClassLoadingException(@Nonnull String message, @Nonnull Throwable cause) {
		super(message, cause);
	}
}

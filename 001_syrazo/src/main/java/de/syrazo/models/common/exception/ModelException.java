package de.syrazo.models.common.exception;

/**
 * An exception that is part of the Model API.
 */
public abstract class ModelException extends Exception {
	private static final long serialVersionUID = -3699359896170177470L;

	/**
	 * Constructs the exception with a message describing the problem.
	 *
	 * @param message The exception's message
	 */
	protected ModelException(final String message) {
		// Subclasses only reach Exception through these protected constructors, so every Model API
		// exception carries a message, a cause, or both.
		super(message);
	}

	/**
	 * Constructs the exception with a message describing the problem and a cause that produced the exception.
	 *
	 * @param message The exception's message
	 * @param cause The exception's cause
	 */
	protected ModelException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs the exception with a cause that produced the exception.
	 *
	 * @param cause The exception's cause
	 */
	protected ModelException(final Throwable cause) {
		// With only a cause, Exception derives the message from the cause's toString, or leaves it
		// null when the cause is null.
		super(cause);
	}
}

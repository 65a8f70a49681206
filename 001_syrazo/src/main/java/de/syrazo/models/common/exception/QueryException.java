package de.syrazo.models.common.exception;

/**
 * Superclass of all exceptions associated with the {@code query} method.
 */
public abstract class QueryException extends ModelException {
	/**
	 * Abstract, so callers can catch every query failure with one handler while only the concrete
	 * subclasses are thrown.
	 */
	private static final long serialVersionUID = 1827349380732300132L;

	/**
	 * A convenience constructor that accepts a message describing the exception.
	 *
	 * @param message The message describing the exception
	 */
	protected QueryException(final String message) {
		// Passes straight through to ModelException; no formatting or validation happens at this
		// level.
		super(message);
	}

	/**
	 * A convenience constructor that accepts a message describing the exception and a cause that produced the exception.
	 *
	 * @param message The message describing the exception
	 * @param cause The cause that produced the exception
	 */
	protected QueryException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * A convenience constructor that accepts a cause that produced the exception.
	 *
	 * @param cause The cause that produced the exception
	 */
	protected QueryException(final Throwable cause) {
		// Lets a query failure wrap a lower level cause without writing a separate message.
		super(cause);
	}
}

package de.syrazo.utilities.time.series.database;

/**
 * Exception thrown when visiting fails when using the Visitor pattern. For example for internal errors of the
 * visitor / client implementation.
 */
public class VisitingException extends Exception {

	/** serial id. */
	private static final long serialVersionUID = -6812080689294769411L;

	/**
	 * Initialize this exception with the given message, describing the error cause.
	 *
	 * @param message is the error detail message.
	 */
	public VisitingException(String message) {
		// Used when no underlying exception exists.
		super(message);
	}

	/**
	 * Initialize this exception with the given cause.
	 *
	 * @param cause is the error cause.
	 */
	public VisitingException(Throwable cause) {
		// Wraps a failure thrown by a visitor so that it passes through the checked visit methods.
		super(cause);
	}

	/**
	 * Initialize this exception with the given message, describing the error cause, and cause.
	 *
	 * @param message is the error detail message.
	 * @param cause   is the error cause.
	 */
	public VisitingException(String message, Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.models.common.exception;

/**
 * Indicates that the action was executed using a different number of parameters or incorrect parameter values than expected.
 */
public final class WrongActionParameterException extends ExecuteException {

	/**
	 * Unlike the formatted exceptions, this class takes the caller's message as is, so wording the
	 * parameter count or value problem is up to the caller.
	 */
	private static final long serialVersionUID = 1087398009293371801L;

	/**
	 * Constructs the exception with a message describing the problem.
	 *
	 * @param message The exception's message
	 */
	public WrongActionParameterException(final String message) {
		super(message);
	}

	/**
	 * Constructs the exception with a message describing the problem and a cause that produced the exception.
	 *
	 * @param message The exception's message
	 * @param cause The exception's cause
	 */
	public WrongActionParameterException(final String message, final Throwable cause) {
		// Use this form when a conversion or parse failure is what made the parameter invalid, so
		// its stack trace is kept.
		super(message, cause);
	}
}

package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability execute is called with an unsuitable ValueObject as action parameters.
 * 
 */
public final class WrongActionParameterException extends ExecuteException {

	private static final long serialVersionUID = 1087398009293371801L;

	/**
	 * Constructor.
	 * 
	 * @param message An additional description of the cause.
	 */
	public WrongActionParameterException(@Nullable String message) {
		super(message);
	}
	
	/**
	 * Use this form to keep the failure that made the parameters unsuitable; both arguments may be
	 * null.
	 */
	public WrongActionParameterException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

}

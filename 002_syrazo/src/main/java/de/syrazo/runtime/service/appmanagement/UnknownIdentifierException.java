package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * Raised when an app, app instance, app store or user identifier is not known to the app management.
 */
public class UnknownIdentifierException extends AppManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * For an identifier that is simply unknown.
	 */
	public UnknownIdentifierException(@Nullable final String message) {
		super(message);
	}

	/**
	 * Keeps the exception of the failed lookup as cause.
	 */
	public UnknownIdentifierException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

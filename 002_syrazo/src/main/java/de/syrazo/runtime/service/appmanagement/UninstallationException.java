package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * This exception indicates a problem during uninstallation of an application.
 */
public class UninstallationException extends AppManagementException {

	/**
	 * The serial version id.
	 */
	private static final long serialVersionUID = 924547440612314315L;

	/**
	 * Creates an uninstallation exception with a specified detail message.
	 * 
	 * @param message
	 *            the detail message
	 */
	public UninstallationException(@Nullable final String message) {
		// The message may be null and is passed on unchanged to the superclass.
		super(message);
	}

	/**
	 * Creates an uninstallation exception with a specified detail message and
	 * cause.
	 * 
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause of this exception
	 */
	public UninstallationException(@Nullable final String message, @Nullable final Throwable cause) {
		// Keeps the triggering failure as the cause, so callers can tell what stopped the
		// uninstallation.
		super(message, cause);
	}
}

package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * Base class for all exceptions returned by the app management service.
 *
 */
public class AppManagementException extends Exception {
	/**
	 * Keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 1853400711233357715L;

	/**
	 * Creates a new instance with the specified error message. Additionally, the corresponding stack trace is filled in.
	 *
	 * @param message
	 *            Meaningful error message explaining what caused the exception. Might be {@code null}
	 * @see {@link Throwable#fillInStackTrace()}
	 */
	AppManagementException(@Nullable final String message) {
		// The constructors are package-private, so only classes in this package can create or
		// extend this exception.
		super(message);
	}

	/**
	 * Creates a new instance with the specified error message and {@link Throwable cause}.
	 *
	 * @param message
	 *            Meaningful error message explaining what caused the exception. Might be {@code null}
	 * @param cause
	 *            Root cause of this exception. Might be {@code null}
	 * @see {@link Throwable#fillInStackTrace()}
	 */
	AppManagementException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * This exception is used in the case something has gone wrong at a particular (de-) activation operation.
 *
 */
public class AppStateChangeException extends AppManagementException {
	/**
	 * Keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -7184242451819060040L;

	/**
	 * Creates a new instance with the specified error message. Additionally, the corresponding stack trace is filled in.
	 *
	 * @param message
	 *            Meaningful error message explaining what caused the exception. Might be {@code null}
	 * @see Throwable#fillInStackTrace()
	 */
	public AppStateChangeException(@Nullable final String message) {
		// Public constructor, unlike the base class, so code outside the package can throw this
		// exception.
		super(message);
	}

	/**
	 * Creates a new instance with the specified error message and {@link Throwable cause}.
	 *
	 * @param message
	 *            Meaningful error message explaining what caused the exception. Might be {@code null}
	 * @param cause
	 *            Root cause of this exception. Might be {@code null}
	 * @see Throwable#fillInStackTrace()
	 */
	public AppStateChangeException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

package de.syrazo.drivers.api.searchmode;

import javax.annotation.Nullable;

/**
 * A driver search mode management related exception as issued by {@link SearchModeManagement}.
 *
 */
public class SearchModeManagementException extends Exception {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 19486419513043704L;

	/**
	 * Constructs a <code>SearchModeManagementException</code> with the specified
	 * detail message.
	 *
	 * @param message
	 *            the detail message. It can be {@code null}; it is, however, strongly
	 *            recommended to put some meaningful message here.
	 *
	 */
	public SearchModeManagementException(@Nullable String message) {
		// Unlike the notification and storage exceptions, this class is public and not final, so
		// code outside the package may throw or extend it directly.
		super(message);
	}

	/**
	 * Constructs a <code>SearchModeManagementException</code> with the specified
	 * detail message and cause.
	 *
	 * @param message
	 *            the detail message. It can be {@code null}; it is, however, strongly
	 *            recommended to put some meaningful message here.
	 * @param cause
	 *            the causing exception (which is saved for later retrieval by the
	 *            {@link Throwable#getCause()} method). It can be {@code null}; it is,
	 *            however, strongly recommended to use the cause whenever possible.
	 *
	 */
	public SearchModeManagementException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}

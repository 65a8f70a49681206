package de.syrazo.drivers.api.notification;

import javax.annotation.Nullable;

/**
 * Indicates that the notification service could not complete the requested operation due to an internal error.
 *
 */
public final class InternalDriverNotificationException extends DriverNotificationException {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -8100018361905693808L;

	/**
	 * Constructs an <code>InternalDriverNotificationException</code> with the
	 * specified detail message.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 */
	public InternalDriverNotificationException(@Nullable String message) {
		super(message);
	}

	/**
	 * Constructs an <code>InternalDriverNotificationException</code> with the
	 * specified detail message and cause.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 * @param cause
	 *            the exception or error that caused this failure. It can be
	 *            {@code null}; it is, however, strongly recommended to use the cause
	 *            whenever possible.
	 */
	public InternalDriverNotificationException(@Nullable String message, @Nullable Throwable cause) {
		// Both message and cause may be null; the cause is kept for later retrieval by
		// Throwable#getCause().
		super(message, cause);
	}
}

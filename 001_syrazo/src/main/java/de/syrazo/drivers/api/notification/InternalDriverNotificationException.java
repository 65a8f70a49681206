/*
 * Signals an internal failure in askIfDeviceShouldBeAdded.
 */
package de.syrazo.drivers.api.notification;

public final class InternalDriverNotificationException extends
		DriverNotificationException {

	private static final long serialVersionUID = -8100018361905693808L;

	public InternalDriverNotificationException(final String message) {
		super(message);
	}

	/**
	 * Keeps the underlying exception as the cause, so callers can inspect what failed inside the
	 * notification system.
	 */
	public InternalDriverNotificationException(final String message,
			final Throwable cause) {
		super(message, cause);
	}

}

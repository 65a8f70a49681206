/*
 * Signals that askIfDeviceShouldBeAdded was not given all its parameters; it carries a message but
 * no cause.
 */
package de.syrazo.drivers.api.notification;

public final class IllegalNotificationParameterException extends
		DriverNotificationException {

	private static final long serialVersionUID = 2844897885575868898L;

	public IllegalNotificationParameterException(final String message) {
		super(message);
	}

}

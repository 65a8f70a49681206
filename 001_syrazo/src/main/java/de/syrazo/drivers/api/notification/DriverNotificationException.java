/*
 * Abstract checked base for the errors askIfDeviceShouldBeAdded declares; its package-private
 * constructors limit subclasses to this package.
 */
package de.syrazo.drivers.api.notification;

public abstract class DriverNotificationException extends Exception {

	private static final long serialVersionUID = 3672869691867478249L;

	DriverNotificationException(final String message) {
		super(message);
	}

	DriverNotificationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.drivers.api.notification;

import javax.annotation.Nullable;

/**
 * Indicates that a method has been passed an illegal or inappropriate argument.
 *
 */
public final class IllegalNotificationParameterException extends DriverNotificationException {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2844897885575868898L;

	/**
	 * Constructs an <code>IllegalNotificationParameterException</code> with the
	 * specified detail message.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 */
	public IllegalNotificationParameterException(@Nullable String message) {
		// Only a message is accepted; this exception never carries a cause.
		super(message);
	}
}

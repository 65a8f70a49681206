package de.syrazo.drivers.api.notification;

import javax.annotation.Nullable;

/**
 * A driver notification related exception as declared by {@link DriverNotificationManagement}.
 *
 */
public abstract class DriverNotificationException extends Exception {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3672869691867478249L;

	/**
	 * Package-private so that only the subclasses in this package can extend it; callers catch the
	 * base type for any notification failure.
	 */
	DriverNotificationException(@Nullable String message) {
		super(message);
	}

	DriverNotificationException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}

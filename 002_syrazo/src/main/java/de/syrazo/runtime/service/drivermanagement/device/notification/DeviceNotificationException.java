package de.syrazo.runtime.service.drivermanagement.device.notification;

import javax.annotation.Nullable;

/**
 * Exception thrown when a error regarding {@link DeviceNotification}s occurred.
 */
public final class DeviceNotificationException extends Exception {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 976054696186864032L;

    /**
     * Create a new exception with the provided arguments.
     * 
     * @param message exception message
     * @param cause cause of the exception
     */
    DeviceNotificationException(final @Nullable String message, final @Nullable Throwable cause) {

        // Package-private, so only code in this package can create the exception; both message and
        // cause may be null.
        super(message, cause);
    }
}

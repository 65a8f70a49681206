/*
 * Checked exception for a device notification that could not be built; it requires a message and
 * carries the cause.
 */
package de.syrazo.runtime.service.drivermanagement;

public final class DeviceNotificationException extends Exception {
    private static final long serialVersionUID = 976054696186864032L;

    DeviceNotificationException(String message, Throwable cause) {
        super(message, cause);
        // super must run first, so the null check follows it.
        if (message == null) {
            throw new IllegalArgumentException("'message' argument must not be null");
        }
    }
}

package de.syrazo.runtime.service.drivermanagement.device.notification;

/**
 * Exception which may occur while notifying user about device changes.
 */
public final class DeviceNotificationException extends Exception {

  private static final long serialVersionUID = 976054696186864032L;

  /**
   * Constructor.
   *
   * @param message Exception message
   * @param cause Throwable which caused this exception
   */
  DeviceNotificationException(final String message, final Throwable cause) {
    super(message, cause);
  }

}

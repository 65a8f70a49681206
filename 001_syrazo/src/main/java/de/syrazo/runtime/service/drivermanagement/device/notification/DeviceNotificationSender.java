package de.syrazo.runtime.service.drivermanagement.device.notification;

import javax.annotation.Nonnull;

/**
 * Basic interface to notify users about physical devices being added or removed via platform notifications.
 */
public interface DeviceNotificationSender {

  /**
   * Notify user about a device being added and configured.
   *
   * @param deviceIdentifier Identifier of the added device
   * @param profileIdentifier Identifier of the property profile of the added device
   */
  void notifyAdded(@Nonnull String deviceIdentifier, @Nonnull String profileIdentifier);

  /**
   * Notify user about a device being removed.
   *
   * @param deviceIdentifier Identifier of the removed device
   */
  void notifyRemoved(@Nonnull String deviceIdentifier);

}

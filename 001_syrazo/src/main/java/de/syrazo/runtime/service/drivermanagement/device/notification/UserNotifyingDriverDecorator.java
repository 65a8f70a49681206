package de.syrazo.runtime.service.drivermanagement.device.notification;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;

import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Decorates a driver in order to notify a configured user about the removal of a device handled by the driver.
 */
public final class UserNotifyingDriverDecorator implements Driver {

  @Nonnull
  private final Driver delegate;

  @Nonnull
  private final DeviceNotificationSender sender;

  /**
   * Decorates the given observer notifying a configured user about the removal of a device.
   */
  private static final class NotifyAboutRemovedDevices implements DeviceConfigurationObserver {

    @Nonnull
    private final DeviceConfigurationObserver delegate;

    @Nonnull
    private final DeviceNotificationSender sender;

    /**
     * Constructor.
     *
     * @param observer Observer used for delegation
     * @param notificationSender Sender to notify a configured user about the removal of a device
     */
    private NotifyAboutRemovedDevices(final @Nonnull DeviceConfigurationObserver observer,
                                      final @Nonnull DeviceNotificationSender notificationSender) {
      this.delegate = observer;
      this.sender = notificationSender;
    }

    @Override
    public void onConfigured(final @Nonnull Device device) {
      this.delegate.onConfigured(device);
    }

    @Override
    public void onRemoved(final @Nonnull String deviceIdentifier) {
      // The removal notification is sent in finally, so users are told even when the delegate
      // observer throws; that exception still propagates afterwards.
      try {
        this.delegate.onRemoved(deviceIdentifier);
      } finally {
        this.sender.notifyRemoved(deviceIdentifier);
      }
    }

  }

  /**
   * Constructor.
   *
   * @param driver Driver to decorate
   * @param notificationSender Sender to notify about relevant device changes
   */
  public UserNotifyingDriverDecorator(final @Nonnull Driver driver, final @Nonnull DeviceNotificationSender notificationSender) {
    this.delegate = Validate.notNull(driver, "'driver' must not be null");
    this.sender = Validate.notNull(notificationSender, "'notificationSender' must not be null");
  }

  @Override
  public @Nonnull DeviceConfigurationObserver start(final @Nonnull DriverAPI driverAPI, final @Nonnull Set<Device> existingDevices)
    throws DriverStartFailedException {
    // The driver must see the decorated API, otherwise devices it configures would not produce
    // added notifications.
    final UserNotifyingDriverAPIDecorator decoratedAPI = new UserNotifyingDriverAPIDecorator(driverAPI, this.sender);
    final DeviceConfigurationObserver observer = this.delegate.start(decoratedAPI, existingDevices);
    // Existing devices passed in are not announced; only later configurations and removals notify
    // users.
    return new NotifyAboutRemovedDevices(observer, this.sender);
  }

  @Override
  public void stop() {
    this.delegate.stop();
  }

  @Override
  public String toString() {
    return String.format("%s[driver='%s']", this.getClass().getSimpleName(), this.delegate);
  }

}

package de.syrazo.runtime.service.drivermanagement.device.notification;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.PropertyConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Decorates the driver API in order to notify a configured user about the configuration of a device.
 */
final class UserNotifyingDriverAPIDecorator implements DriverAPI {

  @Nonnull
  private final DriverAPI delegate;

  @Nonnull
  private final DeviceNotificationSender sender;

  /**
   * Device configuration builder decorator forwarding the execution to the delegate and sending a notification about
   * the configured device to the given user if successful.
   *
   * @see #addIfAbsent() If successful, notifies the given user about the device
   * @see #forceAdd() If successful, notifies the given user about the device
   * @see #fromManufacturer(String) Forwarded to delegate
   * @see #withConfiguration(String, boolean) Forwarded to delegate
   * @see #withConfiguration(String, double) Forwarded to delegate
   * @see #withConfiguration(String, int) Forwarded to delegate
   * @see #withConfiguration(String, String) Forwarded to delegate
   * @see #withDataPoint(String) Forwarded to delegate
   * @see #withFriendlyName(String) Forwarded to delegate
   * @see #withModelName(String) Forwarded to delegate
   */
  private static final class NotifyAboutNewDevice implements DeviceConfigurationBuilder {

    @Nonnull
    private final DeviceConfigurationBuilder delegate;

    @Nonnull
    private final DeviceNotificationSender sender;

    @Nonnull
    private final String identifier;

    @Nonnull
    private final String profileIdentifier;

    /**
     * Constructor.
     *
     * @param deviceConfigurationBuilder Builder to which the execution is delegated
     * @param notificationSender Sender which will be used for the notification
     * @param deviceIdentifier Unique identifier of the device created by the builder
     * @param propertyProfileIdentifier Property profile which is used by the device
     */
    private NotifyAboutNewDevice(final @Nonnull DeviceConfigurationBuilder deviceConfigurationBuilder,
                                 final @Nonnull DeviceNotificationSender notificationSender,
                                 final @Nonnull String deviceIdentifier,
                                 final @Nonnull String propertyProfileIdentifier) {
      this.delegate = deviceConfigurationBuilder;
      this.sender = notificationSender;
      this.identifier = deviceIdentifier;
      this.profileIdentifier = propertyProfileIdentifier;
    }

    @Override
    public boolean addIfAbsent() throws DeviceConfigurationException, DataPointConfigurationException {
      // Notification happens only after the delegate reports success; if it throws, the exception
      // propagates and no user is notified.
      final boolean added = this.delegate.addIfAbsent();
      // False means the device already existed, so no added notification is sent for it.
      if (!added) {
        return false;
      }
      // The sender logs per-user failures itself, so notification problems never change the
      // returned result.
      this.sender.notifyAdded(this.identifier, this.profileIdentifier);
      return true;
    }

    @Override
    public boolean forceAdd() throws DeviceConfigurationException, DataPointConfigurationException {
      // Same rule as addIfAbsent: notify only when the delegate reports the device was added.
      final boolean forced = this.delegate.forceAdd();
      if (!forced) {
        return false;
      }
      this.sender.notifyAdded(this.identifier, this.profileIdentifier);
      return true;
    }

    /**
     * Returns this wrapper, so addIfAbsent or forceAdd called on the result still notify.
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder fromManufacturer(final @Nonnull String name) {
      this.delegate.fromManufacturer(name);
      return this;
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final boolean value)
      throws DataPointConfigurationException {
      return this.delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final double value)
      throws DataPointConfigurationException {
      return this.delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final int value)
      throws DataPointConfigurationException {
      return this.delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final @Nonnull String value)
      throws DataPointConfigurationException {
      return this.delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull PropertyConfigurationBuilder withDataPoint(final @Nonnull String dataPointType)
      throws DataPointConfigurationException {
      return this.delegate.withDataPoint(dataPointType);
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withFriendlyName(final @Nonnull String name) {
      this.delegate.withFriendlyName(name);
      return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withModelName(final @Nonnull String name) {
      this.delegate.withModelName(name);
      return this;
    }
  }

  /**
   * Constructor.
   *
   * @param driverAPI Configured driver API to decorate
   * @param notificationSender Sender to notify about relevant configuration changes
   */
  UserNotifyingDriverAPIDecorator(final @Nonnull DriverAPI driverAPI,
                                  final @Nonnull DeviceNotificationSender notificationSender) {
    this.delegate = Validate.notNull(driverAPI, "'driverAPI' must not be null");
    this.sender = Validate.notNull(notificationSender, "'notificationSender' must not be null");
  }

  @Override
  public @Nonnull DeviceConfigurationBuilder configure(final @Nonnull String deviceIdentifier,
                                                       final @Nonnull String profileIdentifier)
    throws DeviceConfigurationException {
    // If the delegate rejects the configuration, the exception propagates before any wrapper or
    // notification exists.
    final DeviceConfigurationBuilder delegateBuilder = this.delegate.configure(deviceIdentifier, profileIdentifier);
    // The identifiers given here are what later notifications report, whatever the driver sets on
    // the builder afterwards.
    return new NotifyAboutNewDevice(delegateBuilder, this.sender, deviceIdentifier, profileIdentifier);
  }

  /**
   * The remaining accessors are forwarded unchanged and send no notifications.
   */
  @Override
  public @Nonnull DataStreamManagement getDataStreamManagement() {
    return this.delegate.getDataStreamManagement();
  }

  @Override
  public @Nonnull DiscovererRegistry getDiscovererRegistry() {
    return this.delegate.getDiscovererRegistry();
  }

  @Override
  public @Nonnull DriverConfigurationAPI getDriverConfiguration() {
    return this.delegate.getDriverConfiguration();
  }

  @Override
  public @Nonnull DriverNotificationAPI getNotificationSender() {
    return this.delegate.getNotificationSender();
  }

  @Override
  public @Nonnull Scheduler getScheduler() {
    return this.delegate.getScheduler();
  }

  @Override
  public @Nonnull SearchModeManagement getSearchModeManagement() {
    return this.delegate.getSearchModeManagement();
  }

}

package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Catches device-set changes that happen while the delegate's start is running and replays them on
 * the observer it returns.
 */
final class InformDriverAboutDevicesConfiguredDuringStart implements Driver {

  @Nonnull
  private final ObservableElementSet<Device> devices;

  @Nonnull
  private final Driver delegate;


  InformDriverAboutDevicesConfiguredDuringStart(@Nonnull final ObservableElementSet<Device> driverDevices,
                                                @Nonnull final Driver driverDelegate) {

    this.devices = Validate.notNull(driverDevices, "'driverDevices' must not be null");
    this.delegate = Validate.notNull(driverDelegate, "'driverDelegate' must not be null");
  }

  @Nonnull
  @Override
  public DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI,
                                           @Nonnull final Set<Device> existingDevices) throws
          DriverStartFailedException {

    final CachingDeviceObserver cachingObserver = new CachingDeviceObserver(existingDevices);

    // Attaches before start so no change during startup is missed. The detach in finally also runs
    // if start throws.
    this.devices.attachAndAddAll(cachingObserver);
    try {
      return cachingObserver.update(this.delegate.start(driverAPI, existingDevices));
    } finally {

      this.devices.detach(cachingObserver);
    }
  }


  @Override
  public void stop() {

    this.delegate.stop();
  }

  /**
   * Tracks changes relative to the start snapshot. A device added and then removed cancels out,
   * and so does one removed and then re-added.
   */
  private static final class CachingDeviceObserver implements ElementSetObserver<Device> {

    @Nonnull
    private final Set<Device> newDevices = new CopyOnWriteArraySet<>();

    @Nonnull
    private final Set<Device> existingDevices;

    @Nonnull
    private final Set<String> removedDevices = new CopyOnWriteArraySet<>();


    private CachingDeviceObserver(@Nonnull final Set<Device> initialDevices) {

      this.existingDevices = initialDevices;
    }


    @Override
    public void onAdded(@Nonnull final Device element, @Nonnull final String identifier) {

      Validate.notNull(element, "'element' must not be null");
      Validate.notNull(identifier, "'identifier' must not be null");

      this.removedDevices.remove(identifier);

      // Devices already in the start snapshot are known to the driver, so they are not reported
      // again.
      if (this.existingDevices.contains(element)) {

        return;
      }

      this.newDevices.add(element);
    }


    @Override
    public void onRemoved(@Nonnull final Device element, @Nonnull final String identifier) {

      Validate.notNull(element, "'element' must not be null");
      Validate.notNull(identifier, "'identifier' must not be null");

      this.newDevices.remove(element);

      // Only removals of snapshot devices are reported; new devices removed during start were
      // never seen by the driver.
      if (this.existingDevices.contains(element)) {

        this.removedDevices.add(identifier);
      }
    }


    @Nonnull
    private DeviceConfigurationObserver update(@Nonnull final DeviceConfigurationObserver observer) {

      // Additions are replayed before removals. Changes still arriving while this runs may be
      // missed.
      this.newDevices.forEach(observer::onConfigured);
      this.removedDevices.forEach(observer::onRemoved);

      return observer;
    }
  }
}

/*
 * Catches device-set changes that happen while the delegate driver is starting and replays them to
 * the observer the delegate returns. `start` attaches a `CachingDeviceObserver` seeded with the
 * devices the driver starts with, then starts the delegate. `update` replays the recorded
 * additions and then the recorded removals, and the caching observer is detached in all cases. For
 * example, with existing {A}, adding B and removing A during start yields onConfigured(B), then
 * onRemoved("A"). `stop` only forwards to the delegate.
 */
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
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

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

    // Attached before the delegate starts so that no change made during start can slip past the
    // cache.
    this.devices.attachAndAddAll(cachingObserver);
    try {
      // update runs only if start returns normally; on failure nothing is replayed.
      return cachingObserver.update(this.delegate.start(driverAPI, existingDevices));
    } finally {

      // Detached even when start throws, so the cache never outlives this call.
      this.devices.detach(cachingObserver);
    }
  }


  @Override
  public void stop() {

    this.delegate.stop();
  }

  private static final class CachingDeviceObserver implements ElementSetObserver<Device> {

    @Nonnull
    private final Set<Device> newDevices = new CopyOnWriteArraySet<>();

    @Nonnull
    private final Set<Device> existingDevices;

    @Nonnull
    private final Set<String> removedDevices = new CopyOnWriteArraySet<>();

    /**
     * Set by update. A change the set hands over later (it may have read its observers before the
     * started driver's own observer was attached) goes to it at once instead of being lost.
     */
    @Nullable
    private DeviceConfigurationObserver observer;


    private CachingDeviceObserver(@Nonnull final Set<Device> initialDevices) {

      this.existingDevices = initialDevices;
    }


    @Override
    public synchronized void onAdded(@Nonnull final Device element, @Nonnull final String identifier) {

      Validate.notNull(element, "'element' must not be null");
      Validate.notNull(identifier, "'identifier' must not be null");

      // A re-add cancels a pending removal: A removed and re-added during start is in
      // existingDevices, so the next check returns and the driver hears nothing about A.
      this.removedDevices.remove(identifier);

      // Devices the driver was started with are never reported again as new.
      if (this.existingDevices.contains(element)) {

        return;
      }

      this.newDevices.add(element);

      if (this.observer != null) {

        this.observer.onConfigured(element);
      }
    }


    @Override
    public synchronized void onRemoved(@Nonnull final Device element, @Nonnull final String identifier) {

      Validate.notNull(element, "'element' must not be null");
      Validate.notNull(identifier, "'identifier' must not be null");

      // A device added and removed during start is simply dropped from the additions.
      this.newDevices.remove(element);

      // Only removals of devices the driver started with are recorded; a device it never saw needs
      // no removal.
      if (this.existingDevices.contains(element)) {

        this.removedDevices.add(identifier);
      }

      if (this.observer != null) {

        this.observer.onRemoved(identifier);
      }
    }


    @Nonnull
    private synchronized DeviceConfigurationObserver update(@Nonnull final DeviceConfigurationObserver observer) {

      // Additions are replayed before removals. Changes arriving after this are passed on by the
      // callbacks above.
      this.observer = observer;
      this.newDevices.forEach(observer::onConfigured);
      this.removedDevices.forEach(observer::onRemoved);

      return observer;
    }
  }
}

package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Driver decorator ensuring that a driver is informed about devices that have been added to or removed from the
 * driver's device set while the delegate driver is starting. An observer is attached to the device set before the
 * delegate is started and detached afterwards. Devices added during that time which are not part of the devices passed
 * to start are forwarded via {@link DeviceConfigurationObserver#onConfigured(Device)}, devices passed to start which
 * have been removed during that time are forwarded via {@link DeviceConfigurationObserver#onRemoved(String)} to the
 * observer returned by the delegate.
 */
final class InformDriverAboutDevicesConfiguredDuringStart implements Driver {

    @Nonnull
    private final ObservableElementSet<Device> devices;

    @Nonnull
    private final Driver delegate;

    InformDriverAboutDevicesConfiguredDuringStart(@Nonnull final ObservableElementSet<Device> driverDevices, @Nonnull final Driver driverDelegate) {
        this.devices = Validate.notNull(driverDevices, "'driverDevices' must not be null");
        this.delegate = Validate.notNull(driverDelegate, "'driverDelegate' must not be null");
    }

    @Nonnull
    @Override
    public DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI, @Nonnull final Set<Device> existingDevices) throws
            DriverStartFailedException {

        // The observer must be attached before the delegate starts so no change made during the
        // start is missed; attachAndAddAll reports the current elements as added, and those
        // already in existingDevices are filtered out by onAdded.
        final CachingDeviceObserver cachingObserver = new CachingDeviceObserver(existingDevices);
        devices.attachAndAddAll(cachingObserver);
        try {
            // Cached changes are replayed only after the delegate returned its observer; if start
            // throws, nothing is replayed and the exception propagates.
            return cachingObserver.update(delegate.start(driverAPI, existingDevices));
        } finally {
            // Detaching in finally keeps the caching observer from collecting changes after start,
            // whether it succeeded or failed.
            devices.detach(cachingObserver);
        }
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    /**
     * Collects device set changes made while the delegate starts. All methods are synchronized
     * because set notifications may arrive on other threads than the one calling update.
     */
    private static final class CachingDeviceObserver implements ElementSetObserver<Device> {

        @Nonnull
        private final Set<Device> existingDevices;

        @Nonnull
        private final Set<Device> newDevices = new HashSet<>();

        @Nonnull
        private final Set<String> removedDevices = new HashSet<>();

        private CachingDeviceObserver(@Nonnull final Set<Device> initialDevices) {
            // The caller's set is kept by reference, not copied, and is only read here.
            this.existingDevices = initialDevices;
        }

        @Override
        synchronized public void onAdded(@Nonnull final Device element, @Nonnull final String identifier) {

            Validate.notNull(element, "'element' must not be null");
            Validate.notNull(identifier, "'identifier' must not be null");

            // A removed device might be added later on again
            removedDevices.remove(identifier);
            // Devices passed to start are already known to the driver, so re-adding one must not
            // be reported as newly configured.
            if (existingDevices.contains(element)) {
                return;
            }
            // Duplicates collapse because newDevices is a set keyed by Device equality.
            newDevices.add(element);
        }

        @Override
        synchronized public void onRemoved(@Nonnull final Device element, @Nonnull final String identifier) {

            Validate.notNull(element, "'element' must not be null");
            Validate.notNull(identifier, "'identifier' must not be null");

            // A newly added device might immediately be removed again
            newDevices.remove(element);
            // Only devices the driver received at start need a removal notice; a device added and
            // removed during start leaves no trace.
            if (existingDevices.contains(element)) {
                removedDevices.add(identifier);
            }
        }

        @Nonnull
        synchronized private DeviceConfigurationObserver update(@Nonnull final DeviceConfigurationObserver observer) {

            // Additions are replayed before removals; an identifier appears in at most one of the
            // two sets because each callback clears the other set first.
            newDevices.forEach(observer::onConfigured);
            removedDevices.forEach(observer::onRemoved);
            return observer;
        }
    }
}

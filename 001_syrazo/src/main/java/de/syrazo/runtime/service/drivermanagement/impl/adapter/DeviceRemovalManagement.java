/*
 * Keeps the devices the framework reports as configured, keyed by identifier, and answers
 * existence checks, removal requests and removal notifications from that map. The framework calls
 * onConfigured and onRemoved as a DeviceConfigurationObserver. removeDevice only asks the device
 * to remove itself, and the map entry goes away when onRemoved follows. Registered
 * DeviceManagementObservers are told of each removal.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.DeviceManagementObserver;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements removal and observation of removal interfaces for device management
 */
abstract class DeviceRemovalManagement implements SYRAZODeviceManagement, DeviceConfigurationObserver {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceRemovalManagement.class);
    /**
     * Copy-on-write set: onRemoved iterates a snapshot, so observers may add or dispose themselves
     * during a notification, and registering the same observer twice keeps one entry.
     */
    @Nonnull
    private final Set<DeviceManagementObserver> observers = new CopyOnWriteArraySet<>();
    @Nonnull
    private final Map<String, Device> devices = new ConcurrentHashMap<>();

    @Override
    public final Disposeable addObserver(final DeviceManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        observers.add(observer);

        // Disposing the returned handle removes the observer; because the set holds one entry per
        // observer, one dispose undoes any number of adds of it.
        return new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                DeviceRemovalManagement.this.observers.remove(observer);
            }
        };
    }

    @Override
    public final boolean exists(final String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        return devices.containsKey(deviceIdentifier);
    }

    @Override
    public final void onConfigured(@Nonnull final Device device) {
        Validate.notNull(device, "'device' must not be null");
        // A second onConfigured with the same identifier replaces the stored device.
        devices.put(device.getIdentifier(), device);
    }

    /**
     * Devices are taken out of the devices map here, so exists() is false after a removal.
     */
    @Override
    public final void onRemoved(@Nonnull final String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        devices.remove(deviceIdentifier);
        for (final DeviceManagementObserver observer : observers) {
            observer.deviceRemoved(deviceIdentifier, deviceIdentifier);
        }
    }

    @Override
    public final void removeDevice(final String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        // An identifier that is not in the map, never configured or already removed, is only
        // logged.
        final Device device = devices.get(deviceIdentifier);

        if (device == null) {
            LOGGER.warn("Got remove request for unknown device '{}'", deviceIdentifier);
            return;
        }

        if (device.remove()) {
            LOGGER.debug("Removed device '{}'", deviceIdentifier);
        } else {
            LOGGER.warn("Removal of device '{}' failed. Driver framework reported false in Device.remove()", deviceIdentifier);
        }
    }
}

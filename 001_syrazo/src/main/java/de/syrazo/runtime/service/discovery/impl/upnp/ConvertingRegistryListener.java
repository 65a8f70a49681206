/*
 * Turns Cling registry callbacks into discovery events. Each remote device added to or removed
 * from the registry becomes a UPnPDevice keyed by its unique device name, and attached observers
 * hear of it as a discovered or gone event. The add and remove callbacks share the
 * discoveredDevices map and hold its monitor while they notify, so a replaced device's gone event
 * always comes before its successor's discovery event. Devices that are not yet fully hydrated are
 * first answered with a search through the control point, and a DeviceMarker decides whether to
 * search again or accept the device as a basic one.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.ElementGoneEvent;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.utilities.observer.Observer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ConvertingRegistryListener extends DefaultRegistryListener {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConvertingRegistryListener.class);

    /**
     * Remembers names that triggered a search. Marks older than 60 seconds (60000 ms) are purged,
     * after which an incomplete device triggers a new search.
     */
    @Nonnull
    private final DeviceMarker deviceMarker =
            new DeviceMarker(TimeUnit.SECONDS,
                             60L);
    /**
     * A concurrent map, so getDevices and afterShutdown can read or clear it without the monitor
     * that the add and remove callbacks hold while notifying.
     */
    @Nonnull
    private final Map<String, UPnPDevice> discoveredDevices = new ConcurrentHashMap<String, UPnPDevice>();
    /**
     * Copy-on-write set: each notification loop walks a snapshot, so observers attached or
     * detached from another thread during delivery do not disturb it.
     */
    @Nonnull
    private final Collection<Observer<DiscoveryEvent<UPnPDevice>>> observers = new CopyOnWriteArraySet<Observer<DiscoveryEvent<UPnPDevice>>>();
    @Nonnull
    private final ControlPoint controlPoint;

    ConvertingRegistryListener(@Nonnull final ControlPoint point) {
        controlPoint = Validate.notNull(point, "point must not be null");
    }

    @Override
    public final void remoteDeviceAdded(final Registry registry, final RemoteDevice remoteDevice) {
        if (remoteDevice == null) {
            LOGGER.warn("Ignored NULL value passed as remoteDevice from cling");
            return;
        }

        // Each of the four null checks logs and drops the callback, because a device without an
        // identifier string cannot be keyed in the map.
        final DeviceIdentity identity = remoteDevice.getIdentity();
        if (identity == null) {
            LOGGER.warn("Device addition failed: Device '{}' does not provide identity information.", remoteDevice);
            return;
        }

        final UDN udn = identity.getUdn();
        if (udn == null) {
            LOGGER.warn("Device addition failed: Device '{}' does not have a unique device name holder.", remoteDevice);
            return;
        }

        final String uniqueDeviceName = udn.getIdentifierString();
        if (uniqueDeviceName == null) {
            LOGGER.warn("Device addition failed: Device '{}' does not have a proper unique device name set.", remoteDevice);
            return;
        }

        // An incomplete device is neither stored nor announced on this call. A later add callback
        // for the same name decides again.
        if (isSearchRequired(remoteDevice, uniqueDeviceName)) {
            LOGGER.warn("Ignored incompletely initialized device '{}'. Searching the device to complete initialization.", remoteDevice);
            controlPoint.search(udn);
            return;
        }

        // A new ServiceManager is created per top-level device, and the builder hands that same
        // instance to all of its embedded devices.
        final Device.DeviceBuilder builder = new Device.DeviceBuilder(new ServiceManager(controlPoint), remoteDevice, uniqueDeviceName);
        final UPnPDevice device = builder.build();
        synchronized (discoveredDevices) {
            final UPnPDevice oldDevice = discoveredDevices.put(uniqueDeviceName, device);
            if (oldDevice != null) {
                notifyRemoval(oldDevice);
            }
            notifyAddition(device);
        }
    }

    /**
     * Trace with the 60 second window. An unhydrated device seen at t=0 is marked and a search
     * starts (true). Seen unhydrated again at t=20s, the mark still exists, so mark returns false,
     * the mark is cleared and the device is accepted as basic. Seen instead at t=70s, the old mark
     * is purged first, so mark returns true and another search starts. A hydrated device clears
     * its mark and returns false.
     */
    private boolean isSearchRequired(@Nonnull final RemoteDevice remoteDevice, @Nonnull final String uniqueDeviceName) {
        deviceMarker.clearOutdatedMarks();
        if (!remoteDevice.isFullyHydrated()) {
            if (deviceMarker.mark(uniqueDeviceName)) {
                return true;
            } else {
                LOGGER.debug("Device '{}' did not reveal any services nor state variables. Treating it as basic device.", remoteDevice);
            }
        }
        deviceMarker.clearMark(uniqueDeviceName);
        return false;
    }

    private void notifyAddition(@Nonnull final UPnPDevice device) {
        for (final Observer<DiscoveryEvent<UPnPDevice>> observer : observers) {
            // Throwable is caught per observer, so one failing observer neither stops delivery to
            // the rest nor escapes into the registry callback.
            try {
                observer.notify(new ElementDiscoveredEvent<UPnPDevice>(device));
            } catch (final Throwable t) {
                LOGGER.warn("Discovery observer '{}' failed to process discovery notification of device '{}': {}", observer, device, t.getMessage(), t);
            }
        }
        LOGGER.debug("Informed observers about new device '{}'.", device);
    }

    @Override
    public final void remoteDeviceRemoved(final Registry registry, final RemoteDevice remoteDevice) {
        if (remoteDevice == null) {
            LOGGER.warn("An unknown (NULL) remote device was removed");
            return;
        }

        final RemoteDeviceIdentity identity = remoteDevice.getIdentity();
        if (identity == null) {
            LOGGER.warn("Device removal failed: Device '{}' does not provide identity information.", remoteDevice);
            return;
        }

        final UDN udn = identity.getUdn();
        if (udn == null) {
            LOGGER.warn("Device removal failed: Device '{}' does not have a unique device name holder.", remoteDevice);
            return;
        }

        final String uniqueDeviceName = udn.getIdentifierString();
        if (uniqueDeviceName == null) {
            LOGGER.warn("Device removal failed: Device '{}' does not have a proper unique device name set.", remoteDevice);
            return;
        }

        synchronized (discoveredDevices) {
            // Removing first and notifying only for the returned value means a name never
            // accepted, or already removed, produces no event.
            final UPnPDevice device = discoveredDevices.remove(uniqueDeviceName);
            if (device == null) {
                LOGGER.warn("Received removal notification for unknown device.");
                return;
            }
            notifyRemoval(device);
        }
    }

    private void notifyRemoval(@Nonnull final UPnPDevice device) {
        for (final Observer<DiscoveryEvent<UPnPDevice>> observer : observers) {
            try {
                // Gone events carry only the identifier, which Device sets to the unique device
                // name.
                observer.notify(new ElementGoneEvent<UPnPDevice>(device.getIdentifier()));
            } catch (final Throwable t) {
                LOGGER.warn("Discovery observer '{}' failed to process removal notification of device '{}': {}", observer, device, t.getMessage(), t);
            }
        }
        LOGGER.debug("Informed observers about removed device '{}'.", device);
    }

    @Override
    public final void afterShutdown() {
        // Observers receive no gone events here; the map is simply emptied.
        discoveredDevices.clear();
        LOGGER.debug("Discovered devices cleared.");
    }

    @Nonnull
    final Set<UPnPDevice> getDevices() {
        // Returns a copy, so callers cannot alter the map and later discoveries leave the returned
        // set unchanged.
        return new HashSet<UPnPDevice>(discoveredDevices.values());
    }

    final boolean attachObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
        return observers.add(observer);
    }

    final boolean detachObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
        return observers.remove(observer);
    }

    @Override
    public final String toString() {
        return String.format("%s{discoveredDevices=%s, observers=%s}",
                             getClass().getSimpleName(),
                             discoveredDevices.size(),
                             observers.size());
    }
}

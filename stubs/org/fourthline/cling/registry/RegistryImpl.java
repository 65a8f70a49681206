/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Keeps the root devices with the time their announcement expires, and informs the listeners of changes. */
public class RegistryImpl implements Registry {

    private static final Logger LOGGER = LoggerFactory.getLogger(RegistryImpl.class);

    private static final class Entry {
        private final RemoteDevice device;
        private long expiresNanos;

        private Entry(RemoteDevice device, long expiresNanos) {
            this.device = device;
            this.expiresNanos = expiresNanos;
        }
    }

    private final Map<UDN, Entry> devices = new LinkedHashMap<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized Collection<RemoteDevice> getRemoteDevices() {
        final List<RemoteDevice> result = new ArrayList<>();
        for (Entry entry : devices.values()) {
            result.add(entry.device);
        }
        return result;
    }

    @Override
    public synchronized RemoteDevice getRemoteDevice(UDN udn) {
        for (Entry entry : devices.values()) {
            final RemoteDevice found = entry.device.findDevice(udn);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds (or replaces) a root device read from the network and informs the listeners. */
    public void addDevice(RemoteDevice device) {
        final long expires = System.nanoTime() + TimeUnit.SECONDS.toNanos(device.getIdentity().getMaxAgeSeconds());
        synchronized (this) {
            devices.put(device.getIdentity().getUdn(), new Entry(device, expires));
        }
        LOGGER.debug("Remote device added: {}", device);
        // Listeners run on the caller's thread here, outside the lock; Cling hands them to its
        // registry listener executor.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    /** Extends the lifetime of the root device that holds the named device; false if no known device has that name. */
    public synchronized boolean refresh(UDN udn, int maxAgeSeconds) {
        for (Entry entry : devices.values()) {
            if (entry.device.findDevice(udn) != null) {
                entry.expiresNanos = Math.max(entry.expiresNanos, System.nanoTime() + TimeUnit.SECONDS.toNanos(maxAgeSeconds));
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeDevice(UDN udn) {
        RemoteDevice removed = null;
        synchronized (this) {
            for (Map.Entry<UDN, Entry> entry : devices.entrySet()) {
                if (entry.getValue().device.findDevice(udn) != null) {
                    removed = entry.getValue().device;
                    devices.remove(entry.getKey());
                    break;
                }
            }
        }
        if (removed == null) {
            return false;
        }
        LOGGER.debug("Remote device removed: {}", removed);
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, removed);
        }
        return true;
    }

    /** Removes the devices whose announcement has expired. */
    public void removeExpired() {
        // Nothing here calls this on its own; Cling's registry expires devices from a background
        // maintainer.
        final List<UDN> expired = new ArrayList<>();
        final long now = System.nanoTime();
        synchronized (this) {
            for (Map.Entry<UDN, Entry> entry : devices.entrySet()) {
                if (entry.getValue().expiresNanos - now < 0) {
                    expired.add(entry.getKey());
                }
            }
        }
        for (UDN udn : expired) {
            removeDevice(udn);
        }
    }

    /** Forgets all devices and informs the listeners that the service has shut down. */
    public void shutdown() {
        synchronized (this) {
            devices.clear();
        }
        for (RegistryListener listener : listeners) {
            listener.afterShutdown();
        }
    }
}

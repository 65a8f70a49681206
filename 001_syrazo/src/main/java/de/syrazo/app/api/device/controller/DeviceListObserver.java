package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.metadata.DeviceFactory;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observes changes of the list of devices of the environment model and maps those to an exposed list of devices.
 */
class DeviceListObserver implements ListAdapterUtility.ListObserver<Device> {
    /**
     * Mirrors each device added to or removed from the environment model as an exposed device, and
     * owns the adapter attached to each model device.
     */
    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(DeviceListObserver.class);

    @Nonnull private final DeviceAPI deviceAPI;

    /**
     * Produces the adapter registered at every device.
     */
    @Nonnull private final AdapterFactory adapterFactory;

    /**
     * Keeps record of attached adapters. We need this reference to dispose the adapters on shutdown.
     */
    @Nonnull private final Map<Device, AdapterFactory.DisposableAdapter> attachedAdapters = new HashMap<Device, AdapterFactory.DisposableAdapter>();

    public DeviceListObserver(@Nonnull DeviceAPI busAPI, @Nonnull AdapterFactory factory) {
        this.deviceAPI = busAPI;
        this.adapterFactory = factory;
    }

    @Override
    public final synchronized void added(@Nonnull Device environmentDevice) {
        Validate.notNull(environmentDevice, "environmentDevice must not be null");
        LOGGER.trace("Got new device: {}", environmentDevice);

        // Create new exposable device.
        de.syrazo.app.api.device.Device exposedDevice = DeviceFactory.eINSTANCE.createDevice();

        // Associate adapter with device.
        AdapterFactory.DisposableAdapter adapter = adapterFactory.createDeviceAdapter(environmentDevice, exposedDevice);
        // The adapter is attached before the exposed device is listed, so no model change made
        // after listing can be missed.
        environmentDevice.eAdapters().add(adapter);

        // Add device to device list of DeviceAPI.
        List<de.syrazo.app.api.device.Device> exposedDevices = deviceAPI.getDevices();
        exposedDevices.add(exposedDevice);
        // Registering the same model device twice replaces its map entry, and only the latest
        // adapter will be disposed.
        attachedAdapters.put(environmentDevice, adapter);

        LOGGER.debug("Added new device identified by '{}'", environmentDevice.getId());
    }

    @Override
    public final synchronized void removed(@Nonnull Device device) {
        Validate.notNull(device, "exposedDevice must not be null");
        String deviceId = device.getId();
        Validate.notNull(deviceId, "removed device must have a device id");

        // Search for adapter associated with removed device and dispose it.
        AdapterFactory.DisposableAdapter adapter = attachedAdapters.remove(device);
        // A device removed without having been added is an error; this happens before the exposed
        // list is touched.
        if (adapter == null) {
            throw new IllegalStateException(String.format("No adapter found for device identified by '%s'", deviceId));
        } else {
            adapter.dispose();
        }

        // Remove from device list of DeviceAPI.
        List<de.syrazo.app.api.device.Device> devices = deviceAPI.getDevices();
        Iterator<de.syrazo.app.api.device.Device> deviceIterator = devices.iterator();
        while (deviceIterator.hasNext()) {
            de.syrazo.app.api.device.Device nextDevice = deviceIterator.next();
            if (nextDevice == null) {
                LOGGER.warn("Ignored NULL entry in environment model device list");
            } else if (deviceId.equals(nextDevice.getIdentifier())) {
                deviceIterator.remove();
                LOGGER.debug("Device '{}' removed from exposed device list.", deviceId);
                return;
            }
        }
        LOGGER.debug("Device '{}' was not among the exposed devices.", deviceId);
    }

    /**
     * Disposes every attached adapter but keeps the map entries and the exposed devices.
     */
    public final synchronized void disposed() {
        for (AdapterFactory.DisposableAdapter adapter : attachedAdapters.values()) {
            adapter.dispose();
        }
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}

/*
 * Connects device configuration to an environment model. Devices built elsewhere are handed to the
 * Environment's addIfAbsent or forceAdd, and data point types are looked up in the driver
 * descriptor given at construction. The device identifier and property profile are kept by the
 * parent template, while the driver identifier is read from the descriptor before the parent is
 * built. The environment and the descriptor stay fixed for the adapter's life.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MissingDriverIdentifierException;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.runtime.service.drivermanagement.driver.util.DriverDescriptorUtility;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds configured devices to an {@link Environment} model and resolves
 * data point types from the descriptor of the device's driver.
 * */
public final class EnvironmentModelAdapter extends DeviceConfigurationTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelAdapter.class);

    @Nonnull
    private final Environment environment;

    /**
     * Used to resolve data point types by name.
     */
    @Nonnull
    private final SYRAZODriverDescriptor driver;

    public EnvironmentModelAdapter(@Nonnull Environment environmentModel,
                                   @Nonnull String deviceIdentifier,
                                   @Nonnull PropertyProfile deviceProfile,
                                   @Nonnull SYRAZODriverDescriptor driverDescriptor) throws MissingDriverIdentifierException {
        // super must run first, so the driver identifier is read from the descriptor before the
        // environment is null-checked.
        super(deviceIdentifier, deviceProfile, DriverDescriptorUtility.getDriverIdentifier(driverDescriptor));
        this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
        this.driver = driverDescriptor;
    }

    @Override
    public boolean addIfAbsent(@Nonnull Device device) throws DeviceConfigurationException {
        // The environment decides whether a device with the same identifier exists; its result is
        // returned unchanged, false meaning the given device was discarded.
        boolean deviceWasAdded = this.environment.addIfAbsent(device);
        if (deviceWasAdded) {
            LOGGER.debug("Added device '{}' to environment model", device);
        } else {
            LOGGER.debug("Skipping add of device '{}' because a device with this identifier already exists in environment model", device);
        }

        return deviceWasAdded;
    }

    @Override
    public boolean forceAdd(@Nonnull Device device) throws DeviceConfigurationException {
        // The environment's result separates a new add (true) from the replacement of an existing
        // device (false), and that value is returned as is.
        if (this.environment.forceAdd(device)) {
            LOGGER.debug("Added device '{}' to environment model", device);
            return true;
        }
        LOGGER.debug("Overwritten device '{}' in environment model", device);
        return false;
    }

    @Override
    @Nonnull
    public DataPointType getDataPointType(@Nonnull String dataPointTypeName) throws DataPointConfigurationException {
        // Looks the name up in this adapter's driver descriptor; failures arrive as the declared
        // DataPointConfigurationException.
        return DriverDescriptorUtility.getDataPointType(this.driver, dataPointTypeName);
    }

    /**
     * Returns a place for a new device. A living room is preferred, and a room is
     * preferred over an outdoors place. If there are no places, a living room is created.
     * */
    @SuppressWarnings("unused")
    private Place getOrCreatePlaceForNewDevice() {
        Collection<Place> places = this.environment.getPlaces();
        synchronized (places) {
            if (places.isEmpty()) {
                return this.environment.addRoom("Room", "Room", RoomType.LIVING_ROOM, 0);
            }

            Place placeForNewDevice = null;
            for (Place place : places) {
                if (placeForNewDevice == null) {
                    placeForNewDevice = place;
                }

                if (place instanceof Room) {
                    Room room = (Room) place;
                    if (room.getType() == RoomType.LIVING_ROOM) {
                        return room;
                    }
                    if (placeForNewDevice instanceof Outdoors) {
                        placeForNewDevice = place; // Prefer a room over outdoors.
                    }
                }
            }

            return placeForNewDevice;
        }
    }
}

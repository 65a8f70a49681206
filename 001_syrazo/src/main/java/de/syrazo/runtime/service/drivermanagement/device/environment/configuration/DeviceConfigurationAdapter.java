package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;

/**
 * This interface acts as a strategy to configure a device for SYRAZO.
 * For this a device is identified by it's unique device identifier
 * and the driver identifier of the driver which interacts with this device.
 * Furthermore the device can be configured with a property profile
 * which contains additional information in form of properties, e.g
 * the property light.state, which stores the current state of a light in
 * which the device is a lamp.
 * 
 * Besides other more specific methods, devices can be added with this interface.
 * */
public interface DeviceConfigurationAdapter {

    /**
     * Adds a device to this configuration and discards
     * the device if another device with the same identifier
     * already exists.
     * 
     * @threadsafe
     * */
    boolean addIfAbsent(@Nonnull Device device) throws DeviceConfigurationException;

    /**
     * Adds a device to this configuration. If a device with the same identifier
     * already exists, it will be overwritten.
     * 
     * @threadsafe
     * */
    boolean forceAdd(@Nonnull Device device) throws DeviceConfigurationException;

    /**
     * Returns the data point type of the driver behind this configuration
     * with the given name. If it does not exist, throw an exception.
     * */
    @Nonnull
    DataPointType getDataPointType(@Nonnull String dataPointTypeName) throws DataPointConfigurationException;

    /**
     * @threadsafe
     * */
    @Nonnull
    String getDeviceIdentifier();

    /**
     * @threadsafe
     * */
    @Nonnull
    PropertyProfile getDevicePropertyProfile();

    /**
     * @threadsafe
     * */
    @Nonnull
    String getDriverIdentifier();
}

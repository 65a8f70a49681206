package de.syrazo.models.environment.device.configuration;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;

/**
 * Utility to adopt a device configuration to the general device
 * configuration
 */
public interface DeviceConfigurationAdapter {

	/**
	 * Adds the configured device or returns {@code false} if a device with same identifier already
	 * exists and had the same device profile
	 *
	 * @param device
	 *            to be added device
	 * @return true if device was added, false if not
	 * @throws DeviceConfigurationException
	 *             if device could not be added
	 */
	boolean addIfAbsent(@Nonnull Device device)
			throws DeviceConfigurationException;

	/**
	 * Forcefully adds the configured device or returns {@code false} if a device with same identifier already
	 * exists and had the same device profile
	 *
	 * @param device
	 *            to be added device
	 * @return true if device was added, false if not
	 * @throws DeviceConfigurationException
	 *             if device could not be added
	 */
	boolean forceAdd(@Nonnull Device device)
			throws DeviceConfigurationException;

	/**
	 * Retrieves the {@link DataPointType} with the given name for the current
	 * device driver.
	 *
	 * @param dataPointTypeName
	 *            Name of the requested {@link DataPointType}
	 * @return Retrieved {@link DataPointType}
	 * @throws DataPointConfigurationException
	 *             if {@code dataPointTypeName} does not resolve to a {@link DataPointType}, the {@link DataPointType}
	 *             does not belong to the driver or there was an error retrieving the {@link DataPointType}
	 */
	@Nonnull
	DataPointType getDataPointType(@Nonnull String dataPointTypeName)
			throws DataPointConfigurationException;

	/**
	 * Returns the {@link Device#getId() identifier} of the configured device.
	 *
	 * @return Identifier of the configured Device
	 */
	@Nonnull
	String getDeviceIdentifier();

	/**
	 * Returns the {@link PropertyProfile} of the device to be configured.
	 *
	 * @return Device {@link PropertyProfile}
	 */
	@Nonnull
	PropertyProfile getDevicePropertyProfile();

	/**
	 * Returns the identifier of the driver which is responsible for the device.
	 *
	 * @return driver identifier
	 */
	@Nonnull
	String getDriverIdentifier();
}

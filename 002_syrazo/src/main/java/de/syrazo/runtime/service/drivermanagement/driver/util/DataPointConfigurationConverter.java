package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.MissingDataPointConfigurationException;
import de.syrazo.drivers.framework.exception.MissingPropertyTypeException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Converter definition which promises to convert a model based {@link de.syrazo.models.properties.DataPointConfiguration} into the
 * corresponding framework based {@link DataPointConfiguration}.
 */
public interface DataPointConfigurationConverter {

	/**
	 * Convert the given data point configuration into the corresponding framework based counterpart.
	 *
	 * @param configuration Data point configuration to convert
	 * @return Converted data point configuration
	 * @throws DataPointConfigurationException when the properties could not be converted
	 */
	@Nonnull
	DataPointConfiguration convert(@Nonnull de.syrazo.models.properties.DataPointConfiguration configuration)
			throws DataPointConfigurationException;

	/**
	 * Prepare a custom data point configuration object from the given {@link Property} to hand over to the driver during initialization or
	 * custom control calls on it.
	 *
	 * @param property the property to compute the new configuration from
	 * @return the data point configuration converted from the property's configuration
	 * @throws DeviceConfigurationException when the property has no data point configuration or it could not be converted
	 */
	@Nonnull
	default DataPointConfiguration convert(@Nonnull final Property<?, ?> property) throws DeviceConfigurationException {

		// preconditions
		Objects.requireNonNull(property, "'property' must not be null");

		// extract the data point configuration
		final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration = property.getWithElementConfiguration();
		// A property without a configuration is rejected here rather than passed on, so
		// implementations of the single-argument convert never receive null from this path.
		if (dataPointConfiguration == null) {
			throw new MissingDataPointConfigurationException(String.format("null data point configuration in property '%s'", property));
		}
		// Dispatches virtually, so an implementing class's override of the configuration-based
		// convert decides the result.
		return convert(dataPointConfiguration);
	}

	/**
	 * Prepare a mapping of property type identifiers to their custom data point configuration objects to hand over to the device.
	 *
	 * @param device the device to compute the configuration mapping from
	 * @return a mapping of property type identifiers to their custom data point configuration objects to hand over to the device
	 * @throws DeviceConfigurationException when a property of the device is null, has no type or its configuration could not be converted
	 */
	@Nonnull
	default Map<String, DataPointConfiguration> convert(@Nonnull final Device device) throws DeviceConfigurationException {

		Objects.requireNonNull(device, "'device' must not be null");

		// Keys are property type identifiers, so when two properties share a type the later one in
		// iteration order overwrites the earlier entry.
		final Map<String, DataPointConfiguration> configuration = new HashMap<>();
		// An empty property list yields an empty map, not an error.
		for (final Property<?, ?> property : device.getProperties()) {
			// One null property aborts the whole mapping; no partial result is returned.
			if (property == null) {
				throw new DeviceConfigurationException(String.format("Encountered null property in device '%s'", device));
			}
			final PropertyType<?, ?> propertyType = property.getTypeOption().orElseThrow(
					() -> new MissingPropertyTypeException(String.format("null type in property '%s'", property)));

			// Calls the property-based convert, which may be overridden, so proxies can change how
			// each entry is built.
			configuration.put(propertyType.getIdentifier(), convert(property));
		}

		return configuration;
	}
}

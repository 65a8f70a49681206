package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.MissingPropertyTypeException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Converter proxy which hides all internal data point configurations of a device from the driver: properties with an internal data point
 * configuration are left out of the device's configuration mapping.
 *
 */
public class InternalDataPointHidingConverterProxy implements DataPointConfigurationConverter {

	/**
	 * Not-null delegate converter taken internally to convert regular data points.
	 */
	@Nonnull
	private final DataPointConfigurationConverter delegate;

	/**
	 * Creates a new instance of this class.
	 *
	 * @param delegateConverter Converter taken internally to convert regular data points.
	 */
	public InternalDataPointHidingConverterProxy(@Nonnull final DataPointConfigurationConverter delegateConverter) {
		this.delegate = Objects.requireNonNull(delegateConverter, "'delegateConverter' must not be null");
	}

	/**
	 * Single configurations pass straight through; filtering of internal data points applies only
	 * to the device-level mapping.
	 */
	@Override
	@Nonnull
	public final DataPointConfiguration convert(@Nonnull final de.syrazo.models.properties.DataPointConfiguration configuration)
			throws DataPointConfigurationException {

		// preconditions
		Objects.requireNonNull(configuration, "'configuration' must not be null");

		// execute delegation as no internal filtering is necessary here
		return this.delegate.convert(configuration);
	}

	/**
	 * Replaces the interface default so that properties with internal configurations can be
	 * skipped before they are converted.
	 */
	@Override
	@Nonnull
	public final Map<String, DataPointConfiguration> convert(@Nonnull final Device device) throws DeviceConfigurationException {

		Objects.requireNonNull(device, "'device' must not be null");

		final Map<String, DataPointConfiguration> configuration = new HashMap<>();
		for (final Property<?, ?> property : device.getProperties()) {
			if (property == null) {
				throw new DeviceConfigurationException(String.format("Encountered null property in device '%s'", device));
			}

			// every data point needs a configuration at this point
			final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
			// The check happens before the internal test, so a property with no configuration
			// fails the whole device even if it would have been hidden.
			if (dataPointConfiguration == null) {
				throw new DeviceConfigurationException(String.format("Property %s has no data point configuration", property.getName()));
			}

			// internal configurations are hidden from the driver
			if (dataPointConfiguration.isInternal()) {
				// Skipped properties also skip the type check, so an internal property without a
				// type raises no error.
				continue;
			}

			final PropertyType<?, ?> propertyType = property.getTypeOption().orElseThrow(
					() -> new MissingPropertyTypeException(String.format("null type in property '%s'", property)));

			// Keys are type identifiers; a later property of the same type overwrites an earlier
			// one.
			configuration.put(propertyType.getIdentifier(), convert(property));
		}

		return configuration;
	}

	@Override
	public final String toString() {
		// The delegate's own toString is embedded, so nested proxies print as a chain.
		return String.format("%s[delegate='%s']", getClass().getSimpleName(), this.delegate);
	}
}

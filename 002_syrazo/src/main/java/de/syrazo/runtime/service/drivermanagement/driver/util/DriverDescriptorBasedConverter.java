package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Converter which converts the given data point configuration model instances to the corresponding {@link DataPointConfiguration}
 * implementation of the given driver descriptor.
 */
public class DriverDescriptorBasedConverter implements DataPointConfigurationConverter {

	/**
	 * Not-null descriptor of the driver to convert data points for.
	 */
	@Nonnull
	private final SYRAZODriverDescriptor driver;

	/**
	 * Creates a new instance of this class.
	 *
	 * @param descriptor Descriptor of the driver to convert data points for
	 */
	public DriverDescriptorBasedConverter(@Nonnull final SYRAZODriverDescriptor descriptor) {
		// The descriptor is held for the life of the converter; every conversion looks up data
		// point types in it.
		this.driver = Objects.requireNonNull(descriptor, "'descriptor' must not be null");
	}

	@Override
	@Nonnull
	public final DataPointConfiguration convert(@Nonnull final de.syrazo.models.properties.DataPointConfiguration configuration)
			throws DataPointConfigurationException {

		// preconditions
		Objects.requireNonNull(configuration, "'configuration' must not be null");

		// extract type
		final String dataPointTypeName = configuration.getDataPointType();
		// The type name is the lookup key into the driver descriptor, so without it no type can be
		// resolved.
		if (dataPointTypeName == null) {
			throw new DataPointConfigurationException(String.format("Null data point type in configuration '%s'", configuration));
		}

		// get the corresponding data point type from the driver descriptor
		final DataPointType dataPointType = this.driver.getDataPointType(dataPointTypeName);

		// delegate the creation of the configuration to the data point type
		try {
			// The model's raw configuration is handed to the descriptor's data point type, which
			// builds the framework object.
			return dataPointType.createConfiguration(configuration.getConfiguration());
		} catch (final MalformedDriverDescriptorException e) {
			// The descriptor exception is wrapped with both the configuration and the type, and
			// kept as the cause, so callers only deal with DataPointConfigurationException.
			throw new DataPointConfigurationException(
					String.format("Failed to convert configuration '%s' because data point type '%s' is malformed: %s",
							configuration, dataPointType, e.getMessage()),
					e);
		}
	}

	@Override
	public final String toString() {
		// Shows only the driver identifier rather than the whole descriptor.
		return String.format("%s[driver='%s']", getClass().getSimpleName(), this.driver.getIdentifier());
	}
}

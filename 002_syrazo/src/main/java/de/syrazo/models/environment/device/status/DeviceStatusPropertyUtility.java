package de.syrazo.models.environment.device.status;

import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.typeresolver.LazyDevicePropertyTypeResolver;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods for managing the device status.
 */
public final class DeviceStatusPropertyUtility {

	@Nonnull
	private static final String DATA_POINT_TYPE_NAME = "SYRAZODeviceStatus";

	/**
	 * Data point types match by name only, so any existing type named SYRAZODeviceStatus counts as
	 * present, whatever its direction.
	 */
	@Nonnull
	private static final Predicate<DataPointType> IS_DEVICE_STATUS_TYPE = type -> DATA_POINT_TYPE_NAME.equals(type.getName());

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceStatusPropertyUtility.class);

	/**
	 * Private unsupported constructor.
	 */
	private DeviceStatusPropertyUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds the {@code SYRAZODeviceStatus} data point type to the given driver descriptor if no such data point type
	 * exists. Returns if the data point type was added.
	 *
	 * @param descriptor the non-{@code null} driver descriptor
	 * @return {@code true} if the data point type was added
	 */
	public static boolean addDeviceStatusDataPointType(@Nonnull final SYRAZODriverDescriptor descriptor) {
		Objects.requireNonNull(descriptor, "'descriptor' must not be null");

		// The supplier builds and logs a type only when no matching type exists, so repeated calls
		// add it at most once.
		return descriptor.addTypeIfAbsent(IS_DEVICE_STATUS_TYPE, () -> {
			final DataPointType dataPointType = DescriptorFactory.eINSTANCE.createDataPointType();
			// The type is read only, since the status is reported by the device and never written
			// to it.
			dataPointType.setDirection(CommunicationDirection.READ_ONLY);
			dataPointType.setName(DATA_POINT_TYPE_NAME);

			LOGGER.trace("Adding device status data point type to driver '{}'", descriptor.getIdentifier());
			return dataPointType;
		});
	}

	/**
	 * Adds the {@code SYRAZODeviceStatus} property type to the given device if no such property exists. Returns if the
	 * property was added. An exception is thrown if the device status property type cannot be resolved.
	 * <p>
	 * A {@link LazyDevicePropertyTypeResolver lazy device property type resolver} is used to resolve the status property type.
	 *
	 * @param device the non-{@code null} device
	 * @return {@code true} if the property was added
	 * @throws DeviceConfigurationException thrown on configuration errors (missing configuration for device status property)
	 */
	public static boolean addDeviceStatusProperty(@Nonnull final Device device) throws DeviceConfigurationException {
		Objects.requireNonNull(device, "'device' must not be null");

		// A fresh resolver is built for each call, scoped to this device.
		return addDeviceStatusProperty(device, new LazyDevicePropertyTypeResolver(device));
	}

	/**
	 * Adds the {@code SYRAZODeviceStatus} property type to the given device if no such property exists. Returns if the
	 * property was added. An exception is thrown if the device status property type cannot be resolved.
	 *
	 * @param device the non-{@code null} device
	 * @param resolver a resolver to gain property types
	 * @return {@code true} if the property was added
	 * @throws DeviceConfigurationException thrown on configuration errors (missing configuration for device status property)
	 */
	static boolean addDeviceStatusProperty(@Nonnull final Device device,
	                                              @Nonnull final PropertyTypeResolver<?> resolver) throws DeviceConfigurationException {
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(resolver, "'resolver' must not be null");

		final Optional<? extends PropertyType<?, ?>> deviceStatusPropertyType;
		// The status property type must be resolvable; otherwise the device cannot get the
		// property and the method throws rather than returning false.
		deviceStatusPropertyType = resolver.resolve("http://syrazo.de#deviceStatus");
		if (!deviceStatusPropertyType.isPresent()) {
			throw new DeviceConfigurationException("Failed to resolve device status property type");
		}

		// Add property if not existing
		final Predicate<Property<?, ?>> isDeviceStatus = isOfType(deviceStatusPropertyType.get());

		return device.addPropertyIfAbsent(isDeviceStatus, () -> {
			// Create new 'SYRAZODeviceStatus' field and its data point configuration
			final Property<?, ?> property = deviceStatusPropertyType.get().createProperty();

			final DataPointConfiguration dataPointConfiguration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
			// The configuration refers to the data point type by its name, so it has to stay equal
			// to the name used by addDeviceStatusDataPointType.
			dataPointConfiguration.setDataPointType(DATA_POINT_TYPE_NAME);
			// Marked internal so the property is handled as an internal data point configuration,
			// separate from the ones the driver declares.
			dataPointConfiguration.setInternal(true);

			property.setDataPointConfiguration(dataPointConfiguration);

			LOGGER.trace("Adding device status property to device '{}'", device.getId());
			return property;
		});
	}

	/**
	 * Creates a predicate which checks if the property fits the given property type regarding the properties name
	 * and namespace URI.
	 *
	 * @param type the non-{@code null} property type
	 * @return the new predicate
	 */
	@Nonnull
	private static Predicate<Property<?, ?>> isOfType(@Nonnull final PropertyType<?, ?> type) {
		final Predicate<Property<?, ?>> hasName;
		// Objects.equals treats two null names as equal, so a property and a type both lacking a
		// name or namespace still match.
		hasName = property -> Objects.equals(property.getName(), type.getName());

		final Predicate<Property<?, ?>> hasNamespaceURI;
		hasNamespaceURI = property -> Objects.equals(property.getNamespaceURI(),type.getNamespaceURI());

		// Combine property matching predicates
		return hasName.and(hasNamespaceURI);
	}
}

/*
 * Static helpers that install the device status pieces: one makes sure a driver descriptor
 * declares a read-only data point type with a fixed name, the other makes sure a device carries a
 * property of the device status type whose data point configuration refers to that name. Both
 * follow the same rule, returning false when the item is already present and true after adding it.
 * Both throw DeviceConfigurationException when the list refuses the new element.
 */
package de.syrazo.runtime.service.drivermanagement.device.status;

import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.typeresolver.LazyDevicePropertyTypeResolver;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceStatusPropertyUtility {

    /**
     * Ties the two helpers together: it is both the name of the descriptor's data point type and
     * the value written into each status property's data point configuration.
     */
    @Nonnull
    private static final String DATA_POINT_TYPE_NAME = "SYRAZODeviceStatus";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceStatusPropertyUtility.class);

    /**
     * Throws so the class cannot be instantiated, even reflectively.
     */
    private DeviceStatusPropertyUtility() {
        throw new UnsupportedOperationException();
    }

    public static boolean addDeviceStatusDataPointType(@Nonnull final SYRAZODriverDescriptor descriptor) throws DeviceConfigurationException {
        Validate.notNull(descriptor, "'descriptor' must not be null");

        // check if data point type already exists
        for (final DataPointType dataPointType : descriptor.getDataPointTypes()) {
            // Matches on name alone, so an existing type with this name is kept whatever its
            // direction.
            if (DATA_POINT_TYPE_NAME.equals(dataPointType.getName())) {
                LOGGER.trace("Driver '{}' already defines the device status data point type", descriptor.getIdentifier());
                return false;
            }
        }

        // data point type does not exist, create and add it
        final DataPointType dataPointType = DescriptorFactory.eINSTANCE.createDataPointType();
        dataPointType.setDirection(CommunicationDirection.READ_ONLY);
        dataPointType.setName(DATA_POINT_TYPE_NAME);

        if (!descriptor.getDataPointTypes().add(dataPointType)) {
            throw new DeviceConfigurationException(String.format("Failed to add device status data point type to driver descriptor '%s'", descriptor));
        }

        LOGGER.trace("Added device status data point type to driver '{}'", descriptor.getIdentifier());
        return true;
    }

    /**
     * Convenience entry that resolves the property type through a LazyDevicePropertyTypeResolver
     * over the device itself; the package-private overload below lets callers supply their own
     * resolver instead.
     */
    public static boolean addDeviceStatusProperty(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        return DeviceStatusPropertyUtility.addDeviceStatusProperty(device, new LazyDevicePropertyTypeResolver(device));
    }

    /*default*/ static boolean addDeviceStatusProperty(@Nonnull final Device device, @Nonnull final PropertyTypeResolver<?> resolver) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        Validate.notNull(resolver, "'resolver' must not be null");

        final Optional<? extends PropertyType<?, ?>> deviceStatusPropertyType = resolver.resolve("http://syrazo.de#deviceStatus");
        // Without a resolvable status type nothing is added and the device is left untouched.
        if (!deviceStatusPropertyType.isPresent()) {
            throw new DeviceConfigurationException("Failed to resolve device status property type");
        }

        // Presence is decided by name and namespace URI, not by object identity, so a property
        // created elsewhere for the same type also counts.
        if (DeviceStatusPropertyUtility.hasProperty(device, deviceStatusPropertyType.get())) {
            LOGGER.trace("Device '{}' already has the device status property", device.getId());
            return false;
        } else {
            // Each new property gets a fresh data point configuration naming DATA_POINT_TYPE_NAME,
            // which links it to the type added by addDeviceStatusDataPointType.
            final Property<?, ?> property = deviceStatusPropertyType.get().createProperty();
            final DataPointConfiguration dataPointConfiguration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
            dataPointConfiguration.setDataPointType(DATA_POINT_TYPE_NAME);
            property.setDataPointConfiguration(dataPointConfiguration);

            if (!device.getProperties().add(property)) {
                throw new DeviceConfigurationException(String.format("Failed to add device status property to device '%s'", device.getId()));
            } else {
                LOGGER.trace("Added device status property to device '{}'", device.getId());
                return true;
            }
        }
    }

    /**
     * Uses Objects.equals for both fields, so a property and a type whose name or namespace are
     * both null count as equal on that field.
     */
    private static boolean hasProperty(@Nonnull final ElementWithProperties element, @Nonnull final PropertyType<?, ?> type) {
        final Predicate<Property<?, ?>> hasName = property -> Objects.equals(property.getName(), type.getName());
        final Predicate<Property<?, ?>> hasNamespaceURI = property -> Objects.equals(property.getNamespaceURI(), type.getNamespaceURI());
        return element.getProperties().stream()
                .filter(hasName.and(hasNamespaceURI))
                .findAny()
                .isPresent();
    }
}

/*
 * Static helpers and constants for the devices area. isOfSensorCategory counts a device as a
 * sensor when its property profile descends from the meter, physical-sensor or weather-station
 * profile, or when none of its properties is writable. getDeviceQuery builds a path expression
 * that selects a device by identifier from the environment's devices feature.
 * removeUnknownPlaceIfNecessary tidies up after a device that had no place by removing its emptied
 * container and then the level once that has no containers left. The remaining constants name
 * templates, icon paths and a servlet address shared by the devices-area code.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.text.MessageFormat;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DevicesAreaControllerUtils {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesAreaControllerUtils.class);
    @Nonnull
    public static final String SERVLET_ADDRESS_DEVICE_ITEM = "DeviceItem/";
    @Nonnull
    public static final String ITEM_IMAGE_PREFIX = "./images/items/";
    @Nonnull
    public static final String WHITE_ICON_SUFFIX = "-white";
    @Nonnull
    public static final String VIOLET_ICON_SUFFIX = "-violet";
    @Nonnull
    public static final String DEFAULT_SENSOR_ICON = "sensor-small";
    @Nonnull
    public static final String DEFAULT_DEVICE_ICON = "device-small";
    @Nonnull
    public static final String DEVICES_AREA_IMAGE_PATH = "./images/areas/control.svg";
    @Nonnull
    public static final String DEVICES_AREA_ACTIVE_IMAGE_PATH = "./images/areas/control-active.svg";

    @Nonnull
    public static final String DEVICE_CONTAINER_TEMPLATE = "./containers/device-container.html";
    @Nonnull
    public static final String DEVICE_CONTAINER_DETAILS_TEMPLATE = "./containers/device-container-details.html";

    @Nonnull
    static final String UNKNOWN_FLOOR = "UnknownFloor";

    @Nonnull
    static final String UNKNOWN_PLACE = "UnknownPlace";

    /**
     * Used by hasNoWriteableProperties with noneMatch.
     */
    @Nonnull
    private static final Predicate<Property<?, ?>> IS_WRITABLE =
            property -> property.isWritable();
    /**
     * Built from the EMF feature names as "<devices>[<id>=''{0}'']"; in MessageFormat a doubled
     * quote gives one literal quote, so with features named devices and id the identifier d1 would
     * give devices[id='d1'].
     */
    @Nonnull
    private static final String DEVICE_QUERY_MESSAGE_FORMAT = EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName()
            + '[' + EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName() + "=''{0}''" + ']';

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private DevicesAreaControllerUtils() {
        throw new UnsupportedOperationException("Should not instantiate utility class");
    }

    public static boolean isOfSensorCategory(final ElementWithProperties device) {
        Validate.notNull(device, "device argument must be not null");
        // Checks run left to right and stop at the first true result. A device whose profile
        // matches counts as a sensor even if it has writable properties, and a device with no
        // properties at all also counts, because noneMatch on an empty stream is true.
        return isSensor(device) || isMeter(device) || isWeatherStation(device) || hasNoWriteableProperties(device);
    }

    static String getDeviceQuery(final String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "deviceIdentifier must be not null");
        return MessageFormat.format(DEVICE_QUERY_MESSAGE_FORMAT, deviceIdentifier);
    }

    /**
     * Only does anything when oldPlace is null. The container is removed first, because the
     * level's emptiness check depends on that removal; a level still holding other containers
     * stays.
     */
    static void removeUnknownPlaceIfNecessary(final Place oldPlace, final Container oldContainer) {
        Validate.notNull(oldContainer, "oldContainer must be not null");

        if (oldPlace == null) {
            final Level oldLevel = oldContainer.getLevel();
            // With assertions disabled, a container without a level leads to a
            // NullPointerException on the next line that uses the level.
            assert oldLevel != null : "Container can't be without level";

            if (oldContainer.getItems().isEmpty()) {
                oldLevel.getContainers().remove(oldContainer);
            }

            if (oldLevel.getContainers().isEmpty()) {
                oldLevel.getArea().getLevels().remove(oldLevel);
            }
        }
    }

    /**
     * Follows the chain data point configuration, type name, owning element, driver identifier,
     * containing Environment, driver and descriptor, and returns empty as soon as any link is
     * missing.
     */
    @Nonnull
    private static Optional<DataPointType> getDataPointType(@Nonnull final Property<?, ?> property) {

        final DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
        if (dataPointConfiguration == null) {
            return Optional.empty();
        }

        final String dataPointTypeName = dataPointConfiguration.getDataPointType();
        if (dataPointTypeName == null) {
            return Optional.empty();
        }

        final ElementWithProperties elementWithProperty = property.getElement();
        if (elementWithProperty == null) {
            return Optional.empty();
        }

        final String driverIdentifier = elementWithProperty.getDriverIdentifier();
        if (driverIdentifier == null) {
            return Optional.empty();
        }

        final EObject container = elementWithProperty.eContainer();
        // instanceof is also false for null, so an element with no EMF container yields empty too.
        if (!(container instanceof Environment)) {
            return Optional.empty();
        }
        final Environment environment = (Environment) container;

        final Optional<Driver> driverOption = environment.getDriver(driverIdentifier);
        if (!driverOption.isPresent()) {
            return Optional.empty();
        }

        final SYRAZODriverDescriptor descriptor = driverOption.get().getDescriptor();
        if (descriptor == null) {
            return Optional.empty();
        }

        // Calling equals on the non-null configured name lets descriptor types with a null name
        // simply not match; if several types share the name, the first one wins.
        return descriptor.getDataPointTypes().stream().filter(type -> dataPointTypeName.equals(type.getName())).findFirst();
    }

    private static boolean hasNoWriteableProperties(final ElementWithProperties device) {
        Validate.notNull(device, "device argument must be not null");
        return device.getProperties().stream().noneMatch(IS_WRITABLE);
    }

    private static boolean isDescendantOfProfile(final ElementWithProperties device, final String suspectedParentProfile) {
        assert device != null : "device argument must be not null";
        assert suspectedParentProfile != null : "suspectedParentProfile argument must be not null";

        final PropertyProfile deviceProfile = device.getProfile();
        // A device without a profile never counts as a descendant. isParent takes the suspected
        // parent first and the device's profile second.
        return deviceProfile != null && PropertyProfileUtility.isParent(suspectedParentProfile, deviceProfile);
    }

    private static boolean isMeter(final ElementWithProperties device) {
        assert device != null : "device argument must be not null";
        return isDescendantOfProfile(device, "http://syrazo.de#Meter");
    }

    private static boolean isSensor(final ElementWithProperties device) {
        Validate.notNull(device, "device argument must be not null");
        return isDescendantOfProfile(device, "http://syrazo.de#PhysicalSensorDevice");
    }

    private static boolean isWeatherStation(final ElementWithProperties device) {
        assert device != null : "device argument must be not null";
        return isDescendantOfProfile(device, "http://syrazo.de#WeatherStation");
    }


}

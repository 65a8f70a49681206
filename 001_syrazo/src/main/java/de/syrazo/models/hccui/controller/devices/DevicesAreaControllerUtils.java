package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.text.MessageFormat;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains constants and utility methods used by classes in devices area controller package.
 */
public final class DevicesAreaControllerUtils {

    /*
     * Constants
     */

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesAreaControllerUtils.class);

    /**
     * Servlet network address suffix for the servlet that serves device items.
     */
    @Nonnull
    public static final String SERVLET_ADDRESS_DEVICE_ITEM = "DeviceItem/";

    /**
     * Constant used for item image path construction; should be concatenated with the postfix, which can be normal,
     * white (see {@link DevicesAreaControllerUtils#WHITE_ICON_SUFFIX}) and big (see
     * {@link DevicesAreaControllerUtils#VIOLET_ICON_SUFFIX}), and then with '.svg'. If item status is not reported,
     * fallback solution is to obtain a string: "./images/items/{bigIcon}.svg" If status can be reported, the string
     * constructed contains additional infix, for example: "./images/items/{bigIcon}-{status}.svg"
     */
    @Nonnull
    static final String ITEM_IMAGE_PREFIX = "./images/items/";

    /**
     * The postfix for white icon for item.
     */
    @Nonnull
    public static final String WHITE_ICON_SUFFIX = "-white";

    /**
     * The postfix for violet icon (bigger) for item.
     */
    @Nonnull
    public static final String VIOLET_ICON_SUFFIX = "-violet";

    /**
     * Icon used by default for sensors.
     */
    @Nonnull
    public static final String DEFAULT_SENSOR_ICON = "sensor-small";

    /**
     * Icon used by default for devices that not are sensors.
     */
    @Nonnull
    public static final String DEFAULT_DEVICE_ICON = "device-small";

    /*
     * Package private constants
     */

    /**
     * Path for the devices area image.
     */
    @Nonnull
    static final String DEVICES_AREA_IMAGE_PATH = "./images/areas/control.svg";

    /**
     * Path for the active devices area image.
     */
    @Nonnull
    static final String DEVICES_AREA_ACTIVE_IMAGE_PATH = "./images/areas/control-active.svg";

    /**
     * Path for device container template.
     */
    @Nonnull
    static final String DEVICE_CONTAINER_TEMPLATE = "./containers/device-container.html";

    /**
     * Path for device container template showing details.
     */
    @Nonnull
    static final String DEVICE_CONTAINER_DETAILS_TEMPLATE = "./containers/device-container-details.html";

    /**
     * Name of the unknown floor. Used to identify unknown floors between areas.
     */
    @Nonnull
    static final String UNKNOWN_FLOOR = "UnknownFloor";

    /**
     * Name of the unknown place. Used when place assigned to a device is null.
     */
    @Nonnull
    static final String UNKNOWN_PLACE = "UnknownPlace";

    /*
     * Constructors
     */

    /**
     * Private constructor, prevents instantiation.
     */
    private DevicesAreaControllerUtils() {
        // Throwing here means even a reflective call cannot create an instance of this class.
        throw new UnsupportedOperationException("Should not instantiate utility class");
    }

    /*
     * Static utility methods
     */

    /**
     * Checks whether given device has no writable properties.
     * 
     * @param device
     *            Device that should be checked.
     * @return True if device has no writable properties.
     */
    static boolean hasNoWriteableProperties(final ElementWithProperties device) {
        // A device counts as writable only if a writable property also has an actor data point, so
        // writable properties with no actor data point still leave this returning true.
        Validate.notNull(device, "device argument must be not null");
        for (final Property<?> prop : device.getProperties()) {
            if (prop.isWritable() && (prop.getActorDataPointID() != null)) {
                return false;
            }
        }
        // A device with no properties at all also returns true, and so it is classed as a sensor.
        return true;
    }

    /**
     * Checks whether given device is sensor.
     * 
     * @param device
     *            To be checked.
     * @return True if device is a Physical Sensor. False otherwise.
     */
    private static boolean isSensor(final ElementWithProperties device) {
        Validate.notNull(device, "device argument must be not null");
        // This matches the device's own profile or any ancestor, so subprofiles of a physical
        // sensor count too.
        return isDescendantOfProfile(device, "http://syrazo.de#PhysicalSensorDevice");
    }

    /**
     * Checks whether given device is a meter.
     * 
     * @param device
     *            To be checked.
     * @return True if device is a Meter. False otherwise.
     * 
     * @pre device != null
     */
    private static boolean isMeter(final ElementWithProperties device) {
        assert device != null : "device argument must be not null";
        return isDescendantOfProfile(device, "http://syrazo.de#Meter");
    }

    /**
     * Checks whether given device is weather station.
     * 
     * @param device
     *            To be checked.
     * @return True if device is a Weather Station. False otherwise.
     * 
     * @pre device != null
     */
    private static boolean isWeatherStation(final ElementWithProperties device) {
        assert device != null : "device argument must be not null";
        return isDescendantOfProfile(device, "http://syrazo.de#WeatherStation");
    }

    /**
     * Returns true if the suspected parent profile's identifier is either the one of the given device, or the one of one
     * of the device's parent profiles. False otherwise.
     * 
     * @param device
     *            Device that should be checked.
     * @param suspectedParentProfile
     *            Identifier of the suspected parent profile.
     * @return True if the suspected parent profile's identifier is either the one of the given device, or the one of one
     *         of the device's parent profiles. False otherwise.
     * 
     * @pre device != null
     * @pre suspectedParentProfile != null
     */
    private static boolean isDescendantOfProfile(final ElementWithProperties device,
            final String suspectedParentProfile) {
        assert device != null : "device argument must be not null";
        assert suspectedParentProfile != null : "suspectedParentProfile argument must be not null";
        final PropertyProfile deviceProfile = device.getProfile();
        // A device without a profile is never a descendant of any profile.
        return (deviceProfile != null) && PropertyProfileUtility.isParent(suspectedParentProfile, deviceProfile);
    }

    /**
     * Checks whether the given device can be classified as a sensor.
     * 
     * @param device
     *            Device that should be checked.
     * @return true if given device is sensor.
     */
    public static boolean isOfSensorCategory(final ElementWithProperties device) {
        Validate.notNull(device, "device argument must be not null");
        // Any one of these tests is enough. A plain device with no actor-backed writable property
        // ends up in the sensor category, so the device and sensor counts never overlap.
        return isSensor(device) || isMeter(device) || isWeatherStation(device) || hasNoWriteableProperties(device);
    }

    /**
     * The doubled quotes are MessageFormat's escape for one literal quote. For the identifier abc,
     * the query ends in [id='abc'] (names as given by the metamodel).
     */
    @Nonnull
    private static final String DEVICE_QUERY_MESSAGE_FORMAT = EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName()
            + "[" + EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName() + "=''{0}'']";

    static String getDeviceQuery(final String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "deviceIdentifier must be not null");
        // MessageFormat does not escape quotes inside the identifier, so an identifier that
        // contains a quote yields a different query.
        return MessageFormat.format(DEVICE_QUERY_MESSAGE_FORMAT, deviceIdentifier);
    }

    /**
     * Get pre-selected property name of the given device that should be selected initially.
     * 
     * @param device
     *            Device for which initial property should be obtained.
     * @return Pre-selected property name.
     */
    static String getPreSelectedPropertyName(final Device device) {
        Validate.notNull(device, "device argument must be not null");
        // First try with primary property.
        final Property<?> primaryProperty = PropertyProfileUtility.getPrimaryProperty(device);
        if (primaryProperty != null) {
            return primaryProperty.getName();
        }

        // Get flat copy of all device properties
        final List<Property<?>> properties = GenericModelUtility.flatcopyManyFeature(device.getProperties());
        // Both a null and an empty list give null, meaning no property is pre-selected.
        if (properties == null) {
            return null;
        }
        if (properties.isEmpty()) {
            return null;
        }

        Property<?> nonPreferedProperty = null;
        for (final Property<?> property : properties) {
            // A property that can only be written is chosen only if it is a boolean, such as a
            // switch. Other write-only properties are skipped.
            if (!property.isReadable()) {
                if (property.isWritable() && (property instanceof BooleanProperty)) {
                    return property.getName();
                }
                continue;
            }
            // A text property is kept only as a fallback, and only the first one. A later
            // read-only number or boolean overwrites it.
            if (property instanceof TextProperty) {
                if (nonPreferedProperty == null) {
                    nonPreferedProperty = property;
                }
                continue;
            }
            if ((property instanceof NumberProperty) || (property instanceof BooleanProperty)) {
                if (property.isWritable()) {
                    // Readable, writable NumberProperty and BooleanProperty are the best choice
                    return property.getName();
                } else {
                    // Filter out non writable properties, because they are not that suitable
                    // for controllable devices.
                    nonPreferedProperty = property;
                }
            }
        }
        return nonPreferedProperty == null ? null : nonPreferedProperty.getName();
    }

    /**
     * Removes unknown place from been area, if place exists and should be removed.
     * 
     * @param oldPlace
     *            Place that is going to be removed from hccui.
     * @param oldContainer
     *            Container that holds unknown place item.
     */
    static void removeUnknownPlaceIfNecessary(final Place oldPlace, final Container oldContainer) {
        Validate.notNull(oldContainer, "oldContainer must be not null");
        // Cleanup only happens for the unknown place, which is modelled as a null place. Real
        // places are left alone.
        if (oldPlace == null) {
            final Level oldLevel = oldContainer.getLevel();
            assert oldLevel != null : "Container can't be without level";
            // The container is dropped only once it has no items, and the level is dropped only
            // once it has no containers, in that order, so that removing the last container can
            // empty the level in the same call.
            if (oldContainer.getItems().size() == 0) {
                oldLevel.getContainers().remove(oldContainer);
            }

            if (oldLevel.getContainers().size() == 0) {
                oldLevel.getArea().getLevels().remove(oldLevel);
            }
        }
    }
}

package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for helping DevicesAreaController.
 */
final public class DevicesAreaControllerUtils {
    /**
     * Static helpers and constants shared by the devices area controller. All paths are relative
     * to the web UI root.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesAreaControllerUtils.class);

    public static final String SERVLET_ADDRESS_SENSOR_ITEM = "SensorItem/";
    public static final String SERVLET_ADDRESS_WEATHERSTATION_ITEM = "WeatherItem/";
    public static final String SERVLET_ADDRESS_METER_ITEM = "MeterItem/";
    public static final String SERVLET_ADDRESS_DEVICE_ITEM = "DeviceItem/";
    public static final String SERVLET_ADDRESS_RULE_ITEM = "RuleItem/";
    final static String ITEM_IMAGE_PREFIX = "./images/items/";

    public static final String WHITE_ICON_SUFFIX = "-white";
    public static final String VIOLET_ICON_SUFFIX = "-violet";
    public static final String DEFAULT_SENSOR_ICON = "sensor-small";
    public static final String DEFAULT_DEVICE_ICON = "device-small";

    final static String DEVICES_AREA_IMAGE_PATH = "./images/areas/control.svg";
    final static String DEVICES_AREA_ACTIVE_IMAGE_PATH = "./images/areas/control-active.svg";

    final static String DEVICE_CONTAINER_TEMPLATE = "./containers/device-container.html";
    final static String DEVICE_CONTAINER_DETAILS_TEMPLATE = "./containers/device-container-details.html";

    final static String BADGE_NAME_SENSORS = "sensors";
    final static String BADGE_NAME_ACTORS = "actors";

    final static String UNKNOWN_FLOOR = "UnknownFloor";
    final static String UNKNOWN_PLACE = "UnknownPlace";

    final static String PROFILE_SENSOR = "http://syrazo.de#PhysicalSensorDevice";
    final static String PROFILE_WEATHER_STATION = "http://syrazo.de#WeatherStation";
    final static String PROFILE_METER = "http://syrazo.de#Meter";
    final static String PROFILE_ROBOT = "http://syrazo.de#Robot";

    private DevicesAreaControllerUtils() {
        throw new UnsupportedOperationException("Should not instantiate utility class");
    }

    /**
     * Returns true if the device does not have any writable property with an actor data point.
     *
     * @param device
     *            the {@link Device} to be checked, must be not null
     * @return true if the device does not have any writable property with an actor data point, false otherwise.
     */
    static boolean hasNoWriteableProperties(Device device) {
        // A device counts as having no writable properties unless some property is writable and
        // also has an actor data point. A writable property without one does not count.
        Validate.notNull(device, "device argument must be not null");

        List<Property<?>> props = device.getProperties();

        for (Property<?> prop : props) {
            if (prop.isWritable() && prop.getActorDataPointID() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether {@code device} is a sensor.
     *
     * @param device
     *            the {@link Device} to be checked, must be not null
     * @return Returns true if {@code device} is sensor, false - if not
     */
    public static boolean isSensor(Device device) {
        Validate.notNull(device, "device argument must be not null");
        return isDescendantOfProfile(device, PROFILE_SENSOR);
    }

    /**
     * Returns the base address of the items servlet for {@code device}.
     *
     * @param device
     *            the {@link Device} for which item servlet is searched
     * @return Returns the base address of the items servlet for {@code device}
     */
    static String getItemServletURL(Device device) {
        Validate.notNull(device, "device argument must be not null");

        // The order matters: the profile checks come before the writability fallback, so a meter
        // with writable properties still gets the meter servlet.
        if (isSensor(device)) {
            return SERVLET_ADDRESS_SENSOR_ITEM;
        } else if (isMeter(device)) {
            return SERVLET_ADDRESS_METER_ITEM;
        } else if (isWeatherStation(device)) {
            return SERVLET_ADDRESS_WEATHERSTATION_ITEM;
        } else if (hasNoWriteableProperties(device)) {
            return SERVLET_ADDRESS_SENSOR_ITEM;
        } else {
            return SERVLET_ADDRESS_DEVICE_ITEM;
        }
    }

    /**
     * Checks that {@code device} represents meter.
     *
     * @param device
     *            the {@link Device} to be checked, must be not null
     * @return Returns true if {@code device} is meter, false if it is not.
     */
    private static boolean isMeter(Device device) {
        assert (device != null) : "device argument must be not null";

        return isDescendantOfProfile(device, PROFILE_METER);
    }

    /**
     * Checks that {@code device} represents weather station.
     *
     * @param device
     *            the {@link Device} to be checked, must be not null
     * @return Returns true if {@code device} is weather station, false if it is not.
     */
    private static boolean isWeatherStation(Device device) {
        assert (device != null) : "device argument must be not null";

        return isDescendantOfProfile(device, PROFILE_WEATHER_STATION);
    }

    /**
     * Checks if the profile of {@code device} descends from {@code suspectedParentProfile}.
     *
     * @param device
     *            the {@link Device} whose profile is checked, must be not null
     * @param suspectedParentProfile
     *            the expected parent profile, must be not null
     * @return Returns true if {@code suspectedParentProfile} is a parent of the device's profile
     */
    private static boolean isDescendantOfProfile(Device device, String suspectedParentProfile) {
        assert (device != null) : "device argument must be not null";
        assert (suspectedParentProfile != null) : "suspectedParentProfile argument must be not null";

        return PropertyProfileUtility.isParent(suspectedParentProfile, device.getProfile());
    }

    /**
     * Checks whether {@code device} belongs to the sensor category.
     *
     * @param device
     *            the {@link Device} to be checked, must be not null
     * @return Returns {@code true} if {@code device} is a sensor, meter, weather station or has no writable
     *         properties, {@code false} otherwise.
     */
    static boolean isOfSensorCategory(Device device) {
        Validate.notNull(device, "device argument must be not null");

        // This must agree with getItemServletURL, because it picks which badge, sensors or actors,
        // a device is counted in.
        return isSensor(device) || isMeter(device) || isWeatherStation(device) || hasNoWriteableProperties(device);
    }

    /**
     * Adds {@code summand2} to {@code summand1} and returns the sum as String. If {@code summand1} is not a number, a
     * warning is printed and {@code summand2} is returned as String.
     */
    private static String addIntegers(String summand1, int summand2) {
        try {
            // A text that cannot be parsed counts as zero, so a badge showing "x" plus 1 becomes
            // "1". Integer overflow wraps silently.
            return Integer.toString(Integer.parseInt(summand1) + summand2);
        } catch(NumberFormatException e) {
            LOGGER.warn("Failed to parse text '{}' to integer due to error: {}. Counting it as zero..", summand1,
                    e.getMessage(), e);
            return Integer.toString(summand2);
        }
    }

    /**
     * Returns the parent of the specified {@link HCCUIElement}. Returns null if there is no parent. Needs to be
     * upgraded when a new type of {@link HCCUIElement} is introduced.
     */
    private static HCCUIElement getParent(HCCUIElement element) {
        // This walks the chain Container to Level to Area. Any other element type throws, so new
        // element kinds must be added here.
        Validate.notNull(element, "'element' argument must be not null");

        if (element instanceof Container) {
            return (HCCUIElement) ((Container) element).getLevel();
        } else if (element instanceof Level) {
            return (HCCUIElement) ((Level) element).getArea();
        } else if (element instanceof Area) {
            // no parent
            return null;
        } else {
            throw new IllegalArgumentException("Unknown type of HCCUI element");
        }
    }

    /**
     * Adds {@code valueToAdd} to the badge named {@code badgeName} of {@code element} and of all its parents.
     *
     * @param element
     *            the {@link HCCUIElement} which should have attached the badge
     * @param badgeName
     *            the name of the badge
     * @param valueToAdd
     *            the value which will be sum up with the value which is already exists
     */
    static void addToIntegerBadge(HCCUIElement element, String badgeName, int valueToAdd) {
        Validate.notNull(element, "'element' argument must be not null");
        Validate.notNull(badgeName, "'badgeName' argument must be not null");

        // Zero is skipped so that no badge is created just to be left unchanged.
        if (valueToAdd == 0) {
            // nothing to do
            return;
        }

        Badge badge = HCCUIModelUtility.getOrCreateBadge(element, badgeName);

        synchronized (badge) {
            String badgeText = badge.getText();
            // A blank or null badge text is treated as zero, for example null plus -1 gives "-1".
            if (badgeText == null || badgeText.trim().length() == 0) {
                badge.setText(Integer.toString(valueToAdd));
            } else {
                badge.setText(addIntegers(badgeText, valueToAdd));
            }
        }

        // The recursion adds the same amount at each ancestor, so level and area badges always
        // hold the sum over their children as long as every change goes through here.
        HCCUIElement parent = getParent(element);
        if (parent != null) {
            addToIntegerBadge(parent, badgeName, valueToAdd);
        }
    }

    /**
     * The pattern is built from the model's feature names; the doubled quotes make MessageFormat
     * print single quotes around the id, for example devices[id='abc'] if the feature names are
     * "devices" and "id".
     */
    final private static String DEVICE_QUERY_MESSAGE_FORMAT = EnvironmentPackage.Literals.ENVIRONMENT__DEVICES
            .getName()
            + "["
            + EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName()
            + "=''{0}'']";

    /**
     * Creates device specific query, based on the given device identifier
     */
    static String getDeviceQuery(String deviceIdentifier) {
        Validate.notNull(deviceIdentifier, "deviceIdentifier must be not null");

        return MessageFormat.format(DEVICE_QUERY_MESSAGE_FORMAT, deviceIdentifier);
    }

    /**
     * Returns the device's property name according to the following precedence:
     * <p>
     * 1. The primary property, if one exists.
     * <p>
     * 2. The first property that is either a readable and writable number or boolean property, or a non-readable
     * but writable boolean property.
     * <p>
     * 3. The last readable, non-writable number or boolean property, otherwise the first readable text property.
     * <p>
     * 4. {@code null}, if no appropriate property name can be defined.
     *
     * @param device
     *            the {@link Device} to be checked
     * @return Returns the device's property name according to the precedence rules.
     */
    static String getPreSelectedPropertyName(Device device) {
        Validate.notNull(device, "device argument must be not null");

        Property<?> primaryProperty = PropertyProfileUtility.getPrimaryProperty(device);
        if (primaryProperty != null) {
            return primaryProperty.getName();
        }
        // The code works on a flat copy of the properties, so changes to the device's properties
        // during iteration do not affect this loop.
        List<Property<?>> properties = GenericModelUtility.flatcopyManyReference(device,
                PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__PROPERTIES);

        if (properties == null) {
            return null;
        }

        if (properties.isEmpty()) {
            return null;
        }

        Property<?> nonPreferedProperty = null;

        for (Property<?> property : properties) {
            if (property.isReadable()) {
                if (property instanceof TextProperty) {
                    if (nonPreferedProperty == null) {
                        nonPreferedProperty = property;
                    }
                    continue;
                }
                if ((property instanceof NumberProperty) || (property instanceof BooleanProperty)) {
                    if (property.isWritable()) {
                        return property.getName();
                    }
                    // Unlike text properties, each later read-only number or boolean property
                    // overwrites this one, so the last such property wins over any text property.
                    nonPreferedProperty = property;
                    continue;
                }
            } else if (property.isWritable()) {
                if (property instanceof BooleanProperty) {
                    return property.getName();
                }
            }
        }
        return (nonPreferedProperty == null) ? null : nonPreferedProperty.getName();
    }

    /**
     * Initializes the badges in the model, e.g. sensors and actors.
     * When badges are not existing they are created.
     *
     * The parent also traversing up the hierarchy.
     */
    public static void initializeBadgesIfNecessary(HCCUIElement element) {
        Validate.notNull(element, "element must be not null");

        Badge badge = HCCUIModelUtility.getOrCreateBadge(element, BADGE_NAME_SENSORS);
        // Only a null text is set to "0". An empty string is left as it is, and addToIntegerBadge
        // treats it as zero.
        if (null == badge.getText()) {
            badge.setText("0");
        }

        badge = HCCUIModelUtility.getOrCreateBadge(element, BADGE_NAME_ACTORS);
        if (null == badge.getText()) {
            badge.setText("0");
        }

        // Every ancestor also gets both badges, so later increments further up always start from
        // "0".
        HCCUIElement parent = getParent(element);
        if (parent != null) {
            initializeBadgesIfNecessary(parent);
        }
    }

    static void removeUnknownPlaceIfNecessary(Place oldPlace, Container oldContainer) {
        Validate.notNull(oldContainer, "oldContainer must be not null");

        // This only acts when the device came from the unknown place. The container is dropped
        // once it has no items, and its level is dropped once that level has no containers.
        if (oldPlace == null) {
            Level oldLevel = oldContainer.getLevel();
            assert (oldLevel != null) : "Container can't be without level";
            if (oldContainer.getItems().size() == 0) {
                oldLevel.getContainers().remove(oldContainer);
            }

            if (oldLevel.getContainers().size() == 0) {
                oldLevel.getArea().getLevels().remove(oldLevel);
            }

        }
    }

}

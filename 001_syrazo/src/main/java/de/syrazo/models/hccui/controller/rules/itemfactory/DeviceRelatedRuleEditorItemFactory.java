package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.devices.DevicesAreaControllerUtils;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.rules.IfThenElseRuleElement;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for rule items tied to a device: all icon URLs derive from the device profile's graphical
 * symbol, and a query failure is logged and turns into a null URL instead of an exception.
 */
public abstract class DeviceRelatedRuleEditorItemFactory<T extends IfThenElseRuleElement> extends RuleEditorItemFactory<T> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceRelatedRuleEditorItemFactory.class);
    private static final String ITEM_IMAGE_PATTERN = "images/items/{0}";

    /**
     * Validate.notNull throws on a null device; the null profile check is an assert and only runs
     * with assertions enabled.
     */
    private static PropertyProfile getProfile(Device device) {
        Validate.notNull(device, "Argument device must not be null");
        final PropertyProfile profile = device.getProfile();
        assert profile != null: "Device device.getProfile() must be not null";
        return profile;
    }

    /**
     * Query the icon uri string, append the provided suffix before
     * the last occurrence of the extension dot and return the uri
     * string prefixed with the item image pattern. If the device
     * is null, null is returned instead.
     * Examples for suffix values: -white, -violet.
     * @param device the device given by a model element query or not set
     * @param iconSuffix the string, which is appended before the last
     *                   occurrence of the extension dot.
     * @return the icon url string of the given device or the default icon
     *         uri string, if the icon in the profile property is null.
     *         If the device is null, null is returned instead.
     */
    protected static String queryIconURL(Device device, String iconSuffix) {
        if (device == null) {
            return null;
        }
        // query the icon uri by looking at the graphicalSymbol of the device profile
        String iconURIstr = getIconURIString(device);
        // The suffix goes before the last dot so "lamp.svg" with "-white" becomes
        // "lamp-white.svg", then "images/items/lamp-white.svg"; a name without a dot gets the
        // suffix at the end, for example "lamp-white".
        StringBuilder iconURI = new StringBuilder(iconURIstr);
        int extensionIndex = iconURI.lastIndexOf(".");
        if (extensionIndex >= 0) {
            iconURI.insert(extensionIndex, iconSuffix);
        } else {
            iconURI.append(iconSuffix);
        }
        // all icons are served over the images/items subfolder
        return MessageFormat.format(ITEM_IMAGE_PATTERN, iconURI.toString());
    }

    /**
     * Query the icon uri string for the given device.
     * The icon is queried from the device profile, specified by the graphicalSymbol property.
     * If this is not set, a default picture will be choosen.
     * The returned uri string is prefixed with the item image pattern. If the device
     * is null, null is returned instead.
     * @param device the device given by a model element query or not set
     * @return the icon url string of the given device or the default icon uri string, 
     *         if the icon in the profile property is null. If the device is null,
     *         null is returned instead.
     */
    protected static String queryIconURL(Device device) {
        if (device == null) {
            return null;
        }
        String iconURIstr = getIconURIString(device);
        return MessageFormat.format(ITEM_IMAGE_PATTERN, iconURIstr);
    }
    
    /**
     * Callers must handle a null device first. Without a graphical symbol the fallback is
     * "sensor-small.svg" for sensor-category devices, else "device-small.svg", so the result is
     * never null.
     */
    private static String getIconURIString(Device device) {
        assert device != null: "Device must be not null at that point";
        String iconURIstr = getProfile(device).getGraphicalSymbolURI();
        if (iconURIstr == null) {
            iconURIstr = (DevicesAreaControllerUtils.isOfSensorCategory(device)) ? "sensor-small.svg" : "device-small.svg";
        }
        return iconURIstr;
    }


    protected DeviceRelatedRuleEditorItemFactory(
        ModelElementQueryCreator modelElementQueryCreator,
        LayoutZone layoutZone,
        Class<T> modelElementClass) {
        super(modelElementQueryCreator, layoutZone, modelElementClass);
    }

    /**
     * Get the device specified by the query string of a model element.
     * @param modelElement element in a rule tree
     * @param modelGroup model group which contains the context model
     * @return the queried device
     */
    protected abstract Device getDevice(T modelElement, ModelGroup<Object> modelGroup) throws QueryException;

    /**
     * A QueryException is logged and yields null, as does a null device, so callers must accept a
     * null icon URL.
     */
    @Override
    protected String getWhiteIconURL(T modelElement, ModelGroup<Object> modelGroup) {
        try {
            return queryIconURL(getDevice(modelElement, modelGroup), "-white");
        } catch (QueryException e) {
            LOGGER.error("Failed to retrieve the device of {} in {}", modelElement, modelGroup, e);
            return null;
        }
    }

    @Override
    protected String getVioletIconURL(T modelElement, ModelGroup<Object> modelGroup) {
        try {
            return queryIconURL(getDevice(modelElement, modelGroup), "-violet");
        } catch (QueryException e) {
            LOGGER.error("Failed to retrieve the device of {} in {}", modelElement, modelGroup, e);
            return null;
        }
    }

    @Override
    protected String getIconURL(T modelElement, ModelGroup<Object> modelGroup) {
        try {
            return queryIconURL(getDevice(modelElement, modelGroup));
        } catch (QueryException e) {
            LOGGER.error("Failed to retrieve the device of {} in {}", modelElement, modelGroup, e);
            return null;
        }
    }

    @Override
    protected String getDetailsTemplate(T modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-device-item-details.html";
    }

    @Override
    protected String getTemplate(T modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-device-item.html";
    }

    /**
     * All device-related items are rotary; subclasses may override.
     */
    @Override
    protected boolean isRotary(T modelElement, ModelGroup<Object> modelGroup) {
        return true;
    }

    @Override
    protected String getUrl(T modelElement, ModelGroup<Object> modelGroup) {
        return ("RuleDeviceItem/");
    }

}

package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.TextPropertyAction;

import java.text.MessageFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ItemDropProcessor} for rules that processes a drop of an {@link Item} with model element type
 * {@link Device} at the EAST zone of the drop target container of the rules area.
 *
 */
public final class DeviceItemDropEastProcessor extends DeviceItemDropProcessor {
    /**
     * Log output from this class is attributed to DeviceItemDropWestProcessor's logger name, so
     * filtering by logger name groups both processors together.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropWestProcessor.class);
    /**
     * Default value to use for {@link TextPropertyAction}s if no better alternative exists.
     */
    private static final String DEFAULT_EXPECTED_VALUE_TEXT_ACTION = "value";

    /**
     * Turns a dropped device into one DeviceAction at the end of the THEN branch, carrying one
     * property action per writable property of a supported kind.
     */
    @Override
    protected void processDeviceDrop(final Item item, final String instruction, final IfThenElseRule rule, final Device device) {

        // A device without an identifier cannot be addressed by the element query, so this is
        // treated as a broken model rather than a skipped drop.
        final String deviceIdentifier = device.getId();
        if (deviceIdentifier == null) {
            throw new IllegalStateException(MessageFormat.format("Device identifier is null in {0}", device));
        }

        final DeviceAction deviceAction = RulesFactory.eINSTANCE.createDeviceAction();

        // The action joins the rule before any property actions are added, so a property that
        // yields no action still leaves an empty device action in the rule.
        deviceAction.getOrGenerateID();
        deviceAction.setDeviceIdentifier(deviceIdentifier);
        deviceAction.setModelID(item.getModelElement().getModelID());
        deviceAction.setElementQuery(getDeviceQuery(deviceIdentifier));

        // Add new rule element at the end of the rule's THEN branch
        rule.addThenAction(deviceAction);

        // Iterates over a flat copy of the properties, so the loop does not walk the live device
        // feature list.
        final List<Property<?>> allProperties = GenericModelUtility.flatcopyManyFeature(device.getProperties());

        // Create a property action for every writable property of the device and add it to the device action.
        for (Property<?> property : allProperties) {
            // A property is writable only if both the property and its type (when present) allow
            // writing.
            if (!isWriteableProperty(property)) {
                LOGGER.trace("Skipping non-writable property '{}' in device '{}'", property, deviceIdentifier);
                continue;
            }

            // Properties that fail to produce an action are skipped so one bad property does not
            // cancel the whole drop.
            if (property instanceof TextProperty) {
                final TextPropertyAction textPropertyAction = createAction((TextProperty) property);
                if (textPropertyAction == null) {
                    continue;
                }
                deviceAction.addTextPropertyAction(textPropertyAction);
            } else if (property instanceof BooleanProperty) {
                final BooleanPropertyAction booleanPropertyAction = createAction((BooleanProperty) property);
                if (booleanPropertyAction == null) {
                    continue;
                }
                deviceAction.addBooleanPropertyAction(booleanPropertyAction);
            } else if (property instanceof NumberProperty<?>) {
                final NumericPropertyAction numericPropertyAction = createAction((NumberProperty<?>) property);
                if (numericPropertyAction == null) {
                    continue;
                }
                deviceAction.addNumericPropertyAction(numericPropertyAction);
            } else {
                // Property kinds other than text, boolean and number get no action and are only
                // logged.
                LOGGER.warn("Unknown type of property: {}", property);
            }

        } // for allProperties
    }

    /**
     * Creates the {@link TextPropertyAction} for the given property. See {@code property} for details.
     *
     * @param property
     *            The basis {@link TextProperty} of the already existing {@link Properties} on the {@link Device}.
     * @return The corresponding {@link TextPropertyAction} for the given {@link TextProperty}.
     */
    private TextPropertyAction createAction(final TextProperty property) {
        // Picks the value to set: for enumerations the current value if it is a listed literal,
        // otherwise the first literal, or the default text if the enumeration lists none. Example:
        // literals [on, off] with value "dim" gives "on".
        final TextPropertyType type = property.getType();
        final TextPropertyAction action = RulesFactory.eINSTANCE.createTextPropertyAction();

        action.getOrGenerateID();
        action.setPropertyName(property.getName());
        action.setPropertyNamespaceURI(property.getNamespaceURI());

        final String propertyValue = property.getValue();
        if (type instanceof EnumerationTextPropertyType) {
            final EnumerationTextPropertyType enumType = (EnumerationTextPropertyType) type;
            final List<String> enumValues = GenericModelUtility.flatcopyManyFeature(enumType.getValueLiterals());

            if (enumValues.isEmpty()) {
                action.setValueToSet(DEFAULT_EXPECTED_VALUE_TEXT_ACTION);
            } else if (propertyValue == null || !enumValues.contains(propertyValue)) {
                // First enum value
                action.setValueToSet(enumValues.get(0));
            } else {
                // Value that was set originally
                action.setValueToSet(propertyValue);
            }
        } else {
            // Non-enumeration text uses the current value as is, including an empty string, and
            // falls back to the default only on null.
            if (propertyValue != null) {
                action.setValueToSet(propertyValue);
            } else {
                // no value known, use the default
                action.setValueToSet(DEFAULT_EXPECTED_VALUE_TEXT_ACTION);
            }
        }

        return action;
    }

    /**
     * Creates the {@link BooleanPropertyAction} for the given {@link BooleanProperty}.
     * See {@code property} for details.
     *
     * @param property
     *            The basis {@link BooleanProperty} of the already existing {@link Properties} on the {@link Device}.
     * @return The corresponding {@link BooleanPropertyAction} for the given {@link BooleanProperty}.
     */
    private BooleanPropertyAction createAction(final BooleanProperty property) {
        // Never returns null, so the null check at the call site never triggers for booleans.
        final BooleanPropertyAction action = RulesFactory.eINSTANCE.createBooleanPropertyAction();

        action.getOrGenerateID();
        action.setPropertyName(property.getName());
        action.setPropertyNamespaceURI(property.getNamespaceURI());

        // The boolean is stored as its string form, "true" or "false"; an unknown value defaults
        // to "true".
        final Boolean propertyValue = property.getValue();
        if (propertyValue != null) {
            action.setValueToSet(propertyValue.toString());
        } else {
            // we have no precise information... how about true?
            action.setValueToSet(Boolean.TRUE.toString());
        }

        return action;
    }

    /**
     * Creates the {@link NumericPropertyAction} for the given {@link NumberProperty}.
     * See {@code property} for details.
     *
     * @param property
     *            The basis {@link NumberProperty} of the already existing {@link Properties} on the {@link Device}.
     * @return The corresponding {@link NumericPropertyAction} for the given {@link NumberProperty} or <tt>null</tt>.
     */
    private NumericPropertyAction createAction(final NumberProperty<?> property) {
        // Returns null when no value can be derived, and the caller then leaves this property out.
        final NumericPropertyAction action = RulesFactory.eINSTANCE.createNumericPropertyAction();

        action.getOrGenerateID();
        action.setPropertyName(property.getName());
        action.setPropertyNamespaceURI(property.getNamespaceURI());

        final NumberPropertyType<?> numberPropertyType = getNumberPropertyType(property);
        if (numberPropertyType == null) {
            LOGGER.warn("Failed to create action for property '{}' due to missing property type", property);
            return null;
        }

        final Double minValue = numberPropertyType.getMinimumValue();
        final Double maxValue = numberPropertyType.getMaximumValue();

        // Precedence: current value, else the minimum, else the maximum; with no value and no
        // bounds no action is made. Example: no value, min 10, max 30 gives "10".
        final Number propertyValue = property.getValue();
        if (propertyValue != null) {
            action.setValueToSet(propertyValue.toString());
        } else if (minValue == null) {
            if (maxValue != null) {
                action.setValueToSet(maxValue.toString());
            } else {
                LOGGER.warn(
                        "Failed to create action for property '{}' because neither maximum nor minimum value is set "
                                + "in property type '{}'", property, numberPropertyType);
                return null;
            }
        } else if (maxValue == null) {
            action.setValueToSet(minValue.toString());
        } else {
            // min is set AND max is set
            action.setValueToSet(minValue.toString());
        }

        return action;
    }
}

/*
 * Turns a dropped device into an if-condition of the given rule. processDeviceDrop builds one
 * DeviceCondition bound to the device's identifier and model, adds it to the rule, then walks the
 * device's readable properties and attaches one typed sub-condition per text, boolean or number
 * property. The three createCondition overloads seed each sub-condition's expected value or range
 * from the property's current value, falling back on type metadata or defaults when that value is
 * missing. Each overload ends by enabling the sub-condition only when its property is primary.
 * Sunrise and sunset time properties, unreadable properties and properties of other types get no
 * sub-condition.
 */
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
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.DeviceCondition;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.NumericPropertyCondition;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.TextPropertyCondition;

import java.text.MessageFormat;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceItemDropWestProcessor extends DeviceItemDropProcessor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropWestProcessor.class);

    /**
     * Expected text used when nothing better exists: an enumeration type with no literals, or no
     * enumeration type and a null value.
     */
    @Nonnull
    private static final String DEFAULT_EXPECTED_VALUE_TEXT_CONDITION = "value";

    /**
     * Non-primary properties still get a sub-condition, but it is added disabled, so only primary
     * properties start out active in the rule.
     */
    private static void enableIfPropertyIsPrimary(@Nonnull Property<?, ?> property, @Nonnull IfThenElseRuleElement element) {
        if (PropertyProfileUtility.isPrimaryProperty(property)) {
            element.enable();
        } else {
            element.disable();
        }
    }

    /**
     * Matches by type identifier; sunset and sunrise time properties are readable but get no
     * sub-condition and are only logged.
     */
    private static boolean isSkippablePropertyForConditions(@Nonnull Property<?, ?> property) {
        return property.hasTypeIdentifier("http://syrazo.de#sunsetTime") || property.hasTypeIdentifier("http://syrazo.de#sunriseTime");
    }

    @Override
    protected void processDeviceDrop(Item item, String instruction, IfThenElseRule rule, Device device) {
        // The identifier feeds both the element query and the condition itself, so a device
        // without one fails the whole drop with IllegalStateException before anything is added to
        // the rule.
        String deviceIdentifier = device.getId();
        if (deviceIdentifier == null) {
            throw new IllegalStateException(MessageFormat.format("Device identifier is null in {0}",
                    device));
        }
        DeviceCondition deviceCondition = RulesFactory.eINSTANCE.createDeviceCondition();
        deviceCondition.setElementQuery(getDeviceQuery(deviceIdentifier));
        deviceCondition.setDeviceIdentifier(deviceIdentifier);
        // Called for its effect on the condition's ID; the returned value is discarded.
        deviceCondition.getOrGenerateID();
        // The condition records the model of the dropped item's element;
        // DeviceConditionItemFactory later reads this model ID and the element query back to find
        // the device.
        deviceCondition.setModelID(item.getModelElement().getModelID());
        // The condition is attached to the rule first and filled afterwards, so it stays on the
        // rule even when no property yields a sub-condition.
        rule.addIfCondition(deviceCondition);
        // Each property yields at most one sub-condition, in the order of the device's property
        // list.
        for (Property<?, ?> property : GenericModelUtility.flatcopyManyFeature(device.getProperties())) {
            if (!property.isReadable()) {
                LOGGER.trace("Skipping non-readable property '{}' in device '{}'",
                        property,
                        deviceIdentifier);
                continue;
            }
            // Readability is checked first, so an unreadable sunrise property is logged only at
            // trace level.
            if (isSkippablePropertyForConditions(property)) {
                LOGGER.debug("Skipping not useful property '{}' in device '{}'",
                        property,
                        deviceIdentifier);
            } else if (property instanceof TextProperty) {
                TextPropertyCondition textPropertyCondition = createCondition((TextProperty) property);
                if (textPropertyCondition == null) {
                    continue;
                }
                deviceCondition.addTextPropertyCondition(textPropertyCondition);
            } else if (property instanceof BooleanProperty) {
                BooleanPropertyCondition booleanPropertyCondition = createCondition((BooleanProperty) property);
                if (booleanPropertyCondition == null) {
                    continue;
                }
                deviceCondition.addBooleanPropertyCondition(booleanPropertyCondition);
            } else if (property instanceof NumberProperty) {
                NumericPropertyCondition numericPropertyCondition = createCondition((NumberProperty) property);
                // A null result, which the number overload returns when no range can be derived,
                // leaves this property without a sub-condition.
                if (numericPropertyCondition == null) {
                    continue;
                }
                deviceCondition.addNumericPropertyCondition(numericPropertyCondition);
            } else {
                // Any property type other than text, boolean or number gets no sub-condition, only
                // a warning.
                LOGGER.warn("Unknown type of property: {}", property);
            }
        }
    }

    /**
     * The current value becomes the expected value; a property with no value makes the condition
     * expect true.
     */
    private BooleanPropertyCondition createCondition(@Nonnull BooleanProperty booleanProperty) {
        BooleanPropertyCondition condition = RulesFactory.eINSTANCE.createBooleanPropertyCondition();
        condition.getOrGenerateID();
        condition.setPropertyName(booleanProperty.getName());
        condition.setPropertyNamespaceURI(booleanProperty.getNamespaceURI());
        Boolean value = booleanProperty.getValue();
        if (value != null) {
            condition.setExpectedValue(value);
        } else {
            condition.setExpectedValue(true);
        }
        enableIfPropertyIsPrimary(booleanProperty, condition);
        return condition;
    }

    /**
     * Builds a range around the current value, widened by one value step on each side. An end that
     * would pass the type's minimum or maximum falls back to the value itself, not to the bound.
     * Returns null when the number type can't be resolved, or when there is no value and the type
     * has no bounds.
     */
    private NumericPropertyCondition createCondition(@Nonnull NumberProperty<?, ?> numberProperty) {
        NumericPropertyCondition condition = RulesFactory.eINSTANCE.createNumericPropertyCondition();
        condition.getOrGenerateID();
        condition.setPropertyName(numberProperty.getName());
        condition.setPropertyNamespaceURI(numberProperty.getNamespaceURI());
        Optional<NumberPropertyType<?, ?>> typeOptional = getNumberPropertyType(numberProperty);
        if (!typeOptional.isPresent()) {
            LOGGER.warn("Failed to create condition for property '{}' due to missing property type", numberProperty);
            return null;
        }
        NumberPropertyType<?, ?> numberPropertyType = typeOptional.get();
        Double minimumValue = numberPropertyType.getMinimumValue();
        Double maximumValue = numberPropertyType.getMaximumValue();
        double valueStep = numberPropertyType.getValueStep();
        Number value = (Number) numberProperty.getValue();
        if (value != null) {
            // A zero step gives the single-point range [value, value].
            if (valueStep == 0) {
                condition.setRangeStart(value.doubleValue());
                condition.setRangeEnd(value.doubleValue());
            } else {
                // Example: value 20, step 0.5, min 5, max 30 gives 19.5..20.5; value 30 with the
                // same type gives rangeEnd 30.5 > 30, so the end falls back to 30 and the range is
                // 29.5..30.
                double rangeStart = value.doubleValue() - valueStep;
                if (minimumValue != null && rangeStart < minimumValue) {
                    rangeStart = value.doubleValue();
                }
                double rangeEnd = value.doubleValue() + valueStep;
                if (maximumValue != null && rangeEnd > maximumValue) {
                    rangeEnd = value.doubleValue();
                }
                condition.setNewRange(rangeStart, rangeEnd);
            }
        } else {
            // Without a current value the range comes from the type's bounds: only a maximum gives
            // [max, max], only a minimum gives [min, min], and neither aborts with null.
            if (minimumValue == null) {
                if (maximumValue == null) {
                    LOGGER.warn("Failed to create condition for property '{}' because neither maximum nor minimum value is set in property type '{}'",
                            numberProperty,
                            numberPropertyType);
                    return null;
                }
                condition.setNewRange(maximumValue, maximumValue);
            } else if (maximumValue == null) {
                condition.setNewRange(minimumValue, minimumValue);
            } else {
                if (valueStep == 0) {
                    // Example: step 0, min 0, max 10 gives 0..5, the lower half of the allowed
                    // span.
                    condition.setNewRange(minimumValue, minimumValue + (maximumValue - minimumValue) / 2);
                } else {
                    // Snaps the half span to whole steps: min 0, max 10, step 3 gives (long)(10/3)
                    // = 3, then 3 / 2 = 1 in long arithmetic, so the range is 0..3.
                    long stepsOfHalfRange = (long) ((maximumValue - minimumValue) / valueStep) / 2;
                    condition.setNewRange(minimumValue, minimumValue + stepsOfHalfRange * valueStep);
                }
            }
        }
        enableIfPropertyIsPrimary(numberProperty, condition);
        return condition;
    }

    /**
     * With an enumeration type the expected value is always one of its literals: the current value
     * if listed, else the first literal. For example, value "dim" with literals ["on","off"]
     * expects "on". This overload never returns null.
     */
    private TextPropertyCondition createCondition(TextProperty textProperty) {
        TextPropertyCondition condition = RulesFactory.eINSTANCE.createTextPropertyCondition();
        condition.getOrGenerateID();
        condition.setPropertyName(textProperty.getName());
        condition.setPropertyNamespaceURI(textProperty.getNamespaceURI());
        String value = textProperty.getValue();
        Optional<EnumerationTextPropertyType> typeOptional = getEnumerationTextPropertyType(textProperty);
        if (typeOptional.isPresent()) {
            List<String> valueLiterals = GenericModelUtility.flatcopyManyFeature(typeOptional.get().getValueLiterals());
            if (valueLiterals.isEmpty()) {
                condition.setExpectedValue(DEFAULT_EXPECTED_VALUE_TEXT_CONDITION);
            } else if (value != null && valueLiterals.contains(value)) {
                condition.setExpectedValue(value);
            } else {
                condition.setExpectedValue(valueLiterals.get(0));
            }
        } else if (value != null) {
            condition.setExpectedValue(value);
        } else {
            condition.setExpectedValue(DEFAULT_EXPECTED_VALUE_TEXT_CONDITION);
        }
        enableIfPropertyIsPrimary(textProperty, condition);
        return condition;
    }

}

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

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ItemDropProcessor} for rules that processes a drop of an {@link Item} with model element type
 * {@link Device} at the WEST zone of the drop target container of the rules area.
 *
 */
public final class DeviceItemDropWestProcessor extends DeviceItemDropProcessor {
	/**
	 * Text conditions fall back to this value when no better expected value exists.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropWestProcessor.class);
	private static final String DEFAULT_EXPECTED_VALUE_TEXT_CONDITION = "value";

	/**
	 * Turns a dropped device into one DeviceCondition at the end of the IF branch, carrying one
	 * condition per readable, non-skipped property.
	 */
	@Override
	protected void processDeviceDrop(final Item item, final String instruction, final IfThenElseRule rule,
			final Device device) {

		// A device without an identifier cannot be addressed by the element query, so this is an
		// error instead of a skipped drop.
		final String deviceIdentifier = device.getId();
		if (deviceIdentifier == null) {
			throw new IllegalStateException(MessageFormat.format("Device identifier is null in {0}", device));
		}

		final DeviceCondition deviceCondition = RulesFactory.eINSTANCE.createDeviceCondition();

		deviceCondition.setElementQuery(getDeviceQuery(deviceIdentifier));
		deviceCondition.setDeviceIdentifier(deviceIdentifier);

		deviceCondition.getOrGenerateID();
		deviceCondition.setModelID(item.getModelElement().getModelID());

		// Add new rule element at the end of the rule's IF branch
		rule.addIfCondition(deviceCondition);

		// Iterates over a flat copy of the properties, so the loop does not walk the live device
		// feature list.
		final List<Property<?>> allProperties = GenericModelUtility.flatcopyManyFeature(device.getProperties());

		// Create a property condition for every relevant property of the device and add it to the device condition.
		for (Property<?> property : allProperties) {
			// Is property readable?
			if (!isReadableProperty(property)) {
				LOGGER.trace("Skipping non-readable property '{}' in device '{}'", property, deviceIdentifier);
				continue;
			}
			// Is property of a useful standard type?
			if (isSkippablePropertyForConditions(property)) {
				LOGGER.debug("Skipping not useful property '{}' in device '{}'", property, deviceIdentifier);
				continue;
			}

			if (property instanceof TextProperty) {
				final TextPropertyCondition textCondition = createCondition((TextProperty) property);
				if (textCondition == null) {
					continue;
				}
				deviceCondition.addTextPropertyCondition(textCondition);
			} else if (property instanceof BooleanProperty) {
				final BooleanPropertyCondition booleanCondition = createCondition((BooleanProperty) property);
				if (booleanCondition == null) {
					continue;
				}
				deviceCondition.addBooleanPropertyCondition(booleanCondition);
			} else if (property instanceof NumberProperty<?>) {
				final NumericPropertyCondition numericCondition = createCondition((NumberProperty<?>) property);
				if (numericCondition == null) {
					continue;
				}
				deviceCondition.addNumericPropertyCondition(numericCondition);
			} else {
				LOGGER.warn("Unknown type of property: {}", property);
			}
		}
	}

	/**
	 * Creates the {@link TextPropertyCondition} for the given {@link TextProperty}. See {@code property} for
	 * details.
	 *
	 * @param property The basis {@link TextProperty} of the already existing {@link Properties} on the {@link Device}.
	 * @return The corresponding {@link TextPropertyCondition} for the given {@link TextProperty}.
	 */
	private TextPropertyCondition createCondition(final TextProperty property) {
		// Expected-value selection matches the East processor's text actions; in addition, only
		// the primary property's condition starts enabled.
		final TextPropertyType type = property.getType();
		final TextPropertyCondition condition = RulesFactory.eINSTANCE.createTextPropertyCondition();

		condition.getOrGenerateID();
		condition.setPropertyName(property.getName());
		condition.setPropertyNamespaceURI(property.getNamespaceURI());

		final String propertyValue = property.getValue();
		if (type instanceof EnumerationTextPropertyType) {
			final EnumerationTextPropertyType enumType = (EnumerationTextPropertyType) type;
			final List<String> enumValues = GenericModelUtility.flatcopyManyFeature(enumType.getValueLiterals());

			if (enumValues.isEmpty()) {
				condition.setExpectedValue(DEFAULT_EXPECTED_VALUE_TEXT_CONDITION);
			} else if (propertyValue == null || !enumValues.contains(propertyValue)) {
				// First enum value
				condition.setExpectedValue(enumValues.get(0));
			} else {
				// Value that was set originally
				condition.setExpectedValue(propertyValue);
			}
		} else {
			if (propertyValue != null) {
				condition.setExpectedValue(propertyValue);
			} else {
				// no value known, use the default
				condition.setExpectedValue(DEFAULT_EXPECTED_VALUE_TEXT_CONDITION);
			}
		}

		enableIfPropertyIsPrimary(property, condition);

		return condition;
	}

	/**
	 * Sets the enabled state of the given {@link IfThenElseRuleElement} based on whether the given {@link Property} is
	 * the primary property or not.
	 *
	 * @param primaryIndicator {@link Property} which must have a property profile specifying the primary indicator
	 *                         (must not be <tt>null</tt>)
	 * @param ruleElement      {@link IfThenElseRuleElement} to change (must not be <tt>null</tt>)
	 */
	private static void enableIfPropertyIsPrimary(@Nonnull final Property<?> primaryIndicator,
			@Nonnull final IfThenElseRuleElement ruleElement) {

		// Every property condition is created, but all except those the profile marks as primary
		// start disabled, so the new rule does not test every property at once.
		if (PropertyProfileUtility.isPrimaryProperty(primaryIndicator)) {
			ruleElement.enable();
		} else {
			ruleElement.disable();
		}
	}

	/**
	 * Creates the {@link BooleanPropertyCondition} for the given {@link BooleanProperty}. See {@code property} for
	 * details.
	 *
	 * @param property The basis {@link BooleanProperty} of the already existing {@link Properties} on the {@link
	 *                 Device}.
	 * @return The corresponding {@link BooleanPropertyCondition} for the given {@link BooleanProperty}.
	 */
	private BooleanPropertyCondition createCondition(final BooleanProperty property) {
		final BooleanPropertyCondition condition = RulesFactory.eINSTANCE.createBooleanPropertyCondition();

		condition.getOrGenerateID();
		condition.setPropertyName(property.getName());
		condition.setPropertyNamespaceURI(property.getNamespaceURI());

		// An unknown value defaults to expecting true.
		final Boolean propertyValue = property.getValue();
		if (propertyValue != null) {
			condition.setExpectedValue(propertyValue);
		} else {
			// we have no precise information... how about true?
			condition.setExpectedValue(true);
		}

		enableIfPropertyIsPrimary(property, condition);

		return condition;
	}

	/**
	 * Creates the {@link NumericPropertyCondition} for the given {@link NumberProperty}. See {@code property} for
	 * details.
	 *
	 * @param property The basis {@link NumberProperty} of the already existing {@link Properties} on the {@link
	 *                 Device}.
	 * @return The corresponding {@link NumericPropertyCondition} for the given {@link NumberProperty} or <tt>null</tt>.
	 */
	private NumericPropertyCondition createCondition(final NumberProperty<?> property) {
		final NumericPropertyCondition condition = RulesFactory.eINSTANCE.createNumericPropertyCondition();

		condition.getOrGenerateID();
		condition.setPropertyName(property.getName());
		condition.setPropertyNamespaceURI(property.getNamespaceURI());

		// Returns null when neither a value nor any bound is known, or when the number type cannot
		// be resolved; the caller then leaves this property out.
		final NumberPropertyType<?> numberPropertyType = getNumberPropertyType(property);
		if (numberPropertyType == null) {
			LOGGER.warn("Failed to create condition for property '{}' due to missing property type", property);
			return null;
		}

		final Double minValue = numberPropertyType.getMinimumValue();
		final Double maxValue = numberPropertyType.getMaximumValue();
		// A step of 0.0 is treated as a continuous value; any other step makes the range grow by
		// one step per side.
		final double increment = numberPropertyType.getValueStep();

		final Number propertyValue = property.getValue();
		// With a known value the range is the value widened by one step on each side, clamped back
		// to the value where it would leave [min, max]. Example: value 20, step 1, min 0, max 20
		// gives [19, 20].
		if (propertyValue != null) {
			// Initial range is just the actual value of the property - as small as possible
			if (increment == 0.0) {
				// continuous value
				condition.setRangeStart(propertyValue.doubleValue());
				condition.setRangeEnd(propertyValue.doubleValue());
			} else {
				// steps mode
				double startValue = propertyValue.doubleValue() - increment;
				// extend the range downwards only if that does not fall below the minimum value
				if (minValue != null && startValue < minValue) {
					startValue = propertyValue.doubleValue();
				}
				double endValue = propertyValue.doubleValue() + increment;
				// extend the range upwards only if that does not exceed the maximum value
				if (maxValue != null && endValue > maxValue) {
					endValue = propertyValue.doubleValue();
				}

				condition.setNewRange(startValue, endValue);
			}
		} else if (minValue == null) {
			// only the upper end of the value range is set
			if (maxValue != null) {
				// Initial range has both range start and range end set to the maximum value - as small as possible
				condition.setNewRange(maxValue, maxValue);
			} else {
				// neither minimum value nor maximum value is set...
				LOGGER.warn("Failed to create condition for property '{}' because neither maximum nor minimum value is "
						+ "set in property type '{}'", property, numberPropertyType);
				return null;
			}
		} else if (maxValue == null) {
			// only the lower end of the value range is set
			// Initial range has both range start and range end set to the minimum value - as small as possible
			condition.setNewRange(minValue, minValue);
		} else {
			// range from the minimum value up to the centre of the value range
			if (increment == 0.0) {
				// continuous value
				final double englargement = (maxValue - minValue) / 2;
				condition.setNewRange(minValue, minValue + englargement);
			} else {
				// there is a range and a minimum increment. Build a reasonable range anyway
				final long numSteps = (long) ((maxValue - minValue) / increment);
				final long shiftBy = numSteps / 2; // integer division rounds down
				condition.setNewRange(minValue, minValue + shiftBy * increment);
			}
		}

		enableIfPropertyIsPrimary(property, condition);

		return condition;
	}

	/**
	 * Returns whether the given {@link Property} is of a standard type that should be skipped when creating conditions.
	 * So far, <i>sunset</i> and <i>sunrise time</i> are skipped.
	 *
	 * @param property {@link Property} to check (must not be <tt>null</tt>)
	 * @return <tt>true</tt>. if it should be skipped or <tt>false</tt>
	 */
	private static boolean isSkippablePropertyForConditions(@Nonnull final Property<?> property) {
		// Matches type identifiers by their exact text, so only these two property types are
		// excluded from conditions.
		return property.hasTypeIdentifier("http://syrazo.de#sunsetTime") ||
				property.hasTypeIdentifier("http://syrazo.de#sunriseTime");
	}
}

package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.util.PropertyTypeVisitorTemplate;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.TextPropertyAction;

import java.text.MessageFormat;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes a device dropped onto the 'THEN' side of an {@link IfThenElseRule HCCUI rule editor}.
 * <p>
 * Upon dropping a device item, this class creates a {@link DeviceAction} with all writable properties of the device as
 * actions: {@link TextPropertyAction text}, {@link BooleanPropertyAction boolean} and {@link NumericPropertyAction
 * number} property actions. Non-writable properties are skipped.
 * </p>
 */
public final class DeviceItemDropEastProcessor extends DeviceItemDropProcessor
{
	/**
	 * Picks a default value for a text property action; only enumeration types are noted, all
	 * other types are ignored.
	 */
	private static final class TextPropertyActionConfigurator extends PropertyTypeVisitorTemplate
	{
		@Nonnull
		private Optional<EnumerationTextPropertyType> propertyType = Optional.empty();

		@Override
		public void visit(@Nonnull final EnumerationTextPropertyType type)
		{
			this.propertyType = Optional.of(Validate.notNull(type, "'type' must not be null"));
		}

		/**
		 * The current property value wins; without one, the first enumeration literal is used, or
		 * the placeholder if the enumeration has no literals.
		 */
		@Nonnull
		private TextPropertyAction create(@Nonnull final TextProperty property)
		{
			final TextPropertyAction action = RulesFactory.eINSTANCE.createTextPropertyAction();
			action.getOrGenerateID();
			action.setPropertyName(property.getName());
			action.setPropertyNamespaceURI(property.getNamespaceURI());
			final String value = property.getValue();
			if (value != null)
			{
				action.setValueToSet(value);
				return action;
			}
			// A property with no type, or with a type other than an enumeration, leaves the action
			// without a value to set.
			if (visitType(property, this) && this.propertyType.isPresent())
			{
				/*
				 * ensure that the action is valid
				 */
				final List<String> copyOfValueLiterals = this.propertyType.get().getValueLiterals();
				if (copyOfValueLiterals.isEmpty())
				{
					action.setValueToSet(DEFAULT_EXPECTED_VALUE_TEXT_ACTION);
				}
				else
				{
					action.setValueToSet(copyOfValueLiterals.get(0));
				}
			}
			return action;
		}
	}

	/**
	 * Picks a default value for a numeric property action from the current value, else from the
	 * type's limits.
	 */
	private static final class NumberPropertyActionConfigurator extends PropertyTypeVisitorTemplate
	{
		@Nonnull
		private Optional<NumberPropertyType<?, ?>> propertyType = Optional.empty();

		@Nonnull
		private static final String ZERO = "0";

		@Override
		public void visit(@Nonnull final DoublePropertyType type)
		{
			this.propertyType = Optional.of(Validate.notNull(type, "'type' must not be null"));
		}

		@Override
		public void visit(@Nonnull final IntegerPropertyType type)
		{
			this.propertyType = Optional.of(Validate.notNull(type, "'type' must not be null"));
		}

		/**
		 * Fallback order when there is no current value: minimum, else maximum, else "0". E.g. a
		 * range from 5 to 30 gives "5"; only a maximum of 100 gives "100.0".
		 */
		@Nonnull
		private NumericPropertyAction create(@Nonnull final NumberProperty<?, ?> numberProperty)
		{
			final NumericPropertyAction action = RulesFactory.eINSTANCE.createNumericPropertyAction();
			action.getOrGenerateID();
			action.setPropertyName(numberProperty.getName());
			action.setPropertyNamespaceURI(numberProperty.getNamespaceURI());
			final Number value = numberProperty.getValue();
			if (value != null)
			{
				action.setValueToSet(value.toString());
			}
			else
			{
				if (visitType(numberProperty, this) && this.propertyType.isPresent())
				{
					final NumberPropertyType<?, ?> numberPropertyType = this.propertyType.get();
					final Double minimumValue = numberPropertyType.getMinimumValue();
					final Double maximumValue = numberPropertyType.getMaximumValue();
					if (minimumValue == null)
					{
						if (maximumValue == null)
						{
							action.setValueToSet(ZERO);

						}
						else
						{
							action.setValueToSet(maximumValue.toString());
						}
					}
					else
					{
						if (maximumValue == null)
						{
							action.setValueToSet(minimumValue.toString());
						}
						else
						{
							// both limits are known: the lower limit is used as default
							action.setValueToSet(minimumValue.toString());
						}
					}
				}
				else
				{
					// A property without a number type falls back to "0".
					action.setValueToSet(ZERO);
				}
			}
			return action;
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropEastProcessor.class);

	/** The placeholder to be used in property actions (of devices) as value literal to change, if nothing specified */
	@Nonnull
	private static final String DEFAULT_EXPECTED_VALUE_TEXT_ACTION = "value"; //$NON-NLS-1$

	/**
	 * Lets the given visitor visit the type of the given property, if the property has a type.
	 *
	 * @param property property whose type is visited
	 * @param visitor visitor which will note the desired type contained in the property
	 * @return <code>true</code>, if visiting worked and type of property was visited, otherwise <code>false</code>
	 */
	private static boolean visitType(@Nonnull final Property<?, ?> property,
		@Nonnull final PropertyTypeVisitor visitor)
	{
		// Returns false only when the property has no type; a type the visitor does not handle
		// still returns true.
		final Optional<? extends PropertyType<?, ?>> type = property.getTypeOption();
		if (type.isPresent())
		{
			type.get().accept(visitor);
			return true;
		}
		return false;
	}

	/**
	 * Iterates over all properties of the dropped device and (if writable) transforms them into specific property
	 * actions, which will be set inside a newly created {@link DeviceAction}.
	 *
	 * @param droppedItem dropped item. Will not be saved in {@link DeviceAction}.
	 * @param target drop target
	 * @param rule if-then-else rule being edited
	 * @param droppedDevice device to be handled
	 */
	@Override
	protected void processDeviceDrop(final Item droppedItem, final String target, final IfThenElseRule rule,
		final Device droppedDevice)
	{
		// The device identifier becomes part of the element query, so a null identifier is
		// rejected before anything is added to the rule.
		final String deviceIdentifier = droppedDevice.getId();
		if (deviceIdentifier == null)
		{
			throw new IllegalStateException(MessageFormat.format("Device identifier is null in {0}", droppedDevice)); //$NON-NLS-1$
		}
		final DeviceAction deviceAction = RulesFactory.eINSTANCE.createDeviceAction();
		deviceAction.getOrGenerateID();
		deviceAction.setDeviceIdentifier(deviceIdentifier);
		deviceAction.setModelID(droppedItem.getModelElement().getModelID());
		deviceAction.setElementQuery(getDeviceQuery(deviceIdentifier));
		// The device action is attached to the rule before its property actions are added, so it
		// stays in the rule even when no property is writable.
		rule.addThenAction(deviceAction);

		// Iterates over a copy of the property list, so changes to the device's properties during
		// the loop do not disturb iteration.
		for (final Property<?, ?> property : GenericModelUtility.flatcopyManyFeature(droppedDevice.getProperties()))
		{
			if (property.isWritable())
			{
				// Property kinds are checked in this order; an unknown writable kind is logged and
				// skipped.
				if (property instanceof TextProperty)
				{
					deviceAction.addTextPropertyAction(new TextPropertyActionConfigurator()
						.create((TextProperty) property));
				}
				else if (property instanceof BooleanProperty)
				{
					deviceAction.addBooleanPropertyAction(this.createAction((BooleanProperty) property));
				}
				else if (property instanceof NumberProperty)
				{
					deviceAction.addNumericPropertyAction(new NumberPropertyActionConfigurator()
						.create((NumberProperty<?, ?>) property));
				}
				else
				{
					LOGGER.warn("Unknown type of property: {}", property); //$NON-NLS-1$
				}
			}
			else
			{
				LOGGER.trace("Skipping non-writable property '{}' in device '{}'", property, deviceIdentifier); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Such a {@link BooleanPropertyAction} is added to a newly created DeviceAction, when a device is dropped
	 * onto the 'THEN' side of an {@link IfThenElseRule HCCUI rule editor}.
	 *
	 * @param booleanProperty the property which is "converted" meanwhile to a BooleanPropertyAction instance.
	 * @return created BooleanPropertyAction (can be put as action to DeviceAction)
	 */
	@Nonnull
	private BooleanPropertyAction createAction(final BooleanProperty booleanProperty)
	{
		// Without a current value, the boolean action defaults to "true".
		final BooleanPropertyAction action = RulesFactory.eINSTANCE.createBooleanPropertyAction();
		action.getOrGenerateID();
		action.setPropertyName(booleanProperty.getName());
		action.setPropertyNamespaceURI(booleanProperty.getNamespaceURI());
		final Boolean value = booleanProperty.getValue();
		if (value != null)
		{
			action.setValueToSet(value.toString());
		}
		else
		{
			// without a current value, true is used as default
			action.setValueToSet(Boolean.TRUE.toString());
		}
		return action;
	}
}

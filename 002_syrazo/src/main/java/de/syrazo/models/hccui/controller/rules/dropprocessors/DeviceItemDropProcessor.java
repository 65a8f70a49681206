package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.rules.RulesAreaModelContext;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.rules.IfThenElseRule;

import java.text.MessageFormat;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In comparison to the parent class, this class saves these helpful actions:
 * <ul>
 * <li>Getting a correct EMF query for a device based on its identifier: {@link #getDeviceQuery(String)}</li>
 * <li>Provides a method for casting a property's type to <code>{@link EnumerationTextPropertyType}</code>, checks
 * itself on correct type: {@link #getEnumerationTextPropertyType(TextProperty)}</li>
 * <li>Provides a method for casting a property's type to <code>{@link NumberPropertyType}</code>.</li>
 * <li>Provides a method for casting a property's type to <code>{@link PropertyType}</code> which returns an
 * {@link Optional} (<code><b>null</b></code>-safe, perhaps more usable): {@link #getPropertyType(Property, Class)}</li>
 * </ul>
 * <p>
 * Dropped items are resolved to devices of the environment model, which are then handled by
 * {@link #processDeviceDrop(Item, String, IfThenElseRule, Device)}.
 * </p>
 */
public abstract class DeviceItemDropProcessor extends IfThenElseRuleEditorDropProcessor
{
	/**
	 * Single quotes in MessageFormat are escapes; doubled, they produce literal quotes around the
	 * identifier, e.g. devices[id='lamp1'] if the features are named that way.
	 */
	@Nonnull
	private static final String PATTERN_DEVICE_QUERY = "{0}[{1}=''{2}'']"; //$NON-NLS-1$

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropProcessor.class);

	/**
	 * Creates an query for a device based on its identifier for an EMF model. Uses the model reference from the
	 * containment feature and the identifier query from the device's id feature.
	 *
	 * @param deviceIdentifier Device's identifier
	 * @return EMF query for device (to be taken into account in rules language)
	 */
	static String getDeviceQuery(final String deviceIdentifier)
	{
		// The feature names come from the model metadata, so the query follows any renaming of the
		// environment features.
		return MessageFormat.format(PATTERN_DEVICE_QUERY,
			EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName(),
			EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(),
			deviceIdentifier);
	}

	/**
	 * Empty when the property has no type or its type is not an enumeration text type.
	 */
	@Nonnull
	static Optional<EnumerationTextPropertyType> getEnumerationTextPropertyType(@Nonnull final TextProperty property)
	{
		Validate.notNull(property, "'property' must not be null"); //$NON-NLS-1$
		final Optional<?> propertyType = property.getTypeOption();
		if (propertyType.isPresent() && propertyType.get() instanceof EnumerationTextPropertyType)
		{
			return Optional.of((EnumerationTextPropertyType) propertyType.get());
		}
		return Optional.empty();
	}

	/**
	 * Empty when the property has no type or its type is not a number type.
	 */
	@Nonnull
	static Optional<NumberPropertyType<?, ?>> getNumberPropertyType(@Nonnull final NumberProperty<?, ?> property)
	{
		Validate.notNull(property, "'property' argument must not be null"); //$NON-NLS-1$
		final Optional<?> propertyType = property.getTypeOption();
		if (!propertyType.isPresent())
		{
			return Optional.empty();
		}
		final Object type = propertyType.get();
		if (type instanceof NumberPropertyType<?, ?>)
		{
			return Optional.of((NumberPropertyType<?, ?>) type);
		}
		return Optional.empty();
	}

	/**
	 * Generic form of the two lookups above: empty unless the property's type is an instance of
	 * the given class.
	 */
	@Nonnull
	static <P extends PropertyType<?, ?>> Optional<P> getPropertyType(@Nonnull final Property<?, ?> property,
		@Nonnull final Class<P> typeClass)
	{
		Validate.notNull(property, "'property' must not be null"); //$NON-NLS-1$
		Validate.notNull(typeClass, "'typeClass' must not be null"); //$NON-NLS-1$
		final Optional<?> propertyType = property.getTypeOption();
		if (propertyType.isPresent())
		{
			if (typeClass.isInstance(propertyType.get()))
			{
				return Optional.of(typeClass.cast(propertyType.get()));
			}
		}
		return Optional.empty();
	}

	/**
	 * Processes the dropping of a device into some level of an If-Then-Else-Rule.
	 * <p>
	 * This method is abstract and must be implemented by every subclass in order to handle the user interaction as
	 * needed for the side the device was dropped onto.
	 * </p>
	 *
	 * @param droppedItem The HCCUI item that was dropped.
	 * @param target the drop target.
	 * @param rule If-Then-Else-Rule model element that is manipulated by this controller.
	 * @param droppedDevice the environment device the user dropped.
	 *
	 * @see #getDeviceQuery(String)
	 */
	protected abstract void processDeviceDrop(Item droppedItem, String target,
		IfThenElseRule rule, Device droppedDevice);

	/**
	 * Processes a model element being dropped onto a rule editor.
	 * <p>
	 * It is checked in this class whether the dropped item refers to an existing device; the concrete logic for use
	 * cases is implemented in {@link #processDeviceDrop(Item, String, IfThenElseRule, Device)} in subclasses.
	 * </p>
	 */
	@Override
	protected final void processDrop(@Nonnull final IfThenElseRule rule, @Nonnull final Item droppedItem,
		@Nullable final String target, @Nonnull final RulesAreaModelContext modelContext)
	{
		// The item's model element identifier is expected to be a device identifier of the
		// environment model.
		final String deviceIdentifier = droppedItem.getModelElementIdentifier();
		// A drop without an identifier or a matching device is logged and dropped; the rule stays
		// unchanged and no exception is thrown.
		if (deviceIdentifier == null)
		{
			LOGGER.error(
				"Dropped item '{}' has null {}. Canceling drop processing", //$NON-NLS-1$
				droppedItem.getIdentifier(), HCCUIPackage.Literals.HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER.getName());
			return;
		}
		final Optional<Device> device = modelContext.getEnvironmentModel().getDevice(deviceIdentifier);
		if (!device.isPresent())
		{
			LOGGER.error(
				"Dropped item '{}' has {} '{}', but no device with this identifier exists in environment model. Cancelling drop processing", //$NON-NLS-1$
				droppedItem.getIdentifier(),
				HCCUIPackage.Literals.HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER.getName(),
				deviceIdentifier);
			return;
		}
		// Only reached with a device that was found in the environment model, so subclasses never
		// receive a null device.
		this.processDeviceDrop(droppedItem, target, rule, device.get());
	}
}

package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.rules.RulesAreaModelContext;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.rules.IfThenElseRule;

import java.text.MessageFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract {@link ItemDropProcessor} for rules that processes a drop of an {@link Item} with model element type
 * {@link Device} at the rules area.
 *
 */
public abstract class DeviceItemDropProcessor extends IfThenElseRuleEditorDropProcessor {
    /** Query pattern to form a device query: {@code  devices[id='xxx']}. */
    private static final String PATTERN_DEVICE_QUERY = "{0}[{1}=''{2}'']";
    /**
     * Rules-area processor for dropped device items; it resolves the device and leaves it to the
     * subclass what to add to the rule.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemDropProcessor.class);

    @Override
    protected final void processDrop(@Nonnull final IfThenElseRule rule, @Nonnull final Item item,
            @Nullable final String instruction, @Nonnull final RulesAreaModelContext modelContext) {

        // The item's model element identifier is taken as the device id; a missing id or an
        // unknown device ends the drop with an error log and leaves the rule unchanged.
        final String deviceIdentifier = item.getModelElementIdentifier();
        if (deviceIdentifier == null) {
            LOGGER.error("Dropped item '{}' has null {}. Cancelling drop processing", item.getIdentifier(),
                    HCCUIPackage.Literals.HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER.getName());
            return;
        }

        final Device device = EnvironmentUtility.getDevice(deviceIdentifier, modelContext.getEnvironmentModel());
        if (device == null) {
            LOGGER.error(
                    "Dropped item '{}' has {} '{}', but no device with this identifier "
                            + "exists in environment model. Cancelling drop processing",
                    item.getIdentifier(), HCCUIPackage.Literals.HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER.getName(),
                    deviceIdentifier);
            return;
        }

        // Reached only with a device that exists in the environment model of this context.
        processDeviceDrop(item, instruction, rule, device);
    }

    /**
     * Performs rule-type specific processing of the drop of an item that represents a device which was
     * dropped in the rule area of the HCCUI at a position that supports dropping devices.
     *
     * @param item
     *            {@link Item} that was dropped (not <tt>null</tt>).
     * @param instruction
     *            optional additional drop instruction (text), e.g. <tt>WEST</tt>
     * @param rule
     *            The {@link IfThenElseRule} corresponding to the {@link Container} of the drop.
     * @param device
     *            The {@link Device} that corresponds to the dropped {@link Item}.
     */
    protected abstract void processDeviceDrop(Item item, String instruction, IfThenElseRule rule,
            Device device);

    /**
     * Returns the (xpath-style) query pattern that is used to query a device in the model.
     *
     * @param deviceIdentifier
     *            The identifier of the device.
     * @return The query for this device.
     */
    static String getDeviceQuery(final String deviceIdentifier) {
        // Builds the device query from the model's feature names. MessageFormat treats doubled
        // single quotes as a literal quote, so an id of "d1" gives devices[id='d1'] when the
        // features are named devices and id.
        return MessageFormat.format(PATTERN_DEVICE_QUERY,
                EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName(),
                EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(),
                deviceIdentifier);
    }

    /**
     * Returns the corresponding {@link NumberPropertyType} of the given {@link NumberProperty}.
     *
     * @param property
     *            The given {@link NumberProperty} (not <tt>null</tt>).
     * @return The corresponding {@link NumberPropertyType} of the given {@link NumberProperty} or <tt>null</tt>.
     */
    static NumberPropertyType<?> getNumberPropertyType(final NumberProperty<?> property) {
        // Throws NullPointerException on a null argument; an unsupported NumberProperty subclass
        // gets a logged error and a null result instead.
        Validate.notNull(property, "numberProperty argument must not be null");

        NumberPropertyType<?> type = null;
        if (property instanceof DoubleProperty) {
            type = ((DoubleProperty) property).getType();
        } else if (property instanceof IntegerProperty) {
            type = ((IntegerProperty) property).getType();
        } else {
            LOGGER.error("Unknown type of {}: {}", NumberProperty.class.getSimpleName(), property.getClass().getName());
        }
        return type;
    }

    /**
     * Returns whether the given property is writable in general and has a property type which represents a writable
     * property. If either the given property or its type (if existing) specify that this property must not be written,
     * the method returns <tt>false</tt>. If the type of the property is not specified, the writability of the property
     * itself is evaluated.
     *
     * @param property {@link Property}
     * @return <tt>true</tt>, if the given property is writable or <tt>false</tt> otherwise
     */
    static boolean isWriteableProperty(final Property<?> property) {
        // A missing type does not block writing; only the property's own flag decides then.
        final PropertyType<?> propertyType = property.getType();
        if (propertyType != null && !propertyType.isWritable()) {
            return false;
        }
        return property.isWritable();
    }

    /**
     * Returns whether the given property itself specifies that it is readable.
     *
     * @param property {@link Property}
     * @return <tt>true</tt>, if the given property specifies that it is readable or <tt>false</tt> otherwise
     */
    static boolean isReadableProperty(final Property<?> property) {
        // Unlike the writable check, the property type is not consulted here.
        return property.isReadable();
    }
}

package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Selects a sensible property to show when a new DeviceLine is created.
 *
 * This implementation uses the following logic to select a property:
 *
 * <ol>
 * <li>select the device's primary property, if there is one.</li>
 * <li>otherwise select the first writable boolean/number property (write-only properties only if boolean).</li>
 * <li>otherwise fall back to a read-only boolean/number property, then to a text property; other data types are not
 * considered to be displayed.</li>
 * </ol>
 */
final class PreselectDeviceForegroundProperty<M extends DeviceElement, E extends Item>
        implements UIElementFactory<M, E> {

    /**
     * Configuration entry key on the item that receives the chosen property name.
     */
    @Nonnull
    private static final String ITEM_ENTRY_SELECTED_PROPERTY = "selectedProperty";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PreselectDeviceForegroundProperty.class);

    @Nonnull
    private final UIElementFactory<M, E> delegate;

    @Nonnull
    private final Function<String, Optional<Device>> deviceRetriever;

    PreselectDeviceForegroundProperty(@Nonnull UIElementFactory<M, E> delegateFactory,
            @Nonnull Function<String, Optional<Device>> deviceSupplier) {
        this.deviceRetriever = Validate.notNull(deviceSupplier, "'deviceSupplier' must not be null");
        this.delegate = Validate.notNull(delegateFactory, "'delegateFactory' must not be null");
    }

    @Override
    @Nonnull
    public DisposeableReference<E> create(@Nonnull M modelElement) {
        // The delegate builds the item first; preselection only adds a configuration entry, and
        // when no property is found the item is returned unchanged.
        DisposeableReference<E> item = this.delegate.create(modelElement);
        getPreselectedProperty(modelElement).ifPresent(
                (propertyName) -> item.getValue().updateConfigurationEntryValue(ITEM_ENTRY_SELECTED_PROPERTY,
                        propertyName));
        return item;
    }

    @Nonnull
    private Optional<String> getPreselectedProperty(@Nonnull M modelElement) {
        // The retriever may return null or an empty Optional; both are logged and lead to no
        // preselection instead of an exception.
        Optional<Device> device = this.deviceRetriever.apply(modelElement.getIdentifier());
        if (device == null) {
            LOGGER.error("Got null when retrieving Device optional for identifier '{}', no property will be preselected", modelElement.getIdentifier());
            return Optional.empty();
        } else if (!device.isPresent()) {
            LOGGER.error("Failed to retrieve Device element for identifier '{}', no property will be preselected", modelElement.getIdentifier());
            return Optional.empty();
        } else {
            return getPreSelectedPropertyName(device.get());
        }
    }

    @Nonnull
    private static Optional<String> getPreSelectedPropertyName(@Nonnull Device device) {
        Validate.notNull(device, "device argument must be not null");

        // 1st: check if the device has a primary property
        Property<?> primaryProperty = PropertyProfileUtility.getPrimaryProperty(device);
        if (primaryProperty != null) {
            // A primary property always wins, before any readability or type check.
            return Optional.ofNullable(primaryProperty.getName());
        }

        // 2nd: check other properties, prefer readable & writable properties
        final List<Property<?>> properties = GenericModelUtility.flatcopyManyFeature(device.getProperties()); // avoid concurrent modification exceptions
        if (properties.isEmpty()) {
            return Optional.empty();
        }

        // step 1: check read/write properties
        Property<?> nonPreferedProperty = null;
        for (Property<?> property : properties) {
            // Properties that cannot be read are chosen only when they are writable booleans;
            // everything else unreadable is skipped.
            if (!property.isReadable()) {
                if (property.isWritable() && property instanceof BooleanProperty) {
                    // can be triggered
                    return Optional.ofNullable(property.getName());
                }
                continue;
            }

            if (property instanceof TextProperty) {
                // Only the first readable text property is kept, and any later readable number or
                // boolean replaces it.
                if (nonPreferedProperty == null) {
                    // always show at least one Number/Boolean property before selecting a text property
                    nonPreferedProperty = property;
                }
                continue;
            } else if (property instanceof NumberProperty || property instanceof BooleanProperty) {

                // The first readable and writable number or boolean returns at once.
                if (property.isWritable()) {
                    // can be triggered!
                    return Optional.ofNullable(property.getName());
                }

                // Read-only number or boolean overwrites any earlier fallback, so the last one in
                // the list wins.
                nonPreferedProperty = property;
            }
            // ignore other property types
        }

        // With no candidate, e.g. only readable properties of other types, nothing is preselected.
        return nonPreferedProperty == null ? Optional.empty() : Optional.ofNullable(nonPreferedProperty.getName());
    }
}

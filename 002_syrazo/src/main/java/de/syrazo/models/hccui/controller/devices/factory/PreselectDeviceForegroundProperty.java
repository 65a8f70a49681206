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
 * Preselect item property initially displayed prominently in device or sensor
 * details to match device's primary property, if any.
 * 
 * If primary property is not available, preselect the name of the first
 * property that is either a writable boolean property (independent from
 * readability) or a readable and writable number or boolean property.
 * 
 * If there is no such property, preselect the last readable number or boolean
 * property, or else the first readable text property.
 * 
 * Writable, non-readable boolean properties are mostly needed for Ogemray
 * switches.
 * 
 * @param <E>
 *            Device or sensor item based on M.
 * 
 * @param <M>
 *            Device or sensor model that is used to create a device or sensor
 *            item E.
 */
final class PreselectDeviceForegroundProperty<M extends DeviceElement, E extends Item> implements UIElementFactory<M, E> {

	/**
	 * The name of the configuration entry of the component item containing the
	 * name of the property to initially show in the UI.
	 */
	@Nonnull
	private static final String ITEM_ENTRY_SELECTED_PROPERTY = "selectedProperty";

	/**
	 * Logger
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(PreselectDeviceForegroundProperty.class);

	/**
	 * Function to retrieve the device from it's identifier, must not be null
	 */
	@Nonnull
	private final Function<String, Optional<Device>> deviceRetriever;

	/**
	 * The delegate that creates the HCC UI item for a device
	 */
	@Nonnull
	private final UIElementFactory<M, E> delegate;

	/**
	 * Creates a new factory.
	 * 
	 * @param delegateFactory
	 *            The delegate factory that creates HCC UI items for a device.
	 * 
	 * @param deviceSupplier
	 *            Device provider
	 */
	PreselectDeviceForegroundProperty(@Nonnull final UIElementFactory<M, E> delegateFactory,
			@Nonnull final Function<String, Optional<Device>> deviceSupplier) {
		this.deviceRetriever = Validate.notNull(deviceSupplier, "'deviceSupplier' must not be null");
		this.delegate = Validate.notNull(delegateFactory, "'delegateFactory' must not be null");
	}

	@Override
	@Nonnull
	public DisposeableReference<E> create( @Nonnull final M modelElement) {
		// The delegate builds the item first; the preselection only adds a configuration entry and
		// leaves the item unchanged when no property qualifies.
		final DisposeableReference<E> item = this.delegate.create(modelElement);
		getPreselectedProperty(modelElement).ifPresent(propertyName -> {
			item.getValue().updateConfigurationEntryValue(ITEM_ENTRY_SELECTED_PROPERTY, propertyName);
		} );
		return item;
	}

	/**
	 * Get name of preselected property for device item
	 * 
	 * @param modelElement
	 *            Device model element, must not be null
	 * @return Name of property to preselect, if any
	 */
	@Nonnull
	private Optional<String> getPreselectedProperty(@Nonnull M modelElement) {
		final Optional<Device> device = this.deviceRetriever.apply(modelElement.getIdentifier());
		// The retriever is declared to return an Optional, yet a null is tolerated and treated
		// like a missing device instead of failing creation.
		if (device == null) { // defense of /rare/ contract violation
			LOGGER.error("Got null when retrieving Device optional for identifier '{}', no property will be preselected",
					modelElement.getIdentifier());
			return Optional.empty();
		}
		if (!device.isPresent()) {
			// should never happen, but can not prove it for the Java compiler
			LOGGER.error("Failed to retrieve Device element for identifier '{}', no property will be preselected",
					modelElement.getIdentifier());
			return Optional.empty();
		}
		return getPreSelectedPropertyName(device.get());
	}

	@Nonnull
	private static Optional<String> getPreSelectedPropertyName( @Nonnull final Device device) {

		Validate.notNull(device, "device argument must be not null");

		// A primary property always wins, even if it is neither readable nor writable.
		final Property<?, ?> primaryProperty = PropertyProfileUtility.getPrimaryProperty(device);
		if (primaryProperty != null) {
			return Optional.ofNullable(primaryProperty.getName());
		}
		final List<Property<?, ?>> properties = GenericModelUtility.flatcopyManyFeature(device.getProperties());

		if (properties.isEmpty()) {
			return Optional.empty();
		}

		// non prefered property is a readable text property
		// or a readable, non-writable number or boolean property
		Property<?, ?> nonPreferedProperty = null;
		// Properties are scanned in model order; the first writable boolean or writable number
		// ends the scan, so earlier entries take precedence.
		for (final Property<?, ?> property : properties) {

			// A non-readable property is only accepted when it is a writable boolean; any other
			// non-readable property is skipped entirely.
			if (!property.isReadable()) {
				// prefere selection of a writable boolean function/property (ogemray switch)
				if (property.isWritable() && property instanceof BooleanProperty) {
					return Optional.ofNullable(property.getName());
				}

				continue;
			}
			if (property instanceof TextProperty) {
				// A readable text property is kept only while no candidate exists, and a later
				// read-only number or boolean overrides it.
				if (nonPreferedProperty == null) {
					// preselect first text property which can be read as long as
					// no other candidate is set
					nonPreferedProperty = property;
				}
			} else if (property instanceof NumberProperty || property instanceof BooleanProperty) {

				// a prefered property is a readable property (boolean or number) which is writable
				if (property.isWritable()) {
					// Reached only for readable properties, so this returns the first property
					// that is both readable and writable and a number or boolean.
					return Optional.ofNullable(property.getName());

				}
				// otherwise is a non-prefered selection
				nonPreferedProperty = property;
			}

		}
		// Example: properties [text T, read-only number N1, read-only boolean B2] give "B2", the
		// last read-only number or boolean; with only T it gives "T".
		return (nonPreferedProperty == null) ? Optional.empty() : Optional
				.ofNullable(nonPreferedProperty.getName());

	}

}

package de.syrazo.models.hccui.controller.widget.airquality.icon;

import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates the raw access to the basic profile model to retrieve raw numeric ranges for properties.
 * <p>
 * Only use the supplied methods if there is no better suited other way.
 *
 *
 */
enum FriendlyNameRanges {

	BASIC_PROFILE_MODEL;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FriendlyNameRanges.class);

	@Nonnull
	private final PropertyProfileModel model;


	/**
	 * The model is loaded once, when the enum constant is initialized. A failed load leaves an
	 * empty model, so every later lookup returns empty instead of throwing.
	 */
	private FriendlyNameRanges() {
		this.model = loadBasicModel();
	}


	@Nonnull
	private static final PropertyProfileModel loadBasicModel() {
		try {
			return new BasicSYRAZOPropertyProfileModelFactory().create();
		} catch (IOException e) {
			LOGGER.warn("Failed to load basic property profile model, error was: '{}'", e.getMessage());
			return PropertiesFactory.eINSTANCE.createPropertyProfileModel();
		}
	}


	@Override
	public String toString() {
		return String.format("%s['%s']", getClass().getSimpleName(), this.name());
	}

	/**
	 * Returns a list of the configured friendly name ranges for the supplied identifier in the basic property profile model, provided they exist.
	 * <p>
	 * This will retrieve the property type based on the supplied identifier and then cast it to the expected {@link NumberPropertyType}, prior to calling
	 * {@link NumberPropertyType#getFriendlyNameRanges()} on it.
	 *
	 * @param propertyIdentifier
	 * 		The identifier to determine the ranges for.
	 * @return An optional of a list of {@link NamedNumberRange} representing the effective, configured ranges for the specified properties, provided that a
	 * 	{@link NumberPropertyType} with an identifier like the supplied one exists.
	 * 	Can be empty, but is not null.
	 */
	@Nonnull
	Optional<List<NamedNumberRange>> getFriendlyNameRanges(@Nonnull String propertyIdentifier) {
		Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");

		Optional<PropertyType<?, ?>> propertyTypeOptional = model.getPropertyType(propertyIdentifier);
		if (!propertyTypeOptional.isPresent()) {
			LOGGER.warn("Property type '{}' does not exist in basic property profile model, unable to retrieve value ranges.", propertyIdentifier);
			return Optional.empty();
		}

		PropertyType<?, ?> propertyType = propertyTypeOptional.get();
		// Only NumberPropertyType carries friendly name ranges. Any other type yields an empty
		// Optional instead of causing a ClassCastException.
		if (!(propertyType instanceof NumberPropertyType)) {
			LOGGER.warn("Property type '{}' from basic property profile model is not a '{}', but '{}'. Unable to retrieve value ranges.", propertyIdentifier,
			            NumberPropertyType.class.getName(), propertyType);
			return Optional.empty();
		}
		// Optional.of requires a non-null list. The list returned from the model is handed over as
		// is, and the icon factory copies it into its own list.
		return Optional.of(((NumberPropertyType) propertyType).getFriendlyNameRanges());
	}
}

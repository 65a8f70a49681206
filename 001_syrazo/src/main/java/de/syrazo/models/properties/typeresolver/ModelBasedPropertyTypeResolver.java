package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link PropertyTypeResolver} implementation that resolves property types via a {@link PropertyProfileModel}.
 */
public final class ModelBasedPropertyTypeResolver implements
		PropertyTypeResolver<PropertyType<?>> {
	private final PropertyProfileModel model;

	/**
	 * @param propertyProfileModel A property profile model the resolver gets property types from.
	 */
	public ModelBasedPropertyTypeResolver(@Nonnull final PropertyProfileModel propertyProfileModel) {
		// Fails at construction rather than on the first resolve when the model is null.
		this.model = Validate.notNull(propertyProfileModel, "'propertyProfileModel' must not be null");
	}

	@Override
	@Nonnull
	public Optional<PropertyType<?>> resolve(@Nonnull final String identifier) {
		// Null identifiers are rejected before reaching the model; lookup semantics are those of
		// getPropertyType.
		Validate.notNull(identifier, "'identifier' must not be null");
		return this.model.getPropertyType(identifier);
	}
}

package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A property type identifier that accesses a {@link PropertyProfileModel}.
 */
public final class ModelBasedPropertyTypeResolver implements PropertyTypeResolver<PropertyType<?, ?>> {

	private final PropertyProfileModel model;

	/**
	 * Creates a property type identifier accessing the given model.
	 *
	 * @param propertyProfileModel
	 * 		the model to be accessed, must not be <code>null</code>
	 */
	public ModelBasedPropertyTypeResolver(@Nonnull PropertyProfileModel propertyProfileModel) {
		this.model = Validate.notNull(propertyProfileModel, "'propertyProfileModel' must not be null");
	}

	/**
	 * {@inheritDoc} If could not be found, the returned value is <code>Optional.empty()</code>.
	 *
	 * @param identifier
	 * 		the identifier identifying the profile type is a URL-encoded concatenation of profile namespace '#' profile name, must not be <code>null</code>
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<PropertyType<?, ?>> resolve(@Nonnull String identifier) {
		// Unlike the profile resolver, a null identifier is rejected here with
		// NullPointerException before the model is read.
		Validate.notNull(identifier, "'identifier' must not be null");

		// The identifier is passed to the model as is; no decoding or splitting into namespace and
		// name happens here.
		return this.model.getPropertyType(identifier);
	}
}

package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Provides the ability to resolve a {@link PropertyType} by name and namespace URI from a persistence layer.
 */
@FunctionalInterface
public interface PropertyTypeFactory<P extends PropertyType<?, ?>> {

	/**
	 * Resolve a {@link PropertyType} by name and namespace URI. If no such property type could be resolved, the returned element is empty.
	 * 
	 * @return an optional instance of the property type
	 */
	@Nonnull
	Optional<P> create();
}

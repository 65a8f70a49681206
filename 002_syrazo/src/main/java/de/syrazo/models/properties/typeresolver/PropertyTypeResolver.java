package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Provides the ability to resolve a {@link PropertyType} by its ID from a persistence layer.
 */
@FunctionalInterface
public interface PropertyTypeResolver<T extends PropertyType<?, ?>> {

	/**
	 * Resolve a {@link PropertyType} by its identifier. If no such property type could be resolved, the returned element is empty.
	 *
	 * @param identifier
	 * 		the property type id, must not be <code>null</code>
	 *
	 * @throws NullPointerException
	 * 		if {@code identifier} is null
	 */
	@Nonnull
	Optional<T> resolve(@Nonnull String identifier);
}

package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyProfile;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Resolves a {@link PropertyProfile}.
 *
 * @see ModelBasedPropertyProfileResolver
 */
@FunctionalInterface
public interface PropertyProfileResolver {
	/**
	 * @param namespaceURI The namespace URI of the property profile.
	 * @param name The name of the property profile.
	 * @return An optional property profile.
	 */
	@Nonnull
	Optional<PropertyProfile> resolve(@Nonnull final String namespaceURI, @Nonnull final String name);
}

package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Resolves a {@link PropertyType}.
 * @param <T> The property type.
 * @see ModelBasedPropertyTypeResolver
 */
@FunctionalInterface
public interface PropertyTypeResolver<T extends PropertyType<?>> {
    /**
     * @param identifier The unique ID of this property type.
     * @return An optional property type.
     * @see ModelBasedPropertyTypeResolver
     */
    @Nonnull Optional<T> resolve(@Nonnull String identifier);
}

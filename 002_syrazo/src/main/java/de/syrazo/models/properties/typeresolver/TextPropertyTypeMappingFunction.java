package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextPropertyType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * This type mapping {@link Function} maps a {@link PropertyType} to a {@link TextPropertyType}.
 * 
 * <p>
 * If the specified {@link PropertyType} is an enumeration {@link PropertyType} it is returned as such. All other types are mapped to
 * their text form (if supported). If the specified {@link PropertyType} cannot be mapped an {@link Optional#empty() empty}
 * {@link Optional} is returned.
 * </p>
 *
 * @see TextPropertyType
 */
public enum TextPropertyTypeMappingFunction implements Function<PropertyType<?, ?>, Optional<TextPropertyType>> {
    /**
     * The sole instance of this function.
     */
    INSTANCE;

    @Override
    public Optional<TextPropertyType> apply(final PropertyType<?, ?> t) {

        Objects.requireNonNull(t, "'t' must not be null");

        // A fresh visitor per call, because it keeps what it saw from this one type.
        final CachingPropertyTypeVisitor typeVisitor = new CachingPropertyTypeVisitor();
        t.accept(typeVisitor);

        // Enumeration types take precedence over the plain text form, so an enumeration is
        // returned as itself and not mapped to text.
        if (typeVisitor.getEnumerationPropertyType().isPresent()) {
            return Optional.of(typeVisitor.getEnumerationPropertyType().get());
        }

        // Empty when the visited type has no text form.
        return typeVisitor.getTextPropertyType();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}

package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Generic helper methods for creating badges.
 * 
 * <p>The helper methods can be used when implementing a {@link Badge} for a certain error-state
 * of an {@link DeviceUI} instance.
 * 
 */
final class BadgeUtils {

    /**
     * Hidden constructor. Instantiation not supported because this is a utility class.
     */
    private BadgeUtils() {
        throw new UnsupportedOperationException("BadgeUtils is a utility class.");
    }

    /**
     * Checks if some of its properties belongs to a certain property type given by the type id.
     * 
     * @param element the element the check is performed on
     * @param propertyId constant id of the property the check is performed for
     * 
     * @return true if the element has a property of the given type, false otherwise
     * 
     * @throws NullPointerException if given element equals null
     */
    static boolean hasProperty(@Nonnull final ElementWithProperties element, @Nonnull final String propertyId) {
        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(propertyId, "'propertyId' must not be null");

        // Stops at the first match, so later properties are not checked, even for null entries.
        for (final Property<?> property : element.getProperties()) {
            // A null entry in the property collection is treated as a broken element and raises an
            // exception instead of being skipped.
            Validate.notNull(property, "Encountered null property in properties of '%s'", element);
            if (hasPropertyTypeId(property, propertyId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the type identifier of the given {@link Property} instance.
     * 
     * @param property the property to test the type id of
     * @param propertyId the type id to be tested against
     * 
     * @return {@code true} if the given property is of the given type id, {@code false} otherwise
     * 
     * @throws NullPointerException if {@code property} or {@code propertyId} are {@code null}
     */
    static boolean hasPropertyTypeId(@Nonnull final Property<?> property, @Nonnull final String propertyId) {
        Validate.notNull(property, "'property' must not be null");
        Validate.notNull(propertyId, "'propertyId' must not be null");
        final PropertyType<?> propertyType = property.getType();
        // A property without a type never matches, so it counts as "not of this type" rather than
        // an error.
        return propertyType != null && propertyId.equals(propertyType.getIdentifier());
    }

}

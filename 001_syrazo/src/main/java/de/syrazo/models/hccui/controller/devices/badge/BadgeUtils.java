/*
 * Provides a shared static check, used by badge managers in isApplicable, for whether an element
 * has a property with a given identifier.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.properties.ElementWithProperties;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Utilities for places overview page badges management.
 */
final class BadgeUtils {
    /**
     * Throws if ever invoked, so no instance can exist.
     */
    private BadgeUtils() {
        throw new UnsupportedOperationException("BadgeUtils is a utility class.");
    }

    static boolean hasProperty(@Nonnull ElementWithProperties element, @Nonnull String propertyId) {
        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(propertyId, "'propertyId' must not be null");

        // Rejects a null argument with an exception instead of returning false.
        return element.getPropertyByIdentifier(propertyId).isPresent();
    }
}

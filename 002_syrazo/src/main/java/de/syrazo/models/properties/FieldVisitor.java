package de.syrazo.models.properties;

import javax.annotation.Nonnull;

/**
 * A visitor for the different {@link Field} subtypes.
 * 
 * @generated NOT
 */
public interface FieldVisitor {
    /**
     * Handles the given field, the subtype depends on the provided value type.
     * 
     * @param fieldIdentifier
     *            The identifier of the field, must not be {@code null}.
     * @param value
     *            The value of the field.
     */
    default void visit(@Nonnull final String fieldIdentifier, final boolean value) {
        // default implementation ignored
    }

    /**
     * Handles the given field, the subtype depends on the provided value type.
     * 
     * @param fieldIdentifier
     *            The identifier of the field, must not be {@code null}.
     * @param value
     *            The value of the field.
     */
    default void visit(@Nonnull final String fieldIdentifier, final double value) {
        // default implementation ignored
    }

    /**
     * Handles the given field, the subtype depends on the provided value type.
     * 
     * @param fieldIdentifier
     *            The identifier of the field, must not be {@code null}.
     * @param value
     *            The value of the field.
     */
    default void visit(@Nonnull final String fieldIdentifier, final int value) {
        // default implementation ignored
    }

    /**
     * Handles the given field, the subtype depends on the provided value type.
     * 
     * @param fieldIdentifier
     *            The identifier of the field, must not be {@code null}.
     * @param value
     *            The value of the field, must not be {@code null}.
     */
    default void visit(@Nonnull final String fieldIdentifier, @Nonnull final String value) {
        // default implementation ignored
    }
}

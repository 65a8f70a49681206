package de.syrazo.models.properties;

import javax.annotation.Nonnull;

/**
 * A visitor for the different {@link Attribute} subtypes.
 * 
 * @generated NOT
 */
public interface AttributeVisitor {
    /**
     * Handles {@link BooleanAttribute}.
     * 
     * @param booleanAttribute
     *            The {@link BooleanAttribute}, must not be {@code null}.
     */
    default void visit(@Nonnull final BooleanAttribute booleanAttribute) {
        // default implementation ignored
    }

    /**
     * Handles {@link DoubleAttribute}.
     * 
     * @param doubleAttribute
     *            The {@link DoubleAttribute}, must not be {@code null}.
     */
    default void visit(@Nonnull final DoubleAttribute doubleAttribute) {
        // default implementation ignored
    }

    /**
     * Handles {@link IntegerAttribute}.
     * 
     * @param integerAttribute
     *            The {@link IntegerAttribute}, must not be {@code null}.
     */
    default void visit(@Nonnull final IntegerAttribute integerAttribute) {
        // default implementation ignored
    }

    /**
     * Handles {@link TextAttribute}.
     * 
     * @param textAttribute
     *            The {@link TextAttribute}, must not be {@code null}.
     */
    default void visit(@Nonnull final TextAttribute textAttribute) {
        // default implementation ignored
    }
}

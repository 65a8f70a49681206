package de.syrazo.models.properties.util;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Utility methods for {@link Optional} of {@link Boolean}s.
 */
public final class OptionalBoolean {

    /**
     * Buffers {@link Optional#of(Object) Optionals} for {@link Boolean#TRUE}.
     */
    @Nonnull
    private static final Optional<Boolean> TRUE = Optional.of(Boolean.TRUE);

    /**
     * Buffers {@link Optional#of(Object) Optionals} for {@link Boolean#FALSE}.
     */
    @Nonnull
    private static final Optional<Boolean> FALSE = Optional.of(Boolean.FALSE);

    /**
     * @return an empty {@link Optional} of {@link Boolean}. Never returns <code>null</code>.
     */
    @Nonnull
    public static Optional<Boolean> empty() {
        // Provided so callers get all Optional of Boolean values from one place.
        return Optional.empty();
    }

    /**
     * Returns one of the buffered {@link Optional Optionals} instead of creating a new one.
     * 
     * @param value
     *            the boolean value to convert
     * @return An {@link Optional} of the specified {@link Boolean}. Never returns <code>null</code>.
     */
    @Nonnull
    public static Optional<Boolean> of(final boolean value) {
        // Always one of two shared instances, so repeated calls allocate nothing.
        return value ? TRUE : FALSE;
    }

    /**
     * @return An {@link Optional} of {@link Boolean#FALSE}. Never returns <code>null</code>.
     */
    @Nonnull
    public static Optional<Boolean> ofFalse() {
        return FALSE;
    }

    /**
     * @return An {@link Optional} of {@link Boolean#TRUE}. Never returns <code>null</code>.
     */
    @Nonnull
    public static Optional<Boolean> ofTrue() {
        return TRUE;
    }
}

package de.syrazo.drivers.framework.util.configuration.country;

import javax.annotation.Nonnull;

/**
 * String transformation for {@link Country} instances.
 */
interface CountryStringifier {
    /**
     * Finds the {@link Country} instance represented by the given {@code string}.
     *
     * @param string the string representing a country such as "United States (US)"
     * @return the {@link Country} represented by the given {@code string}
     * @throws IllegalArgumentException if the given {@code string} cannot be decoded to a known country
     * @throws NullPointerException     if the {@code string} is {@code null}
     */
    @Nonnull
    Country fromString(@Nonnull String string);

    /**
     * Returns a string representing the given {@code country} that can be decoded by {@link #fromString(String)}.
     *
     * @param country a none-null {@link Country} instance
     * @return a non-{@code null} {@link String} representation of the given
     *         {@link Country} instance
     * @throws NullPointerException if {@code country} is {@code null}
     */
    @Nonnull
    String toString(@Nonnull Country country);
}

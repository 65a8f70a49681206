package de.syrazo.drivers.framework.util.configuration.country;

import javax.annotation.Nonnull;

/**
 * Base interface for a country, implements {@link Comparable} to compare instances by {@link #getCode()}.
 */
interface Country extends Comparable<Country> {
    /**
     * Gets the non-{@code null} country code.
     *
     * @return country code
     */
    @Nonnull
    String getCode();

    /**
     * Gets the non-{@code null} country name.
     *
     * @return country name
     */
    @Nonnull
    String getName();
}

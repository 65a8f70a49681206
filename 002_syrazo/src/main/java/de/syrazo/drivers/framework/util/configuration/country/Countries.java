package de.syrazo.drivers.framework.util.configuration.country;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Base interface for countries.
 */
interface Countries extends Iterable<Country> {
    /**
     * Adds the passed {@code country}.
     *
     * <p>Map-based implementations add or replace the existing country with the given {@link Country#getCode()}.
     *
     * @param country not-null country to add
     * @return whether the {@code country} was added, i.e. whether the set did not already contain the given country
     * @throws NullPointerException if {@code country} is {@code null}
     */
    boolean add(@Nonnull Country country);

    /**
     * Gets the country for the given {@code code}.
     *
     * @param code country/locale code
     * @return {@link Optional#empty()} if no country for the {@code code} is available, else the requested country
     * @throws NullPointerException if {@code code} is {@code null}
     */
    @Nonnull
    Optional<Country> byCode(@Nonnull String code);

    /**
     * Whether there are no countries.
     *
     * <p>Only returns {@code true} at the time this method is called because the instance may be concurrently modified.
     * Assuming that there are no concurrent modifications, it is guaranteed that either
     * <ul>
     *     <li>this method returns {@code true} or</li>
     *     <li>{@link #iterator()} returns a non-empty iterator.</li>
     * </ul>
     *
     * @return {@code true} at the time this method is called if there are no countries
     */
    boolean isEmpty();

    /**
     * Removes the passed {@code country}.
     *
     * @param country country to remove
     * @return whether the {@code country} was removed, i.e. whether the set did contain the given country
     * @throws NullPointerException if {@code country} is {@code null}
     */
    boolean remove(@Nonnull Country country);
}

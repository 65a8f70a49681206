/*
 * Keeps countries in a concurrent map keyed by code, so at most one country per code is held.
 * Iteration follows the map's order, not insertion order.
 */
package de.syrazo.drivers.framework.util.configuration.country;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Map-based {@link Countries} implementation.
 *
 * <p>All countries are identified by their code using {@link Country#getCode()}.
 */
@ThreadSafe
class MapBasedCountries implements Countries {
    @Nonnull private final Map<String, Country> countries = new ConcurrentHashMap<>();

    MapBasedCountries() {
    }

    MapBasedCountries(@Nonnull Iterable<Country> initialCountries) {
        Objects.requireNonNull(initialCountries, "'initialCountries' must not be null");
        // Each element goes through add, so input countries sharing a code collapse to the last
        // one seen.
        initialCountries.forEach(this::add);
    }

    @Override
    public final boolean add(@Nonnull Country country) {
        Objects.requireNonNull(country, "'country' must not be null");
        // put returns the previously stored country. The result is false only when this exact
        // instance was already stored under the code.
        return countries.put(country.getCode(), country) != country;
    }

    @Nonnull
    @Override
    public final Optional<Country> byCode(@Nonnull String code) {
        Objects.requireNonNull(code, "'code' must not be null");
        return Optional.ofNullable(countries.get(code));
    }

    @Override
    public final boolean isEmpty() {
        return countries.isEmpty();
    }

    @Nonnull
    @Override
    public final Iterator<Country> iterator() {
        return countries.values().iterator();
    }

    @Override
    public final boolean remove(@Nonnull Country country) {
        // Removes whatever country has this code, not only this instance; a null argument fails at
        // getCode.
        return countries.remove(country.getCode()) != null;
    }

    @Override
    public final String toString() {
        return String.format("%s%s", getClass().getSimpleName(), countries.keySet());
    }
}

/*
 * Holds a country code and name that are fixed at construction, and orders countries by code
 * alone, so sorted streams of countries come out in code order.
 */
package de.syrazo.drivers.framework.util.configuration.country;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * {@link Immutable} {@link Country} implementation.
 */
@Immutable
class ImmutableCountry implements Country {
    @Nonnull private final String code;
    @Nonnull private final String name;

    ImmutableCountry(@Nonnull String countryCode, @Nonnull String countryName) {
        name = Objects.requireNonNull(countryName, "'countryName' must not be null");
        code = Objects.requireNonNull(countryCode, "'countryCode' must not be null");
    }

    @Override
    public final int compareTo(Country o) {
        // A null argument sorts before this country. Otherwise the codes compare as plain strings:
        // "BR" against "MX" gives a negative value, and the names are never looked at.
        if (o == null) {
            return 1;
        }
        return code.compareTo(o.getCode());
    }

    @Nonnull
    @Override
    public final String getCode() {
        return code;
    }

    @Nonnull
    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return String.format("%s[name='%s',code='%s']", getClass().getSimpleName(), name, code);
    }
}

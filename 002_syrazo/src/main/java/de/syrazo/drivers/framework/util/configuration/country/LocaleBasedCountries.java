package de.syrazo.drivers.framework.util.configuration.country;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * {@link CountriesFactory} singleton that gets all countries of all {@link Locale#getAvailableLocales()}, named in
 * the language of {@link Locale#getDefault()}.
 *
 * <p>Each call of {@link #create()} returns a new {@link Countries} instance holding these countries.
 */
enum LocaleBasedCountries implements CountriesFactory {
    INSTANCE;

    @Nonnull private final List<Country> countries;

    /**
     * The display names are computed once, with the default locale at the time the enum
     * initialises; later default changes do not affect them.
     */
    LocaleBasedCountries() {
        Map<String, Country> countryMap = new HashMap<>();
        Locale nameDisplayLocale = Locale.getDefault();
        for (Locale locale : Locale.getAvailableLocales()) {
            String countryCode = locale.getCountry();
            if (!countryCode.isEmpty()) {
                // Many locales share a country, for example en_US and es_US, and the map keeps one
                // entry per code.
                countryMap.put(
                        countryCode,
                        new ImmutableCountry(countryCode, locale.getDisplayCountry(nameDisplayLocale))
                );
            }
        }
        // The list is sorted by code, so the order the new instances are filled in is
        // deterministic.
        countries = countryMap.values().stream().sorted().collect(Collectors.toList());
    }

    @Nonnull
    @Override
    public Countries create() {
        return new MapBasedCountries(countries);
    }
}

package de.syrazo.drivers.framework.util.configuration.country;

import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.api.configuration.StringConfigurationPropertyCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configuration property adder for country code getter modeling a country as enumeration of
 * <span style="white-space: nowrap;">{@code <name> (<country-code>)}</span> values.
 *
 * <p>Example:
 * <pre>{@code
 * CountryCodeConfigurationProperty countryProperty
 *     = new CountryCodeConfigurationProperty();
 * DriverConfigurationAPI configuration = …;
 * StringConfigurationPropertyCallback countryCodeGetter = (key, code) -> activateFunkyFeature(code);
 * String countryCode = countryProperty.add(configuration, "Country", countryCodeGetter);
 * }</pre>
 *
 * <p>The default constructor uses the countries of the {@code countries.json} classpath resource and falls back to
 * the countries of Java's available locales if that resource cannot be loaded.
 *
 * <p>The default value is derived from {@link Locale#getDefault()}:
 * <ul>
 *     <li>if the locale has no country code, a random country is used and a warning is logged,</li>
 *     <li>if there is no such country, a random country is used and a warning is logged,</li>
 *     <li>if there is a country for the locale's country code, this country is used.</li>
 * </ul>
 */
public class CountryCodeConfigurationProperty {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CountryCodeConfigurationProperty.class);

    @Nonnull private final Countries countries;
    @Nonnull private final CountryStringifier stringifier;
    @Nonnull private final Country defaultCountry;

    /**
     * Creates a {@link CountryCodeConfigurationProperty} based on the countries of the {@code countries.json}
     * classpath resource.
     */
    public CountryCodeConfigurationProperty() {
        // If the classpath resource is missing or malformed, the locale-based countries are used
        // instead, so this constructor never fails for lack of the JSON file.
        countries = new JsonResourceBasedFactory(
                CountriesDotJsonClasspathResourceSupplier.INSTANCE,
                LocaleBasedCountries.INSTANCE
        ).create();
        // The stringifier is seeded with the same countries, so every enumeration value built from
        // them can be decoded again.
        stringifier = new NameAndCodeStringifier(countries);
        // Must run after countries is assigned, because the lookup and the random pick both read
        // it.
        defaultCountry = getDefaultCountry();
    }

    /**
     * Creates a {@link CountryCodeConfigurationProperty} for a set of known
     * {@code availableCountries}.
     *
     * @param availableCountries set of known countries
     * @param countryStringifier stringifier to translate {@link Country} instances to string and vice versa
     * @throws NullPointerException if any of {@code availableCountries} or {@code countryStringifier} is {@code null}
     * @throws IllegalArgumentException if {@code availableCountries} is empty
     */
    @SuppressWarnings("WeakerAccess")
    public CountryCodeConfigurationProperty(
            Countries availableCountries,
            @Nonnull CountryStringifier countryStringifier
    ) {
        Objects.requireNonNull(availableCountries, "'availableCountries' must not be null");
        // Copying into a map-based instance fixes the set here; later changes to the passed
        // instance do not reach this property.
        countries = new MapBasedCountries(availableCountries);
        // The emptiness check guards getDefaultCountry, which calls iterator().next() and would
        // throw NoSuchElementException on an empty set.
        if (countries.isEmpty()) {
            throw new IllegalArgumentException("'availableCountries' must not be empty");
        }
        stringifier = Objects.requireNonNull(countryStringifier, "'countryStringifier' must not be null");
        defaultCountry = getDefaultCountry();
    }

    /**
     * Adds the enumeration property as described in the class documentation and forwards changes to it to the value
     * callback.
     *
     * <p>For the callback, the selected enumeration value is translated to the corresponding country code.
     *
     * <p>If the property has already an invalid value, the property will be re-added with default value and its new
     * value will be returned.
     *
     * @param configuration the configuration-API to which the new property should be added.
     * @param key   the key under which the country should be registered
     * @param valueCallback the callback managing and initializing the country code
     * @return the configured country code
     * @throws NullPointerException if any of {@code configuration}, {@code key} or {@code valueCallback} is
     *         {@code null}
     * @throws DriverConfigurationPropertyAlreadyExistsException if the {@code configuration} already contains
     *         a configuration property with the given {@code key}
     */
    @Nonnull
    public final String add(
            @Nonnull DriverConfigurationAPI configuration,
            @Nonnull String key,
            @Nonnull StringConfigurationPropertyCallback valueCallback
    ) throws DriverConfigurationPropertyAlreadyExistsException {
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(valueCallback, "'valueCallback' must not be null");

        // Each country is stringified once, and toString also registers it with the stringifier so
        // fromString can resolve it later.
        List<String> stringifiedCountries = new LinkedList<>();
        countries.forEach(country -> stringifiedCountries.add(stringifier.toString(country)));
        // Sorting orders the enumeration by display string, that is by name first, so "Brazil
        // (BR)" comes before "Mexico (MX)".
        String[] availableCountries = stringifiedCountries.stream().sorted().toArray(String[]::new);

        // The same decorator is reused when the property is re-added, so the value callback keeps
        // receiving codes rather than display strings.
        CountryCodeDecodingCallbackDecorator decoratedCallback
                = new CountryCodeDecodingCallbackDecorator(valueCallback, key, stringifier);
        String configuredValue = configuration.addEnumerationProperty(
                key,
                decoratedCallback,
                stringifier.toString(defaultCountry),
                availableCountries
        );

        // An already configured value that cannot be decoded gets replaced by re-adding the property.
        try {
            // A stored value may be stale, for example from an older country list or a name in
            // another language, and then decoding fails.
            return stringifier.fromString(configuredValue).getCode();
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Configured property value '{}' is invalid, re-adding property '{}'", configuredValue, key);
        }
        // The property is removed first, since adding it again under the same key would throw
        // DriverConfigurationPropertyAlreadyExistsException.
        configuration.removeProperty(key);
        configuredValue = configuration.addEnumerationProperty(
                key,
                decoratedCallback,
                stringifier.toString(defaultCountry),
                availableCountries
        );
        // The default value always comes from the stringifier, so it decodes as long as the
        // configuration returns it unchanged.
        return stringifier.fromString(configuredValue).getCode();
    }

    /**
     * The result must be non-null; callers guarantee that countries is non-empty before this is
     * called.
     */
    @Nonnull
    private Country getDefaultCountry() {
        Locale defaultLocale = Locale.getDefault();
        String defaultCountryCode = defaultLocale.getCountry();
        if (defaultCountryCode.isEmpty()) {
            // The chosen country depends on the map's iteration order, so it is not stable across
            // sets or runs.
            Country randomCountry = countries.iterator().next();
            LOGGER.warn(
                    "Default locale '{}' has no country code, using randomly selected '{}'",
                    defaultLocale,
                    randomCountry
            );
            return randomCountry;
        }
        // The lookup is exact and case-sensitive against the country codes of the set.
        Optional<Country> defaultLocaleCountry = countries.byCode(defaultCountryCode);
        if (!defaultLocaleCountry.isPresent()) {
            Country randomCountry = countries.iterator().next();
            LOGGER.warn(
                    "Default locale '{}' has unknown country code, using randomly selected '{}'",
                    defaultLocale,
                    randomCountry
            );
            return randomCountry;
        }
        LOGGER.trace("Got '{}' for default locale '{}'", defaultLocaleCountry.get(), defaultLocale);
        return defaultLocaleCountry.get();
    }
}

package de.syrazo.drivers.framework.util.configuration.country;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * {@link CountryStringifier} implementation that creates strings representing countries using a
 * <pre>&lt;country-name&gt; (&lt;country-code&gt;)</pre> format, e.g.
 *<ul>
 *     <li>{@code United States (US)},</li>
 *     <li>{@code Deutschland (DE)},</li>
 * </ul>
 * but parses {@code (US) United States} as well as
 * <span style="white-space: nowrap;">{@code United States (US)}</span>.
 *
 * <p>Note that the parsing of strings such as
 * <span style="white-space: nowrap;">(US) United States (US)</span>
 * may produce unexpected results.
 */
class NameAndCodeStringifier implements CountryStringifier {
    /**
     * This set grows as toString is called, so the countries it can parse include every country it
     * has ever rendered.
     */
    @Nonnull private final Countries countries = new MapBasedCountries();

    /**
     * Creates an instance using a given {@code availableCountries} set to
     * {@link #fromString(String) parse} and {@link #toString(Country) create}
     * {@link String} representations of countries.
     *
     * @param availableCountries set of countries used to create and parse string
     *                           representations of countries
     * @throws NullPointerException if {@code availableCountries} is {@code null}
     */
    NameAndCodeStringifier(@Nonnull Iterable<Country> availableCountries) {
        Objects.requireNonNull(availableCountries, "'availableCountries' must not be null");
        availableCountries.forEach(countries::add);
    }

    @Nonnull
    private static String getCountryCode(@Nonnull String string) {
        // The last '(' is used so that brackets inside a name, as in "Foo (Bar) (FB)", are
        // skipped.
        int openingBracket = string.lastIndexOf('(');
        if (openingBracket < 0) {
            throw new IllegalArgumentException(
                    String.format(
                            "Cannot parse '%s', opening bracket '(' is missing, returning non-decoded value",
                            string
                    )
            );
        }
        // The search starts at the opening bracket, so "US) x (" fails, because no ')' follows the
        // last '('.
        int closingBracket = string.indexOf(')', openingBracket);
        if (closingBracket < 0) {
            throw new IllegalArgumentException(
                    String.format(
                            "Cannot parse '%s', no closing bracket ')' after last opening bracket, " +
                                    "returning non-decoded value",
                            string
                    )
            );
        }
        // The code is taken as is, without trimming, so "Name ( US )" yields " US " and is not
        // found.
        return string.substring(openingBracket + 1, closingBracket);
    }

    /**
     * Finds the {@link Country} instance matching the decoded country code.
     *
     * <p>This class determines a country from the provided string as follows:
     * <ol>
     *     <li>Use the string between the last opening bracket and the following closing bracket as country code.</li>
     *     <li>Determine the known country with that code.</li>
     * </ol>
     *
     * @param string the string representing a country such as "United States (US)"
     * @return the matching {@link Country}
     * @throws IllegalArgumentException if the given {@code string} cannot be parsed or its code is unknown
     * @throws NullPointerException     if the {@code string} is {@code null}
     */
    @Nonnull
    @Override
    public final Country fromString(@Nonnull String string) {
        Objects.requireNonNull(string, "'string' must not be null");
        final String countryCode = getCountryCode(string);
        // Lookup succeeds only for codes seen at construction or by an earlier toString call.
        return countries.byCode(countryCode).orElseThrow(
                () -> new IllegalArgumentException(
                        String.format(
                                "Unknown country for code '%s' in encoded string '%s'",
                                countryCode,
                                string
                        )
                )
        );
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    /**
     * Turns a {@code country} into a string of format
     * <span style="white-space: nowrap;">{@code <country-name> (<country-code>)}</span>
     * and remembers the country for later parsing.
     *
     * @param country a none-null {@link Country} instance
     * @return a non-{@code null} {@link String} representation of the given
     *         {@link Country} instance
     * @throws NullPointerException if {@code country} is {@code null}
     */
    @Nonnull
    @Override
    public final String toString(@Nonnull Country country) {
        Objects.requireNonNull(country, "'country' must not be null");
        // Registering the country here lets fromString decode any value this instance has
        // produced, even for countries it was not constructed with.
        countries.add(country);
        return String.format("%s (%s)", country.getName(), country.getCode());
    }
}

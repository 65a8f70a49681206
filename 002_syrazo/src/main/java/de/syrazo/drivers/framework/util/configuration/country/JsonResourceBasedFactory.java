/*
 * Builds a country set by reading the whole supplied stream as UTF-8, parsing it as a JSON array
 * and turning each element into an ImmutableCountry stored in a new MapBasedCountries. An I/O
 * error, unparsable JSON, a non-object array element or a JSONException while converting an
 * element is logged and answered with the fall-back factory's result. In those cases no country
 * from the JSON is returned. Entries are added in array order, so a later entry repeating a code
 * replaces the earlier one.
 */
package de.syrazo.drivers.framework.util.configuration.country;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link CountriesFactory} based on a JSON-array using a {@link CountriesJsonResourceSupplier}.
 *
 * <p>If the JSON from the resource cannot be loaded or is invalid, this class uses a fall-back
 * {@link CountriesFactory}, e.g. {@link LocaleBasedCountries}. The returned countries are in this case not based on
 * the JSON stream supplied by {@link CountriesJsonResourceSupplier#get()}.
 */
class JsonResourceBasedFactory implements CountriesFactory {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonResourceBasedFactory.class);

    @Nonnull private static final String KEY_NAME = "name";
    @Nonnull private static final String KEY_CODE = "code";

    @Nonnull private final CountriesJsonResourceSupplier supplier;
    /**
     * Used only when reading or converting the JSON fails; its create result is returned as is.
     */
    @Nonnull private final CountriesFactory fallback;

    JsonResourceBasedFactory(@Nonnull CountriesJsonResourceSupplier resourceSupplier, @Nonnull CountriesFactory fallbackFactory) {
        supplier = resourceSupplier;
        fallback = fallbackFactory;
    }

    @Nonnull
    private static Country convert(@Nonnull JSONObject json) {
        String code = json.optString(KEY_CODE);
        if (code == null) {
            throw new JSONException(String.format("No '%s' value in country JSON '%s'", KEY_CODE, json));
        }
        String name = json.optString(KEY_NAME);
        if (name == null) {
            throw new JSONException(String.format("No '%s' value in country JSON '%s'", KEY_NAME, json));
        }
        return new ImmutableCountry(code, name);
    }

    @Nonnull
    @Override
    public final Countries create() {
        final String countriesJson;
        try {
            // The stream is read fully into a string first, so I/O failures and JSON syntax
            // failures are handled by separate catch blocks.
            countriesJson = IOUtils.toString(supplier.get(), StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LOGGER.error(
                    "Loading fall-back '{}' after loading countries resource provided by '{}' failed: '{}'",
                    fallback,
                    supplier,
                    e.getMessage()
            );
            return fallback.create();
        }
        final JSONArray countriesArray;
        try {
            countriesArray = new JSONArray(countriesJson);
        } catch (JSONException e) {
            LOGGER.error(
                    "Loading fall-back '{}' after loading countries JSON provided by '{}' failed: '{}'",
                    fallback,
                    supplier,
                    e.getMessage()
            );
            return fallback.create();
        }
        Countries countries = new MapBasedCountries();
        for (int i = 0; i < countriesArray.length(); i++) {
            // optJSONObject yields null for an element that is not an object, such as a number or
            // string. That aborts the whole load instead of skipping the one entry.
            JSONObject countryJson = countriesArray.optJSONObject(i);
            if (countryJson == null) {
                LOGGER.error(
                        "Loading fall-back '{}' after encountering non-JSONObject value at index '{}' provided by '{}'",
                        fallback,
                        i,
                        supplier
                );
                return fallback.create();
            }
            try {
                countries.add(convert(countryJson));
            } catch (JSONException e) {
                LOGGER.error(
                        "Loading fall-back '{}' after failing to convert JSON country provided by '{}', error: '{}'",
                        fallback,
                        supplier,
                        e.getMessage()
                );
                return fallback.create();
            }
        }
        // An empty JSON array also reaches this point and yields an empty set rather than the
        // fall-back.
        return countries;
    }

    @Override
    public final String toString() {
        return String.format("%s[supplier='%s',fallback='%s']", getClass().getSimpleName(), supplier, fallback);
    }
}

package de.syrazo.runtime.service.setup.api.dc.config;

import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * A collection of JSON keys.
 *
 * Appears in DC configuration files to read and manage the external API.
 *
 * Does simplify reading fields by returning {@link Optional} instances (with the exception of {@link #optInt(JSONObject)}).
 */
enum CoreConfigJsonKeys {
    /**
     * Hosting every configuration for core communication for connected devices.
     * Especially for nodes like a UI application.
     */
    CORE_COMMUNICATION("coreCommunication"),
    /**
     * Specifies the port of the JSON based API that is exposed to external devices.
     */
    JSON_PORT("jsonPort"),
    /**
     * Sets the administrator password to be used to access the external API.
     * If absent, the API is closed for external communication.
     */
    JSON_ADMIN_PASSWORD("jsonAdminPassword"),
    /**
     * Specifies the user password to be used by external JSON based API modules.
     * If absent, most API functions of the exposed service won't work.
     */
    JSON_USER_PASSWORD("jsonUserPassword");

    /** JSON identifier */
    @Nonnull
    private String key;

    /**
     * Create a key instance with the given JSON identifier.
     *
     * @param jsonKey identifier to be used for reading/writing JSON fields.
     */
    CoreConfigJsonKeys(@Nonnull final String jsonKey) {
        // Each constant keeps its key for the enum's lifetime; nothing reassigns it after
        // construction.
        key = jsonKey;
    }

    /**
     * Returns identifier name and JSON key.
     *
     * @return a short summary line
     */
    @Override
    public final String toString() {
        // The format has an unmatched trailing quote, so JSON_PORT renders as
        // "CoreConfigJsonKeys.JSON_PORT[jsonPort']"; this string is used verbatim in the error
        // messages of the serializer.
        return String.format("%s.%s[%s']", this.getClass().getSimpleName(), name(), this.key);
    }

    /**
     * Read an integer value as per JSON reader of this instance's identifier.
     *
     * @param json source for the lookup.
     * @return the found integer or {@link OptionalInt#empty()} if key was absent.
     *         In contrast to other lookup methods JSON's {@code null} is treated like an absent key.
     * @throws NullPointerException if {@code json} is {@code null}.
     */
    @Nonnull
    final OptionalInt optInt(@Nonnull final JSONObject json) {
        Objects.requireNonNull(json, "'json' must not be null");
        // opt returns null for an absent key and JSONObject.NULL for an explicit JSON null;
        // neither is an Integer, so both end up empty.
        final Object value = json.opt(this.key);
        // Only values already held as Integer count: a string such as "8090", or a number stored
        // as Long or Double, yields empty instead of being converted.
        if (!(value instanceof Integer)) {
            return OptionalInt.empty();
        }
        return OptionalInt.of((Integer) value);
    }

    /**
     * Look for a JSON object hosted as value for this instance's key and return it wrapped as {@link Optional}.
     *
     * @param json source object to check for the key
     * @return either {@link Optional#empty()}, if this identifier is not a key in the given object,
     *         or the hosted JSON object.
     * @throws NullPointerException if {@code json} is {@code null}.
     */
    @Nonnull
    final Optional<JSONObject> optJson(@Nonnull final JSONObject json) {
        Objects.requireNonNull(json, "'json' must not be null");
        // optJSONObject returns null when the key is absent or the value is not an object, so a
        // scalar under this key also reads as empty.
        return Optional.ofNullable(json.optJSONObject(this.key));
    }

    /**
     * Look for a string value hosted for this instance's key and return it wrapped as {@link Optional}.
     *
     * @param json source object to check for the key.
     * @return either {@link Optional#empty()}, if this identifier is not a key in the given object,
     *         or the hosted string.
     * @throws NullPointerException if {@code json} is {@code null}.
     */
    @Nonnull
    final Optional<String> optString(@Nonnull final JSONObject json) {
        Objects.requireNonNull(json, "'json' must not be null");
        // Passing null as the default makes an absent key map to empty; a present non-string value
        // is rendered with toString and still comes back present.
        return Optional.ofNullable(json.optString(this.key, null));
    }

    /**
     * Write the given value into the given JSON with the key of this instance.
     *
     * @param json where to place the data
     * @param value to be placed at the given JSON
     * @return the given {@code json} for fluent calls.
     * @throws NullPointerException if {@code json} or {@code value} is {@code null}.
     */
    @Nonnull
    final JSONObject put(@Nonnull final JSONObject json, @Nonnull final Object value) {
        Objects.requireNonNull(json, "'json' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        // Replaces any value already stored under this key instead of adding a second entry.
        json.put(this.key, value);
        return json;
    }
}

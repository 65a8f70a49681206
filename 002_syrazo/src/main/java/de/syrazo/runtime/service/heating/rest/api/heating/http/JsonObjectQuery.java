package de.syrazo.runtime.service.heating.rest.api.heating.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Simple helper class for checking if a JsonObject has certain elements.
 */
public class JsonObjectQuery {

    @Nonnull
    private final JsonObject jsonObject;

    public JsonObjectQuery(@Nonnull final JsonObject object) {
        jsonObject = Objects.requireNonNull(object, "'object' must not be null");
    }

    /**
     * Test if a certain element of the object is a JsonPrimitive containing a Number.
     *
     * @param name Name of the element to query.
     * @return Number representation of the element if found.
     */
    @Nonnull
    public final Optional<Number> queryNumber(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        // Checking has() first keeps a missing name apart from a present one; both end as an empty
        // Optional, so callers cannot tell absent from mistyped.
        if (!jsonObject.has(name)) {
            return Optional.empty();
        }
        final JsonElement jsonElement = jsonObject.get(name);
        // A JSON null, array or object is not a primitive, so each yields empty here instead of
        // throwing on getAsJsonPrimitive.
        if (!jsonElement.isJsonPrimitive()) {
            return Optional.empty();
        }
        final JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
        // Only a real JSON number passes; a numeric string such as "21.5" gives empty, because
        // isNumber is false for string primitives.
        return primitive.isNumber() ? Optional.of(primitive.getAsNumber()) : Optional.empty();
    }

    /**
     * Test if a certain element of the object is a JsonPrimitive containing a Boolean.
     *
     * @param name Name of the element to query.
     * @return Boolean representation of the element if found.
     */
    @Nonnull
    public final Optional<Boolean> queryBoolean(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        if (!jsonObject.has(name)) {
            return Optional.empty();
        }
        final JsonElement jsonElement = jsonObject.get(name);
        if (!jsonElement.isJsonPrimitive()) {
            return Optional.empty();
        }
        final JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
        // Only true or false literals pass; the string "true" or the number 1 yields empty.
        return primitive.isBoolean() ? Optional.of(primitive.getAsBoolean()) : Optional.empty();
    }

    /**
     * Test if a certain element of the object is a JsonPrimitive containing a String.
     *
     * @param name Name of the element to query.
     * @return String representation of the element if found.
     */
    @Nonnull
    public final Optional<String> queryString(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        if (!jsonObject.has(name)) {
            return Optional.empty();
        }
        final JsonElement jsonElement = jsonObject.get(name);
        if (!jsonElement.isJsonPrimitive()) {
            return Optional.empty();
        }
        final JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
        // Numbers and booleans are primitives too but fail isString, so 42 gives empty rather than
        // "42".
        return primitive.isString() ? Optional.of(primitive.getAsString()) : Optional.empty();
    }


    @Override
    public final String toString() {
        // Prints the whole wrapped object, which can be large for big request bodies.
        return String.format("%s{jsonObject=%s}", getClass().getSimpleName(), jsonObject);
    }

}

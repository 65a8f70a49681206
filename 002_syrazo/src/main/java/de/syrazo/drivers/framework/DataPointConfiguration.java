/*
 * Typed key-value configuration for a single data point. Implementations supply the data point
 * type, the optional lookups per value type and a visitor walk over the entries through accept.
 * The get defaults sit on top of the opt methods and turn an empty result into a checked
 * exception, so a caller that needs a key has no empty case to handle.
 */
package de.syrazo.drivers.framework;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import java.net.URI;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public interface DataPointConfiguration {

    public void accept(@Nonnull DataPointConfigurationVisitor visitor);

    /**
     * An absent key raises DataPointConfigurationException naming the key. A null key fails
     * earlier in Validate.notNull with a NullPointerException. The other four getters follow the
     * same pattern.
     */
    public default boolean getBoolean(@Nonnull String key) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return optBoolean(key).orElseThrow(() -> new DataPointConfigurationException(String.format("Unknown configuration entry key '%s'", key)));
    }

    @Nonnull
    public String getDataPointType();

    public default double getDouble(@Nonnull String key) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return optDouble(key).orElseThrow(() -> new DataPointConfigurationException(String.format("Unknown configuration entry key '%s'", key)));
    }

    public default int getInt(@Nonnull String key) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return optInt(key).orElseThrow(() -> new DataPointConfigurationException(String.format("Unknown configuration entry key '%s'", key)));
    }

    @Nonnull
    public default String getString(@Nonnull String key) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return optString(key).orElseThrow(() -> new DataPointConfigurationException(String.format("Unknown configuration entry key '%s'", key)));
    }

    @Nonnull
    public default URI getURI(@Nonnull String key) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return optURI(key).orElseThrow(() -> new DataPointConfigurationException(String.format("Unknown configuration entry key '%s'", key)));
    }

    /**
     * Empty means the key has no entry of this type, and the get defaults decide between returning
     * and throwing on exactly that.
     */
    @Nonnull
    public Optional<Boolean> optBoolean(@Nonnull String key);

    @Nonnull
    public Optional<Double> optDouble(@Nonnull String key);

    @Nonnull
    public Optional<Integer> optInt(@Nonnull String key);

    @Nonnull
    public Optional<String> optString(@Nonnull String key);

    @Nonnull
    public Optional<URI> optURI(@Nonnull String key);
}

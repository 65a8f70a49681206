package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Serialization and deserialization for heating model configurations.
 */
public interface HeatingModelConfigurationSerialization {

    /**
     * Serializes a heating model configuration into its internal representation.
     * Format of the internal representation is not standardized and might vary with versions of this component.
     * @param configuration configuration to serialize, must not be null
     * @return serialization of configuration
     * @throws IOException in case of any serialization failure
     */
    @Nonnull
    String serialize(@Nonnull HeatingModelConfiguration configuration) throws IOException;

    /**
     * Deserializes a heating model configuration into its internal representation.
     * Format of deserialized contents is not standardized and might vary with versions of this component.
     * @param content content to deserialize, might not be null
     * @return deserialized heating model configuration, never null
     * @throws IOException in case of any deserialization failure
     */
    @Nonnull
    HeatingModelConfiguration deserialize(@Nonnull String content) throws IOException;
}

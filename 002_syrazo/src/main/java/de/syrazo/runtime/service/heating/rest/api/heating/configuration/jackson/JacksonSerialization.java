package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationSerialization;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Singleton instance providing functionality to serialize and deserialize heating model configurations from/into
 * implementation internal data representation.
 */
enum JacksonSerialization implements HeatingModelConfigurationSerialization {
    /**
     * One enum constant gives a single lazily created instance whose reader and writer are shared
     * across threads.
     */
    PRETTY_PRINTING;

    @Nonnull
    private final ObjectWriter writer;
    @Nonnull
    private final ObjectReader reader;

    JacksonSerialization() {
        // Reader and writer come from one mapper, so both use the same module mappings and can
        // round-trip.
        final ObjectMapper mapper = HeatingModelConfigurationModules.createMapper();
        this.writer = mapper.writerWithDefaultPrettyPrinter();
        // Reads directly into the interface; the registered abstract type mapping resolves it to
        // the bean.
        this.reader = mapper.reader(HeatingModelConfiguration.class);
    }

    /**
     * Deserializes a heating model configuration into the implementations internal representation.
     * Format of deserialized contents is not standardized and might vary with versions of this component.
     * @param content content to deserialize, might not be null
     * @return deserialized heating model configuration, never null
     * @throws IOException in case of any deserialization failure
     */
    @Override
    @Nonnull
    public HeatingModelConfiguration deserialize(@Nonnull final String content) throws IOException {
        try {
            return reader.readValue(content);
        } catch (final JsonProcessingException e) {
            throw new IOException(String.format("Failed to deserialize heating model configuration due to JSON error: '%s'",
                    e.getMessage()), e);
        }
    }

    /**
     * Serializes a heating model configuration into the implementations internal representation.
     * Format of the internal representation is not standardized and might vary with versions of this component.
     * @param configuration configuration to serialize, must not be null
     * @return serialization of configuration
     * @throws IOException in case of any serialization failure
     */
    @Override
    @Nonnull
    public String serialize(@Nonnull final HeatingModelConfiguration configuration) throws IOException {
        try {
            return writer.writeValueAsString(configuration);
        } catch (final JsonProcessingException e) {
            // The message uses the configuration's toString, which reports only the number of
            // rooms, not the full content.
            throw new IOException(String.format("Failed to serialize heating model configuration '%s' due to JSON error: '%s'",
                    configuration, e.getMessage()), e);
        }
    }

    @Override
    public String toString() {
        return String.format("%s['%s']", this.getClass().getSimpleName(), name());
    }
}

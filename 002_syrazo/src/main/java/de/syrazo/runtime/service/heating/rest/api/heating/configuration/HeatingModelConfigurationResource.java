package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Resource containing heating model configuration. Counterpart to heating model configuration resource
 * is {@link HeatingModelConfiguration}. Implementations might use {@link HeatingModelConfigurationSerialization}
 * internally.
 */
public interface HeatingModelConfigurationResource {

    /**
     * Saves a heating model configuration to this resource.
     * @param configuration the configuration to save, must not be null
     * @throws IOException in case of an I/O related issues
     */
    void save(@Nonnull HeatingModelConfiguration configuration) throws IOException;

    /**
     * Loads a heating model configuration from this resource.
     * @return deserialization of the resources content
     * @throws IOException in case of an I/O related issues, content is corrupted
     */
    @Nonnull
    HeatingModelConfiguration load() throws IOException;

}

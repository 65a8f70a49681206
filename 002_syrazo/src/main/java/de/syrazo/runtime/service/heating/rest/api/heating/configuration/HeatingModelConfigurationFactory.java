package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import javax.annotation.Nonnull;

/**
 * Factory for heating model configurations.
 */
public interface HeatingModelConfigurationFactory {

    /**
     * Creates a new {@link HeatingModelConfiguration}. Value returned from multiple calls to this method might differ.
     * @return heating model configuration, never null
     */
    @Nonnull
    HeatingModelConfiguration create();

}

/*
 * Supplies one shared factory whose create call builds a new HeatingModelConfigurationBean with
 * its no-argument constructor each time.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationFactory;

import javax.annotation.Nonnull;

/**
 * {@link HeatingModelConfigurationFactory} creating heating model configurations without any rooms.
 */
public enum EmptyConfigurationFactory implements HeatingModelConfigurationFactory {
    /**
     * As the only enum constant, this is the one instance and needs no further construction by
     * callers.
     */
    INSTANCE;

    @Override
    @Nonnull
    public HeatingModelConfiguration create() {
        // A new bean per call, so callers that change their configuration do not affect each
        // other's.
        return new HeatingModelConfigurationBean();
    }
}

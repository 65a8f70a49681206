package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.StringResource;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * {@link HeatingModelConfigurationResource} which persists heating model configurations by
 * serialization to a {@link StringResource}. Serialization is based on Jackson.
 */
public class JacksonBasedConfigurationResource implements HeatingModelConfigurationResource {

    @Nonnull
    private final StringResource resource;

    /**
     * Create a Jackson-based heating model configuration resource.
     * @param stringResource resource to deserialize from and serialize into
     */
    public JacksonBasedConfigurationResource(@Nonnull final StringResource stringResource) {
        this.resource = Objects.requireNonNull(stringResource, "'stringResource' must not be null");
    }

    @Override
    @Nonnull
    public HeatingModelConfiguration load() throws IOException {
        // Any content that does not parse becomes an IOException, which callers such as a load
        // fall-back can handle.
        return JacksonSerialization.PRETTY_PRINTING.deserialize(resource.load());
    }

    @Override
    public void save(@Nonnull HeatingModelConfiguration configuration) throws IOException {
        // Checked here so a null fails before the resource is touched.
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        // Serialization runs before save, so a serialization error leaves the existing content
        // unchanged.
        resource.save(JacksonSerialization.PRETTY_PRINTING.serialize(configuration));
    }

    @Override
    public String toString() {
        return String.format("%s[resource='%s']", this.getClass().getSimpleName(), resource);
    }
}

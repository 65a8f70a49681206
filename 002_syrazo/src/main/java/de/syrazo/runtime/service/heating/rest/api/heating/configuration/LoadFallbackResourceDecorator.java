package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link HeatingModelConfigurationResource} which requests returns values from a {@link HeatingModelConfigurationResource} delegate and
 * uses the fall-back provided by a {@link HeatingModelConfigurationFactory} in case the {@link HeatingModelConfigurationResource#load()}
 * of the delegate fails. Calls to {@link #save(HeatingModelConfiguration)} are forwarded to the delegate.
 */
public class LoadFallbackResourceDecorator implements HeatingModelConfigurationResource {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LoadFallbackResourceDecorator.class);

    @Nonnull
    private final HeatingModelConfigurationResource delegate;

    @Nonnull
    private final HeatingModelConfigurationFactory fallback;

    /**
     * Create new instance of a fall-back resource decorator.
     * @param delegateResource delegate used for all operations, save calls are directly forwarded
     * @param fallbackFactory fall-back for {@link #load()} calls in case the delegate resource fails
     */
    public LoadFallbackResourceDecorator(@Nonnull final HeatingModelConfigurationResource delegateResource,
                                         @Nonnull final HeatingModelConfigurationFactory fallbackFactory) {
        this.delegate = Objects.requireNonNull(delegateResource, "'delegateResource' must not be null");
        this.fallback = Objects.requireNonNull(fallbackFactory, "'fallbackFactory' must not be null");
    }

    @Override
    @Nonnull
    public final HeatingModelConfiguration load() {
        // Catches every Exception, not just IOException, so a corrupt or unreadable configuration
        // always yields the fall-back and load() never throws.
        try {
            return delegate.load();
        } catch (final Exception e) {
            LOGGER.warn("Returning fall-back configuration after resource '{}' failed to load due to error: '{}'",
                    delegate, e.getMessage());
            // The factory is asked on each failure, so repeated failing loads may return different
            // configurations.
            return fallback.create();
        }
    }

    @Override
    public final void save(@Nonnull HeatingModelConfiguration configuration) throws IOException {
        // Save failures are not masked; only load has a fall-back.
        delegate.save(configuration);
    }

    @Override
    public final String toString() {
        return String.format("%s[delegate='%s',fallback='%s']", this.getClass().getSimpleName(), delegate, fallback);
    }
}

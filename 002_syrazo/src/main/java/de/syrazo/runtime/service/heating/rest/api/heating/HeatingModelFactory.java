package de.syrazo.runtime.service.heating.rest.api.heating;

import javax.annotation.Nonnull;

/**
 * The {@link HeatingModelFactory} creates a {@link HeatingModel} instance.
 */
public interface HeatingModelFactory {

    /**
     * Creates a new {@link HeatingModel} instance.
     *
     * @return The new {@link HeatingModel}.
     */
    @Nonnull
    HeatingModel create();
}

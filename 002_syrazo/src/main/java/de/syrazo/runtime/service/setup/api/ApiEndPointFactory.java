package de.syrazo.runtime.service.setup.api;

import javax.annotation.Nonnull;

/**
 * Allows creating {@link ApiEndPoint} objects using the corresponding Factory pattern.
 */
@FunctionalInterface
public interface ApiEndPointFactory {

    /**
     * Returns a new {@link ApiEndPoint} instance.
     */
    @Nonnull
    ApiEndPoint create();
}

package de.syrazo.drivers.framework.util.configuration.country;

import javax.annotation.Nonnull;

/**
 * Base interface for factories creating {@link Countries} instances.
 */
@FunctionalInterface
public interface CountriesFactory {
    /**
     * Creates {@link Countries}.
     *
     * <p>Implementation requirements:
     * <ul>
     *     <li>Implementations must not return {@code null}.</li>
     *     <li>The instance returned by this method must be modifiable.</li>
     * </ul>
     *
     * @return non-{@code null} countries
     */
    @Nonnull
    Countries create();
}

package de.syrazo.runtime.service.setup.api.dc.config;

import javax.annotation.Nonnull;

/**
 * A de-/serializer for a {@link CoreConfiguration} instance and a preferred {@link String} representation.
 */
public interface CoreConfigurationSerializer {

    /**
     * Serialize the given {@code configuration} instance to an instance of {@link String}.
     *
     * @param configuration instance to be serialized.
     * @return the new serialized instance.
     * @throws NullPointerException if {@code configuration} is {@code null}
     *         (implementations whichever may not throw for null but must be declared to do so).
     */
    @Nonnull
    String toString(@Nonnull CoreConfiguration configuration);

    /**
     * Deserialize the given {@code serialized} instance read into a configuration instance.
     *
     * @param serialized instance to deserialize.
     * @return the new configuration instance.
     * @throws NullPointerException if {@code serialized} is {@code null}
     *         (implementations whichever may not throw for null but must be declared to do so).
     */
    @Nonnull
    CoreConfiguration fromString(@Nonnull String serialized);
}

/*
 * Builds an apartment factory bound to one environment model through a builder that rejects a null
 * environment. Each create call wraps that same environment in a new GreedyEnvironmentAdapter. The
 * returned apartments therefore keep their own room lists and observer sets while all reading the
 * one shared environment.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.heating.model.apartment.Apartment;
import de.syrazo.runtime.service.heating.model.apartment.ApartmentFactory;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Creator of a model adapter about places with heaters from a given environment model.
 */
public final class EnvironmentBasedApartmentFactory implements ApartmentFactory {

    public static final class Builder {

        @Nonnull
        private final Environment environment;

        public Builder(@Nonnull Environment environmentModel) {
            environment = Objects.requireNonNull(environmentModel, "'environmentModel' must not be null");
        }

        @Nonnull
        public ApartmentFactory build() {
            return new EnvironmentBasedApartmentFactory(this);
        }
    }

    @Nonnull
    private final Environment environment;

    private EnvironmentBasedApartmentFactory(@Nonnull Builder builder) {
        environment = builder.environment;
    }

    @Override
    @Nonnull
    public Apartment create() {
        // Each call registers a new place-list observation on the environment. The adapter is also
        // AutoCloseable, and closing it is what ends that observation and its per-place observers.
        return new GreedyEnvironmentAdapter(environment);
    }

    @Override
    public String toString() {
        return String.format("%s[environment='%s']", getClass().getSimpleName(), environment);
    }
}

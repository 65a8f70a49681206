/*
 * Combines several chainable app factories into one DeployableAppFactory that asks them in turn
 * and returns the first factory any of them offers.
 */
package de.syrazo.runtime.core;

import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeploymentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

class DeployableAppFactoryChain implements DeployableAppFactory {

    @Nonnull
    private final List<ChainableDeployableAppFactory> chain;

    DeployableAppFactoryChain(@Nonnull final ChainableDeployableAppFactory... chainFactories) {

        requireNonNull(chainFactories, "'chainFactories' must not be null");

        // Keeps the varargs order, which is the order create consults them in. A null element
        // fails construction, while an empty array is accepted and makes every create call throw.
        chain = new ArrayList<>(chainFactories.length);

        for (final ChainableDeployableAppFactory chainFactory : chainFactories) {

            chain.add(requireNonNull(chainFactory, "'chainFactories' must not contain null"));
        }
    }

    @Override
    @Nonnull
    public final DeployableComponentFactory<SYRAZOApp> create(@Nonnull final AppConfiguration configuration) throws DeploymentException {

        requireNonNull(configuration, "'configuration' must not be null");

        for (var factory : chain) {

            final Optional<DeployableComponentFactory<SYRAZOApp>> optionalApp = factory.create(configuration);

            // First match wins: later factories are never asked once one returns a present value.
            if (optionalApp.isPresent()) {

                return optionalApp.get();
            }
        }

        throw new DeploymentException(format("All chainged factories failed to load app from '%s'", configuration));
    }

    @Override
    public final String toString() {

        // With only LegacySyrazoAppFactory in the chain this yields
        // DeployableAppFactoryChain[INSTANCE], since an enum constant prints its name.
        return format("%s%s", this.getClass().getSimpleName(), this.chain);
    }
}

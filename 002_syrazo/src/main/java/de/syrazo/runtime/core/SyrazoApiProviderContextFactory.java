/*
 * Creates the disposable context for a component from its API provider: an API multiton built by
 * the injected factory, paired with the provider's scheduler.
 */
package de.syrazo.runtime.core;

import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.common.component.ApiMultiton;
import de.syrazo.common.component.startable.DisposableComponentContext;
import de.syrazo.common.component.startable.DisposableComponentContextFactory;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SyrazoApiProviderContextFactory implements DisposableComponentContextFactory<IOLITEAPIProvider> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SyrazoApiProviderContextFactory.class);

    /**
     * The ? super bound accepts a factory written for IOLITEAPIProvider or any of its supertypes.
     */
    @Nonnull
    private final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> multitonFactory;

    SyrazoApiProviderContextFactory(@Nonnull final ApiMultitonAdapterFactory<? super IOLITEAPIProvider> apiMultitonFactory) {

        this.multitonFactory = requireNonNull(apiMultitonFactory, "'apiMultitonFactory' must not be null");
    }

    @Override
    @Nonnull
    public final DisposableComponentContext create(@Nonnull final IOLITEAPIProvider apiContext) {

        requireNonNull(apiContext, "'apiContext' must not be null");

        // Both parts come from the same apiContext: its APIs via the multiton factory, and its
        // scheduler directly.
        final ApiMultiton apiMultiton = this.multitonFactory.create(apiContext);
        final var componentContext = new DisposableComponentContext(apiMultiton, apiContext.getScheduler());

        LOGGER.trace("Created component context '{}'", componentContext);

        return componentContext;
    }

    @Override
    public final String toString() {

        // Shows the injected factory's own toString, e.g.
        // SyrazoApiProviderContextFactory[multitonFactory='LazyAppApiFactory[runtime='...']'] when
        // wrapping a LazyAppApiFactory.
        return format("%s[multitonFactory='%s']", this.getClass().getSimpleName(), this.multitonFactory);
    }
}

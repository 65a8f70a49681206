/*
 * Singleton enum whose create loads the configured main class and, when that class implements
 * SYRAZOApp, wraps it in a DeployableClassInstanceFactory for use in a factory chain.
 */
package de.syrazo.runtime.core;

import static java.util.Objects.requireNonNull;

import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.binary.exceptions.ClassLoadingException;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.framework.DeployableClassInstanceFactory;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accepts apps whose main class implements SYRAZOApp. It returns empty otherwise, so later
 * factories in a chain can try.
 */
enum LegacySyrazoAppFactory implements ChainableDeployableAppFactory {

    INSTANCE;

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LegacySyrazoAppFactory.class);

    @Override
    @Nonnull
    public final Optional<DeployableComponentFactory<SYRAZOApp>> create(@Nonnull final AppConfiguration configuration) {

        requireNonNull(configuration, "'configuration' must not be null");

        final Class<?> mainClass;

        try {

            // A class-loading failure is logged as a warning and reported as empty, so one broken
            // app lets the chain move on instead of throwing.
            mainClass = configuration.loadMainClass();
        }
        catch (final ClassLoadingException e) {

            LOGGER.warn("Failed to load main class of '{}' due to error: {}", configuration, e.getMessage());
            return Optional.empty();
        }

        // A null main class is passed on to the next factory without any log.
        if (mainClass == null) {

            return Optional.empty();
        }

        if (!SYRAZOApp.class.isAssignableFrom(mainClass)) {

            LOGGER.debug("Main class '{}' is not SYRAZOApp", mainClass.getName());
            return Optional.empty();
        }

        // The unchecked cast holds because of the isAssignableFrom check just above.
        @SuppressWarnings("unchecked")
        final Class<SYRAZOApp> appClass = (Class<SYRAZOApp>) mainClass;
        return Optional.of(new DeployableClassInstanceFactory<>(appClass));
    }
}

/*
 * Lifecycle component that starts the runtime. On first start it creates a
 * ComponentInstallationManager from the framework, deploys every configured service and then every
 * app API controller factory through it, and bootstraps the manager. Stop shuts the manager down
 * and drops it, so a later start deploys everything again, while a start without an intervening
 * stop only repeats the log lines. Initialization routes java.util.logging into slf4j. Each start
 * logs the version, the elapsed time and the sorted names of active features.
 */
package de.syrazo.runtime.core;

import static java.lang.String.format;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;
import de.syrazo.framework.api.SYRAZOFramework;
import de.syrazo.framework.api.SYRAZORuntimeComponentConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.features.Feature;
import de.syrazo.runtime.features.FeatureManager;
import de.syrazo.runtime.framework.DeployableComponents;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

/**
 * Core Runtime Module
 */
public class SYRAZORuntimeCore extends AbstractComponentWithLifecycle<SYRAZOFramework> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZORuntimeCore.class);

    /**
     * Null until the first start and again after stop; a non-null value marks the components as
     * already deployed.
     */
    @Nullable
    private ComponentInstallationManager installationManager = null;

    @Override
    protected void cleanUpHook() { }

    @Override
    protected final void initializeHook() {

        // Replace the default java.util.logging root handlers and route that logging through slf4j
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        SLF4JBridgeHandler.install();
    }

    @Override
    protected final void startHook(@Nonnull final SYRAZOFramework frameworkSupport) {

        Objects.requireNonNull(frameworkSupport, "frameworkSupport must not be null");

        // Taken before the deploy work so the logged duration covers it.
        final Instant start = Instant.now();

        // The manager must exist before deployComponents, since every deploy method calls into it.
        // Bootstrap runs only after all components are handed over.
        if (installationManager == null) {

            LOGGER.debug("Starting SYRAZO runtime core");
            installationManager = new ComponentInstallationManager(frameworkSupport);
            deployComponents(frameworkSupport.getRuntimeConfiguration());
            installationManager.bootstrap();

        }

        // Elapsed time is whole seconds from Duration.getSeconds, so a start taking 1.9 s logs 1.
        LOGGER.info(
                "Start of SYRAZO version '{}' (build date '{}') complete within {}s.",
                SYRAZORuntime.RUNTIME_VERSION.getVersion(),
                SYRAZORuntime.RUNTIME_VERSION.getReleaseDate(),
                Duration.between(start, Instant.now()).getSeconds()
        );

        // Guarded so the feature scan is skipped when info logging is off. Names are sorted
        // alphabetically before logging.
        if (LOGGER.isInfoEnabled()) {

            final var activeFeatures = new LinkedList<String>();

            for (final Feature feature : FeatureManager.getFeatures().keySet()) {

                if (feature.isActive()) {

                    activeFeatures.add(feature.name());
                }
            }

            Collections.sort(activeFeatures);

            LOGGER.info("Active features: {}", activeFeatures);
        }
    }

    @Override
    protected final void stopHook() {

        if (this.installationManager != null) {

            this.installationManager.shutdown();
            // Cleared after shutdown so the next startHook rebuilds and redeploys.
            this.installationManager = null;

        }

        LOGGER.debug("Shutdown complete.");
    }

    private void deployAppAPIControllerFactories(@Nonnull final Iterable<SYRAZOAppAPIControllerFactoryConfiguration> list) throws DeploymentException {

        for (final SYRAZOAppAPIControllerFactoryConfiguration factory : list) {

            deployAppAPIControllerFactory(factory);
        }
    }

    private void deployAppAPIControllerFactory(@Nonnull final SYRAZORuntimeComponentConfiguration configuration) throws DeploymentException {

        final var controllerFactoryClass = configuration.getComponentClass();
        final var config = configuration.getConfiguration();

        // Rejects a configured class that does not implement IOLITEAPIControllerFactory with a
        // DeploymentException naming both types, before any cast.
        if (!IOLITEAPIControllerFactory.class.isAssignableFrom(controllerFactoryClass)) {

            final var nameOfFactoryClass = controllerFactoryClass.getName();
            final var nameRequiredInterface = IOLITEAPIControllerFactory.class.getName();

            throw new DeploymentException(format("%s should implement %s!", nameOfFactoryClass, nameRequiredInterface));
        }

        //noinspection unchecked
        final var castedClass = (Class<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>>) controllerFactoryClass;

        // Unlike deployService, only the component's inner configuration is passed on, not the
        // whole configuration object.
        this.installationManager.deployAPIControllerFactory(DeployableComponents.fromControllerFactoryClass(castedClass), config);
    }

    private void deployComponents(@Nonnull final SYRAZORuntimeConfiguration runtimeConfiguration) {

        try {
            // Services are deployed before controller factories. The first DeploymentException
            // stops the rest and is rethrown as StartFailedException, which fails the lifecycle
            // start.
            deployServices(runtimeConfiguration.getServices());
            deployAppAPIControllerFactories(runtimeConfiguration.getAppAPIControllerFactories());
        }
        catch (final DeploymentException e) {

            throw new StartFailedException(e.getMessage(), e);
        }
    }

    private void deployService(@Nonnull final SYRAZORuntimeServiceConfiguration configuration) throws DeploymentException {

        final var serviceClass = configuration.getComponentClass();

        // Same interface check as for controller factories, here against SYRAZORuntimeService.
        if (!SYRAZORuntimeService.class.isAssignableFrom(serviceClass)) {

            throw new DeploymentException(
                    format("%s should implement %s!", serviceClass.getName(), SYRAZORuntimeService.class.getName())
            );
        }

        //noinspection unchecked
        final var castedClass = (Class<? extends SYRAZORuntimeService<?>>) serviceClass;

        this.installationManager.deployService(DeployableComponents.fromServiceClass(castedClass), configuration);
    }

    private void deployServices(@Nonnull final Iterable<SYRAZORuntimeServiceConfiguration> serviceConfigurations) throws DeploymentException {

        // The iteration order of the configuration decides the deployment order.
        for (final SYRAZORuntimeServiceConfiguration service : serviceConfigurations) {

            deployService(service);
        }
    }
}

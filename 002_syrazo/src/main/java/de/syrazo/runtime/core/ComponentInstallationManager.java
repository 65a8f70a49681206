package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.framework.api.SYRAZOFramework;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.registry.SYRAZOComponentManager;
import de.syrazo.runtime.registry.LifecycleChangeException;
import de.syrazo.runtime.registry.RegistrationException;
import de.syrazo.runtime.registry.RuntimeServiceAccessor;
import de.syrazo.runtime.service.appmanagement.AppStateChangeException;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementService;
import de.syrazo.runtime.service.appmanagement.LifecycleExecutor;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.utilities.configurationentry.Configurable;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the installation of components.
 */
class ComponentInstallationManager implements LifecycleExecutor {
    /**
     * Identifies the framework itself when it reaches services through the runtime accessor. There
     * is exactly one shared instance, INSTANCE, and the private constructor keeps it that way.
     */
    private static final class FrameworkComponentIdentifier extends ComponentIdentifier {
        @Nonnull
        private static final String FRIENDLY_NAME = "SYRAZO Framework";

        @Nonnull
        private static final String IDENTIFIER = "SYRAZOFrameworkIdentifier";

        private static final long serialVersionUID = 1369170804200946813L;

        @Nonnull
        private static final ComponentIdentifier INSTANCE = new FrameworkComponentIdentifier();

        private FrameworkComponentIdentifier() {
            super(IDENTIFIER, FRIENDLY_NAME);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ComponentInstallationManager.class);

    /**
     * Wraps a ConfigurationException in a DeploymentException, so a bad configuration fails the
     * deployment. The caller then skips registration and tracking for that component.
     */
    private static void setConfiguration(@Nonnull Map<String, String> config, @Nonnull Configurable component) throws
            DeploymentException {
        try {
            component.setConfiguration(config);
        } catch (ConfigurationException e) {
            throw new DeploymentException(e.getMessage(), e);
        }
    }

    /**
     * Used to deploy and undeploy components.
     */
    @Nonnull
    private final SYRAZOFramework frameworkSupport;

    /**
     * Maps app instance identifiers to deployed apps. This is required to be able to undeploy an app instance.
     */
    @Nonnull
    private final Map<AppInstanceIdentifier, DeployedComponent<SYRAZOApp>> deployableApps = new HashMap<>();

    /**
     * Keeps the adapter created for each callback. Unregistering must hand the same adapter object
     * back to the component manager, which cannot be found from the callback alone.
     */
    @Nonnull
    private final Map<StateChangeCallback, StateChangeCallbackAdapter> adapterMap = new HashMap<>();

    @Nonnull
    private final DeployableAppFactory appComponentFactory;

    /**
     * Holds every deployed component, apps included, so that shutdown can undeploy all of them.
     * Apps appear both here and in deployableApps.
     */
    @Nonnull
    private final Collection<DeployedComponent<?>> deployedComponents = new HashSet<>();

    @Nonnull
    private final SYRAZOComponentManager componentManager = new ComponentManager();

    @Nonnull
    private final SYRAZORuntime runtime;

    /**
     * The runtime is built before the app factories, because LazyAppApiFactory needs it.
     * Component-based creation is tried first, and the legacy factory comes second in the chain.
     */
    ComponentInstallationManager(@Nonnull SYRAZOFramework framework) {
        this.frameworkSupport = Objects.requireNonNull(framework, "framework must not be null");
        this.runtime = new RuntimeServiceAccessor(this.componentManager, FrameworkComponentIdentifier.INSTANCE);
        final ChainableDeployableAppFactory componentBasedAppFactory =
                new ComponentBasedAppFactory(new LazyAppApiFactory(this.runtime));
        this.appComponentFactory = new DeployableAppFactoryChain(componentBasedAppFactory,
                LegacySyrazoAppFactory.INSTANCE);
    }

    /**
     * Bootstraps this {@link ComponentInstallationManager}. This includes initializing registries and bootstrapping
     * app instances.
     */
    public final void bootstrap() {
        // Registries and the scheduler must be up before the framework gets the runtime. Otherwise
        // components that use it early would find no scheduler.
        this.componentManager.bootstrap();
        this.frameworkSupport.setRuntime(this.runtime);
        LOGGER.debug("ComponentInstallationManager bootstrapped.");
    }

    /**
     * Changes the lifecycle state of the app identified by {@code instance}.
     *
     * @param instance the identifier of the app instance
     * @param state    the desired lifecycle state of the app
     *
     * @throws AppStateChangeException if the app state cannot be changed
     */
    @Override
    public final void changeLifecycleState(@Nonnull AppInstanceIdentifier instance, @Nonnull LifecycleState state) throws
            AppStateChangeException {
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(state, "state must not be null");
        try {
            // An unknown instance surfaces here as LifecycleChangeException and is rethrown as
            // AppStateChangeException.
            this.componentManager.enforceLifecycleState(instance, state);
            LOGGER.trace("Changed lifecycle state of app instance '{}' to state '{}'", instance, state);
        } catch (LifecycleChangeException e) {
            throw new AppStateChangeException(e.getMessage(), e);
        }
    }

    /**
     * Creates an app instance identifiable through {@code instance} with the specified {@code configuration}.
     *
     * @param instance      the identifier of the app
     * @param configuration the configuration of the app
     *
     * @throws AppStateChangeException if the app instance cannot be created or registered.
     */
    @Override
    public final void createAppInstance(@Nonnull AppInstanceIdentifier instance,
            @Nonnull AppConfiguration configuration) throws AppStateChangeException {
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(configuration, "configuration must not be null");
        try {
            // If registration fails after deploy succeeds, the deployed app is undeployed again
            // here. The bookkeeping maps change only on full success.
            final DeployedComponent<SYRAZOApp> deployedApp =
                    this.frameworkSupport.deploy(this.appComponentFactory.create(configuration));
            try {
                this.componentManager.registerAppInstance(instance, deployedApp.getComponent(),
                        configuration.getApiIdentifiers());
            } catch (RegistrationException e) {
                deployedApp.undeploy();
                throw e;
            }

            // A second create with the same identifier replaces the map entry. The earlier
            // deployment stays in deployedComponents and is still undeployed at shutdown.
            this.deployableApps.put(instance, deployedApp);
            this.deployedComponents.add(deployedApp);
            LOGGER.debug("Deployed app instance '{}' using the configuration '{}'", instance, configuration);
        } catch (DeploymentException | RegistrationException e) {
            throw new AppStateChangeException(e.getMessage(), e);
        }
    }

    /**
     * Creates an {@link IOLITEAPIControllerFactory} based on the {@link DeployableComponentFactory} instance
     * {@code apiControllerFactory} and the {@code configuration}.
     *
     * @param apiControllerFactory the component factory which will be used to deploy the component
     * @param configuration        the configuration of the component, see {@link
     *                             IOLITEAPIControllerFactory#setConfiguration(Map)}
     *
     * @throws DeploymentException if the construction of the resulting component fails
     */
    public final void deployAPIControllerFactory(
            DeployableComponentFactory<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>> apiControllerFactory,
            Map<String, String> configuration) throws DeploymentException {
        Objects.requireNonNull(apiControllerFactory, "apiControllerFactory must not be null");
        Objects.requireNonNull(configuration, "configuration must not be null");

        final DeployedComponent<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>> deployedComponent =
                this.frameworkSupport.deploy(apiControllerFactory);
        final IOLITEAPIControllerFactory<? extends IOLITEAPI> component = deployedComponent.getComponent();

        // Configuration is applied before registration, so the factory is never visible to the
        // registry unconfigured. A configuration error leaves the component deployed but
        // untracked.
        setConfiguration(configuration, component);
        this.componentManager.registerAppAPIControllerFactory(component);
        this.deployedComponents.add(deployedComponent);
        LOGGER.trace("Deployed IOLITEAPIControllerFactory of class '{}'",
                apiControllerFactory.getClass().getSimpleName());
    }

    /**
     * Deploys a SYRAZO service based on the supplied {@link DeployableComponentFactory} instance.
     *
     * @param service the service which will be deployed
     * @param config  the configuration (both execution level and service specific configuration) of the service
     *
     * @throws DeploymentException if the deployment of the {@code service} fails
     */
    public final void deployService(
            DeployableComponentFactory<? extends SYRAZORuntimeService<?>> service,
            SYRAZORuntimeServiceConfiguration config) throws DeploymentException {
        Objects.requireNonNull(service, "'service' must not be null");
        Objects.requireNonNull(config, "config must not be null");

        final DeployedComponent<? extends SYRAZORuntimeService<?>> deployedComponent =
                this.frameworkSupport.deploy(service);
        final SYRAZORuntimeService<?> component = deployedComponent.getComponent();

        setConfiguration(config.getConfiguration(), component);
        // An app management service gets this object as its executor before registration. It can
        // then create and change app instances once started.
        if (component instanceof SYRAZOAppManagementService) {
            final SYRAZOAppManagementService manager = (SYRAZOAppManagementService) component;
            manager.setLifecycleExecutor(this);
        }

        // Only components that reach this point are added for undeploy at shutdown.
        this.componentManager.registerService(component, config.getRunLevel());
        this.deployedComponents.add(deployedComponent);
        LOGGER.trace("Deployed service of class '{}'", service.getClass().getSimpleName());
    }

    /**
     * Destroys an app instance.
     *
     * @param instance the identifier of the app instance
     */
    @Override
    public final void destroyAppInstance(@Nonnull AppInstanceIdentifier instance) {
        Objects.requireNonNull(instance, "instance must not be null");
        // The app is unregistered (stopped to UNINITIALIZED) first and undeployed after, so it
        // never runs without its deployment. An identifier that is unknown to both only logs a
        // warning.
        this.componentManager.unregisterAppInstance(instance);
        final DeployedComponent<SYRAZOApp> deployedApp = this.deployableApps.remove(instance);
        if (deployedApp == null) {
            LOGGER.warn("App '{}' was not deployed.", instance);
            return;
        }
        deployedApp.undeploy();
        this.deployedComponents.remove(deployedApp);
        LOGGER.debug("Undeployed app instance '{}'.", instance);
    }

    /**
     * Returns a {@link Map} from {@link IOLITEAPIController}s to their app-specific identifiers for the app identified
     * by {@code appInstanceIdentifier}.
     *
     * @param appInstanceIdentifier the identifier of the app instance
     *
     * @return the controllers and their identifiers
     *
     * @throws UnknownIdentifierException if {@code appInstanceIdentifier} cannot be resolved to a app.
     */
    @Override
    @Nonnull
    public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(
            @Nonnull AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstanceIdentifier, "appInstanceIdentifier must not be null");
        return this.componentManager.getAppController(appInstanceIdentifier);
    }

    /**
     * Registers a {@code stateChangeCallback}.
     *
     * @param stateChangeCallback the call back which is used to notify observers about state changes.
     */
    @Override
    public final void registerStateChangeCallback(@Nonnull StateChangeCallback stateChangeCallback) {
        Objects.requireNonNull(stateChangeCallback, "stateChangeCallback must not be null");
        // Each registration creates a new adapter. Registering the same callback twice overwrites
        // the map entry, so the first adapter stays observed and can no longer be removed.
        final StateChangeCallbackAdapter adapter = new StateChangeCallbackAdapter(stateChangeCallback);
        this.componentManager.addAppStateChangeObserver(adapter);
        this.adapterMap.put(stateChangeCallback, adapter);
        LOGGER.debug("Added StateChangeCallback '{}'.", stateChangeCallback);
    }

    /**
     * Shuts this {@link ComponentInstallationManager} down. This includes shutting down app instances and services
     * and undeploying all deployed components.
     */
    public final void shutdown() {
        // Apps and services are stopped before their components are undeployed. The maps are
        // cleared afterwards, so this object holds no stale references.
        this.componentManager.shutdown();
        for (final DeployedComponent<?> component : this.deployedComponents) {
            component.undeploy();
        }
        this.deployedComponents.clear();
        this.deployableApps.clear();
        LOGGER.debug("ComponentInstallationManager shut down.");
    }

    /**
     * Unregisters a {@code stateChangeCallback}. No further callbacks will be invoked on app instance state changing.
     *
     * @param stateChangeCallback the call back which is used to notify observers about state changes.
     */
    @Override
    public final void unregisterStateChangeCallback(@Nonnull StateChangeCallback stateChangeCallback) {
        Objects.requireNonNull(stateChangeCallback, "stateChangeCallback must not be null");
        // Removal works by callback identity through adapterMap, and unknown callbacks are ignored
        // with a warning.
        final StateChangeCallbackAdapter adapter = this.adapterMap.remove(stateChangeCallback);
        if (adapter == null) {
            LOGGER.warn("Unable to unregister state change callback: unknown callback.");
            return;
        }
        this.componentManager.removeAppStateChangeObserver(adapter);
        LOGGER.debug("Removed StateChangeCallback '{}'.", stateChangeCallback);
    }
}

/*
 * Deploys runtime services and API controller factories through the framework support, applies
 * their configuration, and registers each with a ComponentManager that this object creates and
 * owns. It also acts as the LifecycleExecutor that creates, changes and destroys app instances.
 * Every component deployed here is added to deployedComponents so that shutdown can undeploy it
 * after the component manager has stopped. Apps are also keyed by identifier in deployableApps, so
 * destroyAppInstance can find the deployment to undeploy. State-change callbacks are wrapped in
 * adapters, and each adapter is remembered so the same object can later be removed. bootstrap runs
 * the component manager's bootstrap first and only then gives the framework a
 * RuntimeServiceAccessor.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.framework.api.SYRAZOFrameworkSupport;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponent;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.framework.DeployableComponents;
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
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.utilities.configurationentry.Configurable;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ComponentInstallationManager is responsible for
 * the deployment of known SYRAZOComponents and the installation of App instances.
 *
 */
class ComponentInstallationManager implements LifecycleExecutor {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ComponentInstallationManager.class);
	
	/**
	 * Maps an app instance to its deployment; destroyAppInstance reads it to know what to
	 * undeploy, and the same deployment also sits in deployedComponents.
	 */
	private final Map<AppInstanceIdentifier, DeployedComponent<SYRAZOApp>> deployableApps;
	/**
	 * Keeps the adapter created for each callback so that unregistering can pass the very adapter
	 * object that registration gave to the component manager.
	 */
	private final Map<StateChangeCallback, StateChangeCallbackAdapter> adapterMap;
	/**
	 * Services, controller factories and apps alike; shutdown undeploys every entry and then
	 * empties the set.
	 */
	private final Collection<DeployedComponent<?>> deployedComponents;
	/**
	 * Created here rather than passed in, so this manager is the only owner of the registry it
	 * feeds.
	 */
	private final SYRAZOComponentManager componentManager;
	private final SYRAZOFrameworkSupport frameworkSupport;
	
	/**
	 * Default constructor.
	 * 
	 * @param framework the underlying {@link SYRAZOFrameworkSupport} implementation.
	 */
	public ComponentInstallationManager(final SYRAZOFrameworkSupport framework) {
		this.deployableApps = new HashMap<>();
		this.adapterMap = new HashMap<>();
		this.deployedComponents = new HashSet<>();
		this.componentManager = new ComponentManager();
		
		// Validate.notNull throws NullPointerException, so a null framework fails construction
		// after the collections have been built.
		Validate.notNull(framework, "framework must not be null");
		this.frameworkSupport = framework;
	}
	
	/**
	 * Deploys the given {@link SYRAZORuntimeService}.
	 * 
	 * @param service the {@link SYRAZORuntimeService} to deploy.
	 * @param config the {@link SYRAZORuntimeServiceConfiguration} to apply.
	 * 
	 * @throws DeploymentException if deployment failed.
	 */
	public final void deployService(
			final DeployableComponentWithLifecycle<? extends SYRAZORuntimeService<?>> service, 
			final SYRAZORuntimeServiceConfiguration config) throws DeploymentException {
		Validate.notNull(service, "service must not be null");
		Validate.notNull(config, "config must not be null");
		
		// The framework deploys first; configuration is then applied to the deployed instance, so
		// the service is already configured when the registry sees it.
		DeployedComponent<? extends SYRAZORuntimeService<?>> deployedComponent = this.frameworkSupport.deploy(service);
		SYRAZORuntimeService<?> component = deployedComponent.getComponent();
		this.setConfiguration(config.getConfiguration(), component);
		
		// The app management service gets this object as its executor, so its app requests come
		// back into createAppInstance, changeLifecycleState and destroyAppInstance below.
		if (component instanceof SYRAZOAppManagementService) {
			((SYRAZOAppManagementService) component).setLifecycleExecutor(this);
		}
		
		// The run level from the configuration is passed through unchanged to the registry.
		this.componentManager.registerService(component, config.getRunLevel());
		this.deployedComponents.add(deployedComponent);
		
		LOGGER.debug("Deployed service of class '{}'", service.getClass().getSimpleName());
	}

	/**
	 * Deploys the given {@link IOLITEAPIControllerFactory}.
	 * 
	 * @param apiControllerFactory the {@link IOLITEAPIControllerFactory} to deploy.
	 * @param configuration the configuration to apply.
	 * 
	 * @throws DeploymentException if deployment failed.
	 */
	public final void deployAPIControllerFactory(
			final DeployableComponent<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>> apiControllerFactory, 
			final Map<String, String> configuration) throws DeploymentException {
		Validate.notNull(apiControllerFactory, "apiControllerFactory must not be null");
		Validate.notNull(configuration, "configuration must not be null");
		
		DeployedComponent<? extends IOLITEAPIControllerFactory<? extends IOLITEAPI>> deployedComponent = this.frameworkSupport.deploy(apiControllerFactory);
		IOLITEAPIControllerFactory<? extends IOLITEAPI> component = deployedComponent.getComponent();
		this.setConfiguration(configuration, component);
		
		// The factory is registered under its API class, which makes that API resolvable for apps
		// created later.
		this.componentManager.registerAppAPIControllerFactory(component);
		this.deployedComponents.add(deployedComponent);

		LOGGER.trace("Deployed IOLITEAPIControllerFactory of class '{}'", apiControllerFactory.getClass().getSimpleName());
	}
	
	/**
	 * Turns a ConfigurationException into a DeploymentException, keeping its message and cause;
	 * the asserts only run when assertions are enabled.
	 */
	private void setConfiguration(final Map<String, String> config, final Configurable component) throws DeploymentException {
		assert config != null : "config must not be null";
		assert component != null : "component must not be null";
		try {
			component.setConfiguration(config);
		} catch (final ConfigurationException e) {
			throw new DeploymentException(e.getMessage(), e);
		}
	}
	
	@Override
	public final void createAppInstance(
			final AppInstanceIdentifier instance, 
			final AppConfiguration configuration) throws AppStateChangeException {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(configuration, "configuration must not be null");
		
		try {
			// The app is deployed from its configuration first; if registration then fails, the
			// deployed app is undeployed again here.
			DeployedComponent<SYRAZOApp> deployedApp = this.frameworkSupport.deploy(DeployableComponents.fromAppConfiguration(configuration));
			
			// The API names come from the app's permission entries, so only APIs the app has some
			// permission for get controllers.
			try {
				this.componentManager.registerAppInstance(
						instance, deployedApp.getComponent(), 
						this.getRequiredAPIClasses(configuration));
			} catch (final RegistrationException e) {
				// The app is undeployed before the rethrow; the outer catch below then wraps the
				// RegistrationException in an AppStateChangeException.
				deployedApp.undeploy();
				throw e;
			}
			// The app is recorded only after registration succeeded, so a failed creation leaves
			// nothing in either collection.
			this.deployableApps.put(instance, deployedApp);
			this.deployedComponents.add(deployedApp);
			
			LOGGER.debug("Deployed app instance '{}' using the configuration '{}'", instance, configuration);
		} catch (final DeploymentException e) {
			throw new AppStateChangeException(e.getMessage(), e);
		} catch (final RegistrationException e) {
			throw new AppStateChangeException(e.getMessage(), e);
		}
	}
	
	/**
	 * Collects the API class names whose permission type grants anything. For example, {A: a type
	 * with some permission, B: a type with none} gives {A} and logs a warning for B; an empty
	 * permission map gives an empty set, so the app gets no controllers.
	 */
	private Set<String> getRequiredAPIClasses(final AppConfiguration configuration) {
		assert configuration != null : "configuration must not be null";
		
		Set<String> apiClasses = new HashSet<>();
		Map<String, SYRAZOPermissionType> apiPermissions = configuration.getAPIPermissions();
		
		for (Map.Entry<String, SYRAZOPermissionType> entry: apiPermissions.entrySet()) {
			String nameOfTheClass = entry.getKey();
			SYRAZOPermissionType type = entry.getValue();
			// Entries without any permission are skipped, not rejected, so one such entry does not
			// stop the app from being created.
			if (!type.hasAnyPermission()) {
				LOGGER.warn("Found permission entry denoting no permission: '{}', permission type is '{}'", nameOfTheClass, type);
				continue;
			}
			
			apiClasses.add(nameOfTheClass);
		}
		
		return apiClasses;
	}

	@Override
	public final void changeLifecycleState(
			final AppInstanceIdentifier instance, 
			final LifecycleState state) throws AppStateChangeException {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(state, "state must not be null");
		
		try {
			// An unknown instance makes the component manager throw LifecycleChangeException,
			// which is wrapped below.
			this.componentManager.enforceLifecycleState(instance, state);
			LOGGER.trace("Changed lifecycle state of app instance '{}' to state '{}'", instance, state);
		} catch (final LifecycleChangeException e) {
			throw new AppStateChangeException(e.getMessage(), e);
		}
	}

	@Override
	public final void destroyAppInstance(final AppInstanceIdentifier instance) {
		Validate.notNull(instance, "instance must not be null");
		
		// Unregistering first drives the app to UNINITIALIZED while its deployment still exists;
		// undeploying comes afterwards. For an unknown instance the component manager just
		// returns, and the warning below is logged.
		this.componentManager.unregisterAppInstance(instance);
		
		DeployedComponent<SYRAZOApp> deployedApp = this.deployableApps.remove(instance);
		if (deployedApp == null) {
			LOGGER.warn("App '{}' was not deployed.", instance);
		} else {
			deployedApp.undeploy();
			this.deployedComponents.remove(deployedApp);
			
			LOGGER.debug("Undeployed app instance '{}'.", instance);
		}
	}
	
	@Override
	public final void registerStateChangeCallback(final StateChangeCallback stateChangeCallback) {
		Validate.notNull(stateChangeCallback, "stateChangeCallback must not be null");
		
		// A fresh adapter is created on each call and is the object the component manager actually
		// observes.
		StateChangeCallbackAdapter adapter = new StateChangeCallbackAdapter(stateChangeCallback);
		this.componentManager.addAppStateChangeObserver(adapter);
		this.adapterMap.put(stateChangeCallback, adapter);
		
		LOGGER.debug("Added StateChangeCallback '{}'.", stateChangeCallback);
	}
	
	@Override
	public final void unregisterStateChangeCallback(final StateChangeCallback stateChangeCallback) {
		Validate.notNull(stateChangeCallback, "stateChangeCallback must not be null");
		
		// Removing from the map first means a second unregister of the same callback finds nothing
		// and only logs a warning.
		StateChangeCallbackAdapter adapter = this.adapterMap.remove(stateChangeCallback);
		if (adapter == null) {
			LOGGER.warn("Unable to unregister state change callback: unknown callback.");
			return;
		}
		
		this.componentManager.removeAppStateChangeObserver(adapter);

		LOGGER.debug("Removed StateChangeCallback '{}'.", stateChangeCallback);
	}

	@Override
	public Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(
			final AppInstanceIdentifier appInstanceIdentifier) 
	throws UnknownIdentifierException {
		Validate.notNull(appInstanceIdentifier, "appInstanceIdentifier must not be null");
		
		// Returns the controller-to-identifier map of the app's entry; an unknown identifier
		// raises UnknownIdentifierException.
		return this.componentManager.getAppController(appInstanceIdentifier);
	}
	
	/**
	 * Starts to manage components.
	 */
	public final void bootstrap() {
		// The component manager creates its scheduler, starts services and starts apps already
		// registered; only after that does the framework receive runtime access.
		this.componentManager.bootstrap();
		// All framework lookups go through the single fixed FrameworkComponentIdentifier.
		this.frameworkSupport.setRuntime(new RuntimeServiceAccessor(
				this.componentManager, new FrameworkComponentIdentifier()));
		LOGGER.debug("ComponentInstallationManager bootstrapped.");
	}
	
	/**
	 * Shuts down all components and releases resources.
	 */
	public final void shutdown() {
		// Apps and services are stopped before any component is undeployed, so nothing is taken
		// away while still running.
		this.componentManager.shutdown();
		for (final DeployedComponent<?> component : this.deployedComponents) {
			component.undeploy();
		}
		this.deployedComponents.clear();
		this.deployableApps.clear();
		LOGGER.debug("ComponentInstallationManager shut down.");
	}
	
	/**
	 * Component identifier used by the SYRAZO framework itself.
	 *
	 */
	private static class FrameworkComponentIdentifier extends ComponentIdentifier {
		/**
		 * Fixed name shared by every accessor the framework gets from bootstrap.
		 */
		private static final String IDENTIFIER_NAME = "SYRAZOFrameworkIdentifier";
		
		protected FrameworkComponentIdentifier() {
			super(IDENTIFIER_NAME);
		}
	}
}

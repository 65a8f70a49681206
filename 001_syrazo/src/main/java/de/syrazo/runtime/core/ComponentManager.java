/*
 * Holds runtime services in a ServiceRegistry keyed by their service access class, API controller
 * factories in a ControllerFactory, and app instances as AppEntry objects keyed by identifier.
 * Registering an app asks the controller factory for one controller per requested API name and
 * wraps them in an AppEntry that this object observes. Each state-change notification this object
 * receives is forwarded to every observer added through addAppStateChangeObserver. bootstrap
 * creates a shared four-thread scheduler, initializes and starts services and then moves the
 * registered apps to STARTED; shutdown reverses these steps. The scheduler exists only between
 * bootstrap and shutdown, and calling bootstrap twice or shutdown without bootstrap throws
 * IllegalStateException.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.registry.AppEntry;
import de.syrazo.runtime.registry.ComponentStateChangeObserver;
import de.syrazo.runtime.registry.SYRAZOComponentManager;
import de.syrazo.runtime.registry.LifecycleChangeException;
import de.syrazo.runtime.registry.RegistrationException;
import de.syrazo.runtime.registry.ServiceRegistry;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.utilities.concurrency.NamedThreadFactory;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ComponentManager implements SYRAZOComponentManager, 
		ComponentStateChangeObserver<AppInstanceIdentifier> {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ComponentManager.class);
	private static final String SERVICE_THREAD_NAME = "ServiceThread";
	
	private final ServiceRegistry serviceRegistry;
	private final ControllerFactory controllerFactory;
	/**
	 * One entry per identifier; registering the same identifier again replaces the earlier entry.
	 */
	private final Map<AppInstanceIdentifier, AppEntry> appInstances;
	private final Collection<ComponentStateChangeObserver<AppInstanceIdentifier>> stateObservers;
	
	/**
	 * Null before bootstrap and after shutdown; getScheduler throws while it is null.
	 */
	private ScheduledExecutorServiceScheduler serviceScheduler = null;
	
	/**
	 * Default constructor.
	 */
	ComponentManager() {
		this.serviceRegistry = new ServiceRegistry();
		this.controllerFactory = new ControllerFactory();
		this.appInstances = new HashMap<>();
		this.stateObservers = new HashSet<ComponentStateChangeObserver<AppInstanceIdentifier>>();
	}
	
	@Override
	public final void registerService(
			final SYRAZORuntimeService<?> service, 
			final int runLevel) {
		Validate.notNull(service, "service must not be null");
		// Unchecked cast of the service's declared access class; the null check below is the only
		// validation of it.
		@SuppressWarnings("unchecked")
		Class<? extends IOLITEAPI> serviceAccessClass = (Class<? extends IOLITEAPI>) service.getServiceAccessClass();
		Validate.notNull(serviceAccessClass, "serviceAccessClass must not be null");
		
		// The access class is the key that getServiceAccess later looks the service up by.
		this.serviceRegistry.registerComponent(serviceAccessClass, service, runLevel);
		LOGGER.debug("Registered service with accessor class '{}'", serviceAccessClass.getSimpleName());
	}
	
	@Override
	public final void registerAppAPIControllerFactory(
			final IOLITEAPIControllerFactory<? extends IOLITEAPI> factory) {
		Validate.notNull(factory, "factory must not be null");
		
		this.controllerFactory.registerAppAPIControllerFactory(factory);
	}
	
	@Override
	public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> 
	getAppController(final AppInstanceIdentifier appIdentifier) throws UnknownIdentifierException {
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		
		AppEntry appEntry = this.appInstances.get(appIdentifier);
		if (appEntry != null) {
			return appEntry.getControllerIDs();
		} else {
			throw new UnknownIdentifierException(String.format("AppInstance '%s' is unknown", appIdentifier));
		}
	}

	@Override
	public final void registerAppInstance(
			final AppInstanceIdentifier instance, 
			final SYRAZOApp app, 
			final Collection<String> apiInterfaces) throws RegistrationException {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(app, "app must not be null");
		Validate.notNull(apiInterfaces, "apiInterfaces must not be null");
		
		try {
			// If any requested name has no factory, the exception is thrown before an entry is
			// stored, so the app is not registered at all.
			Map<Class<?>, IOLITEAPIController<?>> appAPIController = 
					this.controllerFactory.createAppAPIController(instance, apiInterfaces);
			AppEntry appEntry = new AppEntry(this, instance, app, appAPIController);
			// This manager observes the entry, which is how app state changes reach
			// notifyStateChanged and then the registered observers.
			appEntry.addObserver(this);
			this.appInstances.put(instance, appEntry);
			LOGGER.debug("Registered instance of app '{}' with instance identifier '{}'", app, instance);
		} catch (final IOLITEAPINotResolvableException e) {
			throw new RegistrationException("Unable to register new APP: " + e.getMessage(), e);
		}
	}

	@Override
	public final <ServiceAccess extends IOLITEAPI> ServiceAccess getServiceAccess(
			final Class<ServiceAccess> serviceAccessClass, 
			final ComponentIdentifier identifier) 
		throws ServiceAccessNotFoundException {
		Validate.notNull(serviceAccessClass, "serviceAccessClass must not be null");
		Validate.notNull(identifier, "identifier must not be null");
		
		ServiceAccess retVal = null;
		
		// An unregistered access class gives ServiceAccessNotFoundException carrying the class
		// name rather than a null result.
		if (this.serviceRegistry.containsKey(serviceAccessClass)) {
			SYRAZORuntimeService<?> service = this.serviceRegistry.getComponent(serviceAccessClass);
			// A new service access is requested from the service on every lookup, made for the
			// caller's identifier.
			IOLITEAPI serviceAccess = service.createServiceAccess(identifier);
			LOGGER.trace("Retrieved {} for class '{}'.", 
					IOLITEAPI.class.getSimpleName(), serviceAccessClass.getSimpleName());
			// Class.cast throws ClassCastException if the service returns an object that is not of
			// the requested class.
			retVal = serviceAccessClass.cast(serviceAccess);
		} else {
			throw new ServiceAccessNotFoundException(serviceAccessClass.getName());
		}
		
		return retVal;
	}
	
	@Override
	public final void unregisterAppInstance(final AppInstanceIdentifier instance) {
		Validate.notNull(instance, "instance must not be null");
		
		// Removing first makes unregistering an unknown or already removed instance a silent
		// no-op.
		AppEntry appEntry = this.appInstances.remove(instance);
		if (appEntry == null) {
			return;
		}
		
		// The state is driven to UNINITIALIZED before this manager stops observing, so any
		// notification the entry sends during that change still reaches the observers.
		appEntry.enforceLifecycleState(LifecycleState.UNINITIALIZED);
		appEntry.removeObserver(this);
		
		LOGGER.debug("Unregistered app instance '{}'", instance);
	}
	
	@Override
	public final void enforceLifecycleState(
			final AppInstanceIdentifier instance, 
			final LifecycleState targetState) throws LifecycleChangeException {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(targetState, "state must not be null");
		
		AppEntry appEntry = this.appInstances.get(instance);
		if (appEntry == null) {
			throw new LifecycleChangeException(String.format("App instance '%s' is unknown.", instance));
		}
		
		// Unknown instances were rejected above, so only registered apps reach this call.
		appEntry.enforceLifecycleState(targetState);

		LOGGER.debug("Enforced lifecycle state '{}' on app identified by '{}'", targetState, instance);
	}
	
	@Override
	public final void bootstrap() {
		// The scheduler is created before services start, since getScheduler would throw if a
		// service asked for it while starting.
		this.initScheduler();
		this.serviceRegistry.initializeComponents();
		this.serviceRegistry.startComponents(this);
		
		// Only apps registered before bootstrap are started here; apps registered later are not
		// started by this method.
		for (AppEntry appEntry: this.appInstances.values()) {
			appEntry.enforceLifecycleState(LifecycleState.STARTED);
		}

		LOGGER.debug("Bootstrapped all registries.");
	}
	
	@Override
	public final void shutdown() {
		// Apps go to UNINITIALIZED before services stop, and the scheduler is disposed after
		// services stop but before their cleanup.
		for (AppEntry appEntry: this.appInstances.values()) {
			appEntry.enforceLifecycleState(LifecycleState.UNINITIALIZED);
		}
		
		this.serviceRegistry.stopComponents();
		this.disposeServiceScheduler();
		this.serviceRegistry.cleanUpComponents();
		LOGGER.debug("All registries shut down.");
	}

	@Override
	public final <T extends IOLITEAPI> T getAPI(
			final AppInstanceIdentifier app, 
			final Class<T> apiClass) throws IOLITEAPINotResolvableException {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(apiClass, "apiClass must not be null");
		
		// An unknown app identifier gives a null entry here, which is reported as
		// IOLITEAPINotResolvableException.
		AppEntry appEntry = this.appInstances.get(app);
		if (appEntry == null) {
			throw new IOLITEAPINotResolvableException(String.format("App instance '%s' is unknown.", app));
		}
		// The app's controller for the requested class supplies the API object, which is cast to
		// the requested type.
		return apiClass.cast(appEntry.getController(apiClass).getAPI());
	}
	
	@Override
	public final void addAppStateChangeObserver(
			final ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
		Validate.notNull(observer, "observer must not be null");
		
		// Stored in a HashSet, so adding an equal observer twice keeps a single copy.
		this.stateObservers.add(observer);
		LOGGER.debug("Added app state change observer '{}'", observer);
	}
	
	@Override
	public final void removeAppStateChangeObserver(
			final ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
		Validate.notNull(observer, "observer must not be null");
		
		this.stateObservers.remove(observer);
		LOGGER.debug("Removed app state change observer '{}'", observer);
	}

	@Override
	public final void notifyStateChanged(
			final AppInstanceIdentifier instance, 
			final LifecycleState state) {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(state, "state must not be null");
		
		// Observers are called in HashSet order, which is unspecified, and synchronously on the
		// notifying thread.
		for (ComponentStateChangeObserver<AppInstanceIdentifier> stateObserver: this.stateObservers) {
			stateObserver.notifyStateChanged(instance, state);
		}
		
		LOGGER.trace("Processed state change notification.");
	}

	@Override
	public final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {
		// Delegates to the controller factory, which reports the API class of each registered
		// factory.
		return this.controllerFactory.getAvailableAPIs();
	}

	/**
	 * @return a {@link Scheduler} instance to be used by SYRAZO services.
	 */
	@Override
	public final Scheduler getScheduler() {
		if (this.serviceScheduler == null) {
			throw new IllegalStateException("ComponentManager not bootstrapped.");
		}
		return this.serviceScheduler;
	}
	
	/**
	 * Initializes a shared scheduled executor service for SYRAZO services.
	 */
	private void initScheduler() {
		// Guards against a second bootstrap without an intervening shutdown.
		if (this.serviceScheduler != null) {
			throw new IllegalStateException("ServiceScheduler already created!");
		}
		
		ThreadFactory namedThreadFactory = new NamedThreadFactory(SERVICE_THREAD_NAME);
		// A fixed pool of four threads, named through NamedThreadFactory, is shared by all
		// services.
		this.serviceScheduler = new ScheduledExecutorServiceScheduler(
				Executors.newScheduledThreadPool(4, namedThreadFactory));
		
		LOGGER.debug("Initialized shared executor service for SYRAZO services.");
	}

	/**
	 * Shuts down the shared {@link Scheduler}.
	 */
	private void disposeServiceScheduler() {
		// Guards against shutdown without bootstrap or a second shutdown.
		if (this.serviceScheduler == null) {
			throw new IllegalStateException("ServiceScheduler already disposed!");
		}
		
		this.serviceScheduler.dispose();
		// Resetting to null lets a later bootstrap create a new scheduler and makes getScheduler
		// fail in between.
		this.serviceScheduler = null;
		
		LOGGER.debug("Disposed shared executor service for SYRAZO services.");
	}
}

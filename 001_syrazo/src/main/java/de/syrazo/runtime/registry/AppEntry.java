package de.syrazo.runtime.registry;

import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.LifecycleException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.provider.AppAPIProvider;
import de.syrazo.runtime.provider.AppAPIResolver;
import de.syrazo.runtime.provider.DisposableScheduler;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to save all information needed about an app.
 */
public class AppEntry {

	private static final Logger LOGGER = LoggerFactory.getLogger(AppEntry.class);
	private static final String MESSAGE_ERROR_LIFECYCLE_CHANGE = "Unable to change lifecycle to '%s' for component '%s'";

	private final SYRAZOComponentManager componentManager;
	private final AppInstanceIdentifier instanceIdentifier;
	private final SYRAZOApp app;
	private final Map<Class<?>, IOLITEAPIController<?>> controller;
	private final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> controllerIDs = new HashMap<>();
	private final Collection<ComponentStateChangeObserver<AppInstanceIdentifier>> stateObservers = new HashSet<>();
	private final DisposableScheduler disposableScheduler;
	private final SYRAZORuntime runtime;
	private final AppAPIPublisher appAPIPublisher;
	private AppAPIResolver appAPIResolver = null;

	/**
	 * Instantiates a new AppEntry with the given component manager, instance identifier, app and controller.
	 * 
	 * @param manager
	 *            the component manager that was used to create this instance
	 * @param identifier
	 *            the instance identifier
	 * @param syrazoApp
	 *            the SYRAZOApp instance
	 * @param controllerMap
	 *            the controllers associated with the instance
	 * @throws IllegalStateException
	 *            if the bus service access could not be obtained
	 */
	public AppEntry(SYRAZOComponentManager manager, AppInstanceIdentifier identifier, SYRAZOApp syrazoApp,
			Map<Class<?>, IOLITEAPIController<?>> controllerMap) {
		this.componentManager = notNull(manager, "manager must not be null");
		this.instanceIdentifier = notNull(identifier, "identifier must not be null");
		this.app = notNull(syrazoApp, "syrazoApp must not be null");
		notNull(controllerMap, "controllerMap must not be null");
		// Copied so the controller set stays fixed for the life of this entry.
		this.controller = new HashMap<Class<?>, IOLITEAPIController<?>>(controllerMap);
		for (IOLITEAPIController<?> apiController : controller.values()) {
			controllerIDs.put(apiController, AppAPIControllerInstanceIdentifier.create(identifier, apiController));
		}
		// One scheduler per entry; stop disposes it, so a restarted app gets it through the same
		// LazyScheduler object.
		this.disposableScheduler = new LazyScheduler(identifier);
		this.runtime = new RuntimeServiceAccessor(componentManager, instanceIdentifier);
		try {
			SYRAZOBusServiceAccess busServiceAccess = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
			// The bus service is looked up once here; failure makes the entry unconstructible.
			this.appAPIPublisher = new AppAPIPublisher(identifier, controller.values(), busServiceAccess);
		} catch (ServiceAccessNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Enforces the lifecycle state target state on the encapsulated instance by calling the needed lifecycle transitions
	 * in a sequence correct way.
	 * 
	 * @param targetState
	 *            the state to set
	 */
	public final void enforceLifecycleState(LifecycleState targetState) {
		notNull(targetState, "targetState must not be null");
		try {
			LifecycleState state = app.getLifecycleState();
			// Steps one transition at a time, rereading the app's actual state after each, so an
			// app that does not reach the expected state is stepped again from where it really is.
			while (!state.equals(targetState)) {
				invokeStateChange(state, computeNextLifecycleState(state, targetState));
				state = app.getLifecycleState();
			}
			LOGGER.debug("Enforced lifecycle state '{}' on component '{}", targetState, app);
		} catch (LifecycleChangeException e) {
			try {
				LOGGER.warn("Exception with message '{}' thrown while enforcing lifecycle state. Cleaning up..",
						e.getMessage(), e);
				app.cleanUp();
				stopController();
				cleanUpController();
			} catch (LifecycleException eCleanup) {
				LOGGER.error("Cleanup on error failed. App stays in state ERROR. ({})", eCleanup.getMessage(),
						eCleanup);
			}
		}
	}

	/**
	 * Computes the next lifecycle state to invoke automatically to reach the target state.
	 * 
	 * @param currentState
	 *            the current state
	 * @param targetState
	 *            the target state
	 * @return the next state to be invoked
	 */
	private static LifecycleState computeNextLifecycleState(LifecycleState currentState, LifecycleState targetState) {
		assert currentState != null : "currentState must not be null";
		assert targetState != null : "targetState must not be null";
		assert !currentState.equals(targetState) : "current state and target state should not be equal";

		// States are ordered UNINITIALIZED, INACTIVE, STARTED; the next step always goes through
		// INACTIVE. For example, UNINITIALIZED to STARTED yields INACTIVE, then STARTED.
		if (targetState.equals(LifecycleState.STARTED)) {
			return currentState.equals(LifecycleState.UNINITIALIZED) ? LifecycleState.INACTIVE : LifecycleState.STARTED;
		} else if (targetState.equals(LifecycleState.UNINITIALIZED)) {
			return currentState.equals(LifecycleState.STARTED) ? LifecycleState.INACTIVE : LifecycleState.UNINITIALIZED;
		}

		// Reached only when the target is INACTIVE, which is always one step from any other state.
		return LifecycleState.INACTIVE;
	}

	/**
	 * Invokes the state change. This method assumes to be invoked from current state to the next state.
	 * 
	 * @param currentState
	 *            the current state
	 * @param targetState
	 *            the new state
	 * @throws LifecycleChangeException
	 *             if the state change failed
	 */
	private void invokeStateChange(LifecycleState currentState, LifecycleState targetState)
			throws LifecycleChangeException {
		assert targetState != null : "targetState must not be null";
		assert !currentState.equals(targetState) : "current state and target state should not be equal";
		try {
			if (targetState.equals(LifecycleState.INACTIVE)) {
				if (currentState.equals(LifecycleState.STARTED)) {
					stop();
				} else {
					initialize();
				}
			} else if (targetState.equals(LifecycleState.STARTED)) {
				start();
			} else {
				cleanUp();
			}
		} catch (LifecycleException e) {
			throw new LifecycleChangeException(String.format(MESSAGE_ERROR_LIFECYCLE_CHANGE, targetState, app), e);
		}
	}

	/**
	 * Cleans up the encapsulated instance including its controller.
	 */
	private void cleanUp() {
		// The app is cleaned up before its controllers, the reverse of initialize.
		app.cleanUp();
		cleanUpController();
		notifyObserver();
	}

	/**
	 * Initializes the instance including its controller.
	 */
	private void initialize() {
		// Controllers are initialized before the app so they are ready when the app initializes.
		initializeController();
		app.initialize();
		notifyObserver();
	}

	/**
	 * Creates an {@link AppAPIProvider} instance with the given <code>appInstanceIdentifier</code>.
	 * 
	 * @param appInstanceIdentifier
	 *            the app instance identifier
	 */
	private IOLITEAPIProvider createAppAPIProvider(AppInstanceIdentifier appInstanceIdentifier) {
		notNull(appInstanceIdentifier, "identifier must not be null");
		return new AppAPIProvider(appInstanceIdentifier, createAppAPIResolver(), disposableScheduler);
	}

	/**
	 * Creates an {@link AppAPIResolver} instance.
	 * 
	 * @throws IllegalStateException
	 *             if the {@link SYRAZOPermissionServiceAccess} could not be obtained
	 */
	private AppAPIResolver createAppAPIResolver() {
		try {
			if (appAPIResolver == null) {
				SYRAZOPermissionServiceAccess permissionService = runtime
						.getServiceAccess(SYRAZOPermissionServiceAccess.class);
				// Created once and reused for every later provider of this entry.
				appAPIResolver = new AppAPIResolver(permissionService, componentManager);
			}
			return appAPIResolver;
		} catch (ServiceAccessNotFoundException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Initializes the controller of the instance. Only controller associated with the instance calling this method will
	 * be initialized.
	 */
	private void initializeController() {
		for (IOLITEAPIController<?> apiController : controller.values()) {
			apiController.initialize();
		}
	}

	/**
	 * Starts the instance including its controller and publishes the controller APIs on the bus.
	 */
	private void start() throws LifecycleChangeException {
		// Controllers start and publish before the app starts, so their APIs exist when the app
		// resolves them through the provider.
		startController();
		try {
			appAPIPublisher.publishController();
		} catch (SYRAZOBusException e) {
			throw new LifecycleChangeException(e.getMessage(), e);
		}
		// A new provider, with an empty API cache, is created on every start.
		app.start(createAppAPIProvider(instanceIdentifier));
		notifyObserver();
	}

	/**
	 * Stops the controller of the instance. Only controller associated with the instance calling this method will be
	 * stopped.
	 */
	private void stopController() {
		for (IOLITEAPIController<?> apiController : controller.values()) {
			if (apiController.isStarted()) {
				apiController.stop();
			}
		}
	}

	/**
	 * Starts the controller of the instance. Only controller associated with the instance calling this method will be
	 * started.
	 */
	private void startController() {
		for (Map.Entry<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> entry : controllerIDs.entrySet()) {
			// Each controller gets its own service accessor bound to its controller ID, not the
			// app's identifier.
			entry.getKey().start(new RuntimeServiceAccessor(componentManager, entry.getValue()));
		}
	}

	/**
	 * Clean ups the controller of the instance. Only controller associated with the instance calling this method will
	 * be cleaned up if their state is {@linkplain LifecycleState#INACTIVE}.
	 */
	private void cleanUpController() {
		for (IOLITEAPIController<?> apiController : controller.values()) {
			// Only INACTIVE controllers are cleaned, so a controller that failed to stop is left
			// as is.
			if (apiController.getLifecycleState().equals(LifecycleState.INACTIVE)) {
				apiController.cleanUp();
			}
		}
	}

	/**
	 * Stops the instance including its controller.
	 */
	private void stop() {
		// The app stops first, then its APIs are withdrawn from the bus and controllers stopped,
		// the reverse of start.
		app.stop();
		appAPIPublisher.unpublishController();
		stopController();
		// Disposed on every stop; a later getScheduler call relies on the LazyScheduler to supply
		// a working instance.
		disposableScheduler.dispose();
		notifyObserver();
	}

	/**
	 * Notifies all observers about lifecycle state change.
	 */
	private void notifyObserver() {
		for (ComponentStateChangeObserver<AppInstanceIdentifier> observer : stateObservers) {
			// Observers receive the state read from the app after the transition, not the
			// requested target.
			observer.notifyStateChanged(instanceIdentifier, app.getLifecycleState());
		}
	}

	/**
	 * Registers the given observer to this instance.
	 * 
	 * @param observer
	 *            the observer to be register
	 */
	public final void addObserver(ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
		notNull(observer, "observer must not be null");
		stateObservers.add(observer);
	}

	/**
	 * Removes the given observer from this instance.
	 * 
	 * @param observer
	 *            the observer to be removed
	 */
	public final void removeObserver(ComponentStateChangeObserver<AppInstanceIdentifier> observer) {
		notNull(observer, "observer must not be null");
		stateObservers.remove(observer);
	}

	/**
	 * Returns the controller instance of the specified class.
	 * 
	 * @param controllerClass
	 *            the class belonging to the controller
	 * @return the controller instance for the class
	 * @throws IOLITEAPINotResolvableException
	 *             if no controller for the specified class exist
	 */
	public final IOLITEAPIController<?> getController(Class<?> controllerClass) throws IOLITEAPINotResolvableException {
		notNull(controllerClass, "controllerClass must not be null");
		IOLITEAPIController<?> apiController = controller.get(controllerClass);
		if (apiController != null) {
			return apiController;
		}
		throw new IOLITEAPINotResolvableException(String.format(
				"Controller of class '%s' not registered for app '%s'", controllerClass, app));
	}

	/**
	 * Returns a map of controller and belonging controller instance identifiers. No controller can be added to this
	 * map. The corresponding controller ID can be received by the {@linkplain Map#get(Object)} method.
	 * 
	 * @return the unmodifiable map of all controller of that app
	 */
	public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getControllerIDs() {
		return Collections.unmodifiableMap(controllerIDs);
	}
}

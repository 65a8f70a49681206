package de.syrazo.runtime.registry;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.SYRAZORuntimeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The service registry maps a service access to a concrete runtime service.
 * Each runtime service is associated to a run level, which defines the order
 * in which the services are initialized, started, stopped and cleaned up.
 * 
 * All management commands like start or stop are applied to all services
 * which are registered.
 */
public class ServiceRegistry {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(ServiceRegistry.class);

	/**
	 * Each API class maps to exactly one service, but one service may serve several API classes.
	 */
	private final Map<Class<? extends IOLITEAPI>, SYRAZORuntimeService<?>> componentMap = new HashMap<>();
	/**
	 * Services registered under EmptyIOLITEAPI provide no access. They are kept only so they take
	 * part in the ordered lifecycle calls.
	 */
	private final Collection<SYRAZORuntimeService<?>> servicesWithoutAcesses = new HashSet<>();
	private final RunLevelComparator<SYRAZORuntimeService<?>> runLevelComparator = new RunLevelComparator<>();

	/**
	 * Lifecycle rules: register and unregister only before initialization, start only after
	 * initialization, clean up only after stopping.
	 */
	private boolean isInitialized = false;
	private boolean isStarted = false;

	/**
	 * Registers a component with the given identifier as key.
	 * 
	 * @param key
	 *            The identifier of the component. This is not the name!
	 * @param component
	 *            The component itself
	 * @param runLevel
	 *            The run level of the component (must not be negative)
	 */
	public final void registerComponent(Class<? extends IOLITEAPI> key,
			SYRAZORuntimeService<?> component, int runLevel) {

		Validate.notNull(key, "key must not be null");
		Validate.notNull(component, "component must not be null");

		if (this.isInitialized) {
			throw new IllegalStateException(
					"Unable to register component: already initialized");
		}

		if (runLevel < 0) {
			throw new IllegalArgumentException(
					"Passed run level is smaller than 0!");
		}

		// the run level is set first so that every registered component can
		// be sorted
		this.runLevelComparator.setRunLevel(component, runLevel);

		// This is an identity check on the Class object, so only the EmptyIOLITEAPI key itself
		// takes this branch.
		if (key == EmptyIOLITEAPI.class) {
			this.servicesWithoutAcesses.add(component);
			LOGGER.debug(
					"Registered service '{}'. Note: This service does not provide a service access.",
					component);
		} else {
			// On a duplicate key the map already holds the new component, and its run level stays
			// set, when the exception is thrown.
			SYRAZORuntimeService<?> formerMapping = this.componentMap.put(key,
					component);

			if (formerMapping != null) {
				String message = String.format(
						"Registration of API '%s' was already registered by service '%s'",
						key.getName(), formerMapping);
				throw new IllegalStateException(message);
			}
			LOGGER.debug(
					"Registered service '{}'. Service access is '{}'.",
					component, key.getName());
		}
	}

	/**
	 * Create a processing order on the run level.
	 * 
	 * @return The processing order sorted by the run level
	 */
	private List<SYRAZORuntimeService<?>> createProcessingOrder() {
		// The union removes duplicates, so a service registered under two API classes is called
		// once per phase. Its run level is the one from its last registration.
		List<SYRAZORuntimeService<?>> order = new ArrayList<>(union(
				this.componentMap.values(), this.servicesWithoutAcesses));
		// Lower run levels come first; equal levels follow HashSet iteration order.
		Collections.sort(order, this.runLevelComparator);

		return order;
	}

	/**
	 * Unregisters the service registered with the given key.
	 * 
	 * @param key
	 *            The key of the component whose service registration is to be
	 *            removed. Must not be {@code null}.
	 * 
	 */
	public final void unregisterComponent(Class<? extends IOLITEAPI> key) {
		Validate.notNull(key, "key must not be null");
		if (this.isInitialized) {
			throw new IllegalStateException(
					"Unable to unregister component: already initialized");
		}

		// An unknown key makes getComponent throw before anything is removed.
		SYRAZORuntimeService<?> component = this.getComponent(key);
		if (this.runLevelComparator.hasRunLevel(component)) {
			this.runLevelComparator.removeRunLevel(component);
		}

		this.componentMap.remove(key);

		LOGGER.debug("Unregistered component with key '{}'", key);
	}

	/**
	 * Determines if the key has a entry in the service registry
	 * 
	 * @param k
	 *            The class for which entry should be checked
	 */
	public final boolean containsKey(Class<? extends IOLITEAPI> k) {
		Validate.notNull(k, "k must not be null");

		return this.componentMap.containsKey(k);
	}

	/**
	 * Retrieves a runtime service from the service registry.
	 * 
	 * @param key
	 *            The class of the component to retrieve
	 * @return The runtime service with given key
	 */
	public final SYRAZORuntimeService<?> getComponent(
			Class<? extends IOLITEAPI> key) {
		Validate.notNull(key, "key must not be null");

		SYRAZORuntimeService<?> component = this.componentMap.get(key);

		if (component != null) {
			return component;
		} else {
			LOGGER.warn(
					"Key '{}' was requested but is unknown.", key);
			throw new IllegalArgumentException("Unknown key: " + key);
		}
	}

	/**
	 * Calls all registered runtime services in an order determined by their run
	 * level. Runtime services with lower numeric run levels are called first,
	 * runtime services with higher run levels are called later. If several
	 * runtime services have the same run level, the order in which they are
	 * called is undefined.
	 * 
	 * @throws InitializeFailedException
	 * 
	 */
	public final void initializeComponents() {
		// Initializing after start is an error, while a repeated initialization is a no-op.
		if (this.isStarted) {
			throw new IllegalStateException(
					"Components already started.");
		}

		if (this.isInitialized) {
			LOGGER.debug("Initialization aborted: components already initialized.");
			return;
		}

		// Only services whose initialize() succeeded are cleaned up if a later one fails.
		Set<SYRAZORuntimeService<?>> initializedServices = new HashSet<>();

		for (SYRAZORuntimeService<?> component : this.createProcessingOrder()) {
			long systemTime = System.currentTimeMillis();

			try {
				component.initialize();
				initializedServices.add(component);
			} catch (InitializeFailedException e) {
				LOGGER.error(
						"Initialization of component '{}' failed. Cleaning up services.",
						component.getServiceIdentifier());

				this.cleanUpComponentsOrdered(initializedServices);
				// The method declares no throws clause, so InitializeFailedException is unchecked.
				// isInitialized stays false.
				throw e;
			}

			LOGGER.trace("Initialized component {} in {} milliseconds.",
					component, System.currentTimeMillis() - systemTime);
		}

		LOGGER.debug("Components initialized.");
		this.isInitialized = true;
	}

	/**
	 * Calls all registered runtime services in an order determined by their run
	 * level. Runtime services with lower numeric run levels are called first,
	 * runtime services with higher run levels are called later. If several
	 * runtime services have the same run level, the order in which they are
	 * called is undefined.
	 * 
	 * @param componentManager
	 *            The component manager which is passed to the service runtime
	 * @throws StartFailedException
	 * 
	 */
	public final void startComponents(SYRAZOComponentManager componentManager) {
		Validate.notNull(componentManager, "componentManager must not be null");

		this.assertInitialized();

		if (this.isStarted) {
			LOGGER.debug("Starting aborted: components already started.");
			return;
		}
		
		Set<SYRAZORuntimeService<?>> startedServices = new HashSet<>();

		for (SYRAZORuntimeService<?> component : this.createProcessingOrder()) {
			long systemTime = System.currentTimeMillis();

			try {
				// Each service gets its own accessor bound to its service identifier.
				component
						.start(new RuntimeServiceAccessor(componentManager,
								component.getServiceIdentifier()));
				startedServices.add(component);
			} catch (Throwable e) {
				LOGGER.error("Start of service '{}' failed. Stopping.",
						component.getServiceIdentifier(), e);
				this.stopComponentsOrdered(startedServices);

				throw new StartFailedException("Failed to start service "
						+ component.getClass().getSimpleName(), e);
			}

			LOGGER.trace("Started component {} in {} milliseconds.",
					component, System.currentTimeMillis() - systemTime);
		}

		LOGGER.debug("Components started.");
		this.isStarted = true;
	}

	/**
	 * Calls all registered runtime services in an order determined by their run
	 * level. Runtime services with higher numeric run levels are called first,
	 * runtime services with lower run levels are called later. If several
	 * runtime services have the same run level, the order in which they are
	 * called is undefined.
	 * 
	 */
	public final void stopComponents() {
		this.assertInitialized();

		if (!this.isStarted) {
			LOGGER.debug("Stopping aborted: components not started.");
			return;
		}

		// Stop failures are only logged, so isStarted is reset even if some services failed to
		// stop.
		this.stopComponentsOrdered();

		LOGGER.debug("Components stopped.");
		this.isStarted = false;
	}

	/**
	 * Stops all components in order. Logs and swallows exceptions.
	 */
	private void stopComponentsOrdered() {
		this.stopComponentsOrdered(this.createProcessingOrder());
	}

	/**
	 * Stops the given components in order. Logs and swallows exceptions.
	 */
	private void stopComponentsOrdered(
			Collection<SYRAZORuntimeService<?>> services) {
		// retainAll keeps run-level order while filtering, and reversing puts higher levels first.
		// Example: levels 1, 2 and 3 where 3 fails to start, so 2 is stopped and then 1.
		List<SYRAZORuntimeService<?>> processingOrder = this
				.createProcessingOrder();
		processingOrder.retainAll(services);
		Collections.reverse(processingOrder);

		for (SYRAZORuntimeService<?> component : processingOrder) {
			try {
				component.stop();
				LOGGER.debug("Service '{}' stopped.",
						component.getServiceIdentifier());
			} catch (StopFailedException e) {
				LOGGER.error("Stopping of service '{}' failed: {}",
						component.getServiceIdentifier(), e.getMessage(), e);
			}
		}
	}

	/**
	 * Calls all registered runtime services in an order determined by their run
	 * level. Runtime services with higher numeric run levels are called first,
	 * runtime services with lower run levels are called later. If several
	 * runtime services have the same run level, the order in which they are
	 * called is undefined.
	 */
	public final void cleanUpComponents() {
		// Cleaning up while started is an error; when not initialized it is a no-op.
		if (this.isStarted) {
			throw new IllegalStateException("Not in state stopped.");
		}

		if (!this.isInitialized) {
			LOGGER.debug(
					"Clean up aborted: components not initialized.");
			return;
		}

		// Clean-up failures are only logged, so isInitialized is reset regardless.
		this.cleanUpComponentsOrdered();

		LOGGER.debug("Components cleaned up.");
		this.isInitialized = false;
	}

	/**
	 * Cleans up all components in order. Logs and swallows exceptions.
	 */
	private void cleanUpComponentsOrdered() {
		this.cleanUpComponentsOrdered(this.createProcessingOrder());
	}

	/**
	 * Cleans up the given components in order. Logs and swallows exceptions.
	 */
	private void cleanUpComponentsOrdered(
			Collection<SYRAZORuntimeService<?>> services) {
		// Same ordering as stopping: the given subset only, highest run level first.
		List<SYRAZORuntimeService<?>> processingOrder = this
				.createProcessingOrder();
		processingOrder.retainAll(services);
		Collections.reverse(processingOrder);

		for (SYRAZORuntimeService<?> component : processingOrder) {
			try {
				component.cleanUp();
			} catch (CleanUpFailedException e) {
				LOGGER.error("CleanUp of service '{}' failed: {}",
						component.getServiceIdentifier(), e.getMessage(), e);
			}
		}
	}

	private void assertInitialized() {
		if (!this.isInitialized) {
			throw new IllegalStateException("Not in state initialized.");
		}
	}

	private static <T> Set<T> union(Collection<? extends T> left,
			Collection<? extends T> right) {
		assert left != null : "left must not be null";
		assert right != null : "right must not be null";

		Set<T> union = new HashSet<>(left.size() + right.size());
		union.addAll(left);
		union.addAll(right);

		return union;
	}
}

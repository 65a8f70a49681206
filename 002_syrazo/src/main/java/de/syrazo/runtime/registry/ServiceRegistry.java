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
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to handle Components. The Components are initialized and started in order of their run level, and
 * stopped and cleaned up in reverse order.
 * 
 * Components MAY NOT be registered once the registry has been initialized.
 */
public class ServiceRegistry {
	/** {@link Logger}. */
	private static final Logger LOGGER = LoggerFactory.getLogger(ServiceRegistry.class);

	/** Referenced components by gtw api. */
	private final Map<Class<? extends IOLITEAPI>, SYRAZORuntimeService<?>> componentMap;

	/** Unreferenced components. */
	private final Collection<SYRAZORuntimeService<?>> servicesWithoutAcesses;

	/** Comparator to process the components by their run level. */
	private final RunLevelComparator<SYRAZORuntimeService<?>> runLevelComparator;

	/** {@code true} if components initialized. */
	private boolean isInitialized;

	/** {@code true} if components started. */
	private boolean isStarted;

	/**
	 * Creates a new {@link ServiceRegistry}.
	 */
	public ServiceRegistry() {
		// Keyed services go in the map and services with EmptyIOLITEAPI go in the set. Both
		// collections feed createProcessingOrder, and nothing outside this class sees them.
		componentMap = new HashMap<Class<? extends IOLITEAPI>, SYRAZORuntimeService<?>>();
		servicesWithoutAcesses = new HashSet<SYRAZORuntimeService<?>>();
		runLevelComparator = new RunLevelComparator<SYRAZORuntimeService<?>>();
		isInitialized = false;
		isStarted = false;
	}

	/**
	 * Returns a new set with the elements of both collections. An element found in both is kept
	 * once. For example, sizes 3 and 2 with one shared element give a set of 4. The initial
	 * capacity is only a sizing hint.
	 */
	private static <T> Set<T> union(final Collection<? extends T> left, final Collection<? extends T> right) {
		assert left != null : "left must not be null";
		assert right != null : "right must not be null";

		final Set<T> union = new HashSet<T>(left.size() + right.size());
		union.addAll(left);
		union.addAll(right);
		return union;
	}

	/**
	 * Cleans up the Components in reverse order and cleans data structures.
	 */
	public final void cleanUpComponents() {
		// Clean-up is only allowed in the stopped state, so services are never cleaned up while
		// they are running.
		if (isStarted) {
			throw new IllegalStateException("Not in state stopped.");
		}

		// Without a prior initialization there is nothing to clean up, so repeated calls do
		// nothing.
		if (!isInitialized) {
			LOGGER.debug("Clean up aborted: components not initialized.");
			return;
		}

		cleanUpComponentsOrdered(createProcessingOrder());

		LOGGER.debug("Components cleaned up.");

		// The flag is reset only after every clean-up has run. This opens registration and
		// unregistration again.
		isInitialized = false;
	}

	/**
	 * Returns {@code true} if the passed {@code IOLITEAPI} is registered.
	 *
	 * @param k
	 *            {@code IOLITEAPI} whose availability to check
	 * @return {@code true} if the passed {@code IOLITEAPI} is registered
	 */
	public final boolean containsKey(final Class<? extends IOLITEAPI> k) {
		Objects.requireNonNull(k, "k must not be null");

		return componentMap.containsKey(k);
	}

	/**
	 * Returns the {@link SYRAZORuntimeService} for the given api key.
	 * 
	 * @param key
	 *            The api key.
	 * @return The {@link SYRAZORuntimeService}.
	 */
	public final SYRAZORuntimeService<?> getComponent(final Class<? extends IOLITEAPI> key) {
		Objects.requireNonNull(key, "key must not be null");

		// A null lookup means the key is not registered, because registerComponent rejects null
		// components.
		final SYRAZORuntimeService<?> component = componentMap.get(key);
		if (component != null) {
			return component;
		}

		LOGGER.warn("Key '{}' was requested but is unknown.", key);

		throw new IllegalArgumentException("Unknown key: " + key);
	}

	/**
	 * Initializes the Components in order of their run level.
	 * 
	 * @throws IllegalStateException
	 *             Thrown if the {@link SYRAZORuntimeService} are already started.
	 * @throws InitializeFailedException
	 *             Thrown if a {@link SYRAZORuntimeService} failed to initialized. In this case, the
	 *             {@link SYRAZORuntimeService} will be cleaned up and this method call fails
	 *             {@see {@link #cleanUpComponentsOrdered(Collection)}}.
	 */
	public final void initializeComponents() {
		// Started services cannot be initialized again. A second call while already initialized is
		// only logged.
		if (isStarted) {
			throw new IllegalStateException("Components already started.");
		}

		if (isInitialized) {
			LOGGER.debug("Initialization aborted: components already initialized.");
			return;
		}

		final Set<SYRAZORuntimeService<?>> initializedServices = new HashSet<SYRAZORuntimeService<?>>();

		// Services are initialized in ascending run level, so each one runs after all services
		// with a lower level.
		for (final SYRAZORuntimeService<?> component : createProcessingOrder()) {
			final long systemTime = System.currentTimeMillis();
			try {
				component.initialize();
				initializedServices.add(component);
			} catch (InitializeFailedException e) {
				LOGGER.error("Initialization of component '{}' failed. Cleaning up services.",
						component.getServiceIdentifier());
				// On the first failure the services initialized so far are cleaned up in reverse
				// order. The original exception is then rethrown, and isInitialized stays false.
				cleanUpComponentsOrdered(initializedServices);
				throw e;
			}
			LOGGER.trace("Initialized component {} in {} milliseconds.", component,
					(System.currentTimeMillis() - systemTime));
		}

		LOGGER.debug("Components initialized.");

		isInitialized = true;
	}

	/**
	 * Registers a {@link SYRAZORuntimeService} for the passed {@code IOLITEAPI} key.
	 *
	 * <p>
	 * Please note: You can not register two {@link SYRAZORuntimeService} for the same key.
	 *
	 * @param key
	 *            Key to register.
	 * @param component
	 *            The {@link SYRAZORuntimeService}.
	 * @param runLevel
	 *            {@link SYRAZORuntimeService} run level. Must not be negative.
	 * @throws NullPointerException
	 *             Thrown if null was passed as {@code key} or {@code component}.
	 * @throws IllegalArgumentException
	 *             Thrown if the given {@code runLevel} is smaller than zero.
	 * @throws IllegalStateException
	 *             Thrown if the components were already initialized or the key is already registered.
	 */
	public final void registerComponent(
			final Class<? extends IOLITEAPI> key, final SYRAZORuntimeService<?> component, final int runLevel) {
		Objects.requireNonNull(key, "key must not be null");
		Objects.requireNonNull(component, "component must not be null");

		// Registration is refused while initialized. It is possible again after cleanUpComponents.
		if (isInitialized) {
			throw new IllegalStateException("Unable to register component: already initialized");
		}

		if (runLevel < 0) {
			throw new IllegalArgumentException("Passed run level is smaller than 0!");
		}

		// The run level is stored before the key is checked, so the comparator knows the component
		// even when registration then throws.
		runLevelComparator.setRunLevel(component, runLevel);

		// Services without an access cannot be looked up by key, but they still take part in
		// ordering and life cycle calls. Adding the same one twice has no effect.
		if (key == EmptyIOLITEAPI.class) {
			// This service does not provide a service access
			servicesWithoutAcesses.add(component);
			LOGGER.trace("Registered service '{}'. Note: This service does not provide a service access.", component);

			return;
		} else {
			// put replaces any earlier mapping before the exception below is thrown. After a
			// duplicate key, the map therefore holds the new component.
			final SYRAZORuntimeService<?> formerMapping = componentMap.put(key, component);
			if (formerMapping != null) {
				final String message = String.format("Registration of API '%s' was already registered by service '%s'",
						key.getName(), formerMapping);
				throw new IllegalStateException(message);
			}

			LOGGER.trace("Registered service '{}'. Service access is '{}'.", component, key.getName());
		}
	}

	/**
	 * Starts the {@link SYRAZORuntimeService} in order of their run level.
	 * 
	 * @throws NullPointerException
	 *             Thrown if {@code componentManager} is null.
	 * @throws IllegalStateException
	 *             Thrown if the {@link SYRAZORuntimeService} are not initialized.
	 * @throws StartFailedException
	 *             Thrown if a {@link SYRAZORuntimeService} failed to start. In this case, the components are
	 *             stopped.
	 */
	public final void startComponents(final SYRAZOComponentManager componentManager) {
		Objects.requireNonNull(componentManager, "componentManager must not be null");
		// Starting requires the initialized state and throws IllegalStateException otherwise.
		assertInitialized();

		if (isStarted) {
			LOGGER.debug("Stopping aborted: components already started.");
			return;
		}

		final Set<SYRAZORuntimeService<?>> startedServices = new HashSet<SYRAZORuntimeService<?>>();

		for (final SYRAZORuntimeService<?> component : createProcessingOrder()) {
			final long systemTime = System.currentTimeMillis();

			try {
				// Each service gets its own accessor, bound to its own identifier.
				component.start(new RuntimeServiceAccessor(componentManager, component.getServiceIdentifier()));
				startedServices.add(component);
			} catch (Throwable e) {
				LOGGER.error("Start of service '{}' failed. Stopping.", component.getServiceIdentifier(), e);
				stopComponentsOrdered(startedServices);
				throw new StartFailedException("Failed to start service " + component.getClass().getSimpleName(), e);
			}

			LOGGER.trace("Started component {} in {} milliseconds.", component,
					(System.currentTimeMillis() - systemTime));
		}

		LOGGER.debug("Components started.");

		isStarted = true;
	}

	/**
	 * Stops the Components in reverse order of their run level.
	 * 
	 * @throws IllegalStateException
	 *             Thrown if the {@link SYRAZORuntimeService} are not initialized.
	 */
	public final void stopComponents() {
		// Stopping also requires the initialized state. Stopping services that are not started is
		// only logged.
		assertInitialized();

		if (!isStarted) {
			LOGGER.debug("Stopping aborted: components not started.");
			return;
		}

		stopComponentsOrdered(createProcessingOrder());

		LOGGER.debug("Components stopped.");

		isStarted = false;
	}

	/**
	 * Unregisters {@link SYRAZORuntimeService} from the {@link ServiceRegistry}.
	 *
	 * @param key
	 *            API key to unregister.
	 * @throws IllegalArgumentException
	 *             Thrown if an unknown key was passed.
	 * @throws IllegalStateException
	 *             Thrown if a {@link SYRAZORuntimeService} was already initialized.
	 */
	public final void unregisterComponent(final Class<? extends IOLITEAPI> key) {
		Objects.requireNonNull(key, "key must not be null");

		if (isInitialized) {
			throw new IllegalStateException("Unable to unregister component: already initialized");
		}

		final SYRAZORuntimeService<?> component = getComponent(key);

		// The run level is only removed if one was stored for this component.
		if (runLevelComparator.hasRunLevel(component)) {
			runLevelComparator.removeRunLevel(component);
		}

		componentMap.remove(key);

		LOGGER.debug("Unregistered component with key '{}'", key);
	}

	/**
	 * Asserts the initialize-state.
	 * 
	 * @throws IllegalStateException
	 *             Thrown if the state isn't initialize.
	 */
	private void assertInitialized() {
		if (!isInitialized) {
			throw new IllegalStateException("Not in state initialized.");
		}
	}

	/**
	 * Cleaning up the given components in reverse order of their run level. Failures are logged.
	 */
	private void cleanUpComponentsOrdered(final Collection<SYRAZORuntimeService<?>> services) {
		// Reverse run level order tears down higher levels before the lower levels they were
		// started after.
		final List<SYRAZORuntimeService<?>> processingOrder = createProcessingOrder();
		processingOrder.retainAll(services);
		Collections.reverse(processingOrder);

		for (final SYRAZORuntimeService<?> component : processingOrder) {
			try {
				component.cleanUp();
			} catch (CleanUpFailedException e) {
				// A failure is logged and the loop goes on, so every service still gets its
				// cleanUp call.
				LOGGER.error("CleanUp of service '{}' failed: {}", component.getServiceIdentifier(), e.getMessage(), e);
			}
		}
	}

	/**
	 * Creates the order of component processing (sorted by run level).
	 * 
	 * @return Ordered component list.
	 */
	private List<SYRAZORuntimeService<?>> createProcessingOrder() {
		final List<SYRAZORuntimeService<?>> order = new ArrayList<SYRAZORuntimeService<?>>(
				union(componentMap.values(), servicesWithoutAcesses));
		// The list is built new on each call, so callers may reverse it in place. The order among
		// services comes from RunLevelComparator.
		Collections.sort(order, runLevelComparator);

		return order;
	}

	/**
	 * Stopping the given components in reverse order of their run level. Failures are logged.
	 */
	private void stopComponentsOrdered(final Collection<SYRAZORuntimeService<?>> services) {
		final List<SYRAZORuntimeService<?>> processingOrder = createProcessingOrder();
		processingOrder.retainAll(services);
		Collections.reverse(processingOrder);

		for (final SYRAZORuntimeService<?> component : processingOrder) {
			try {
				// A failing stop is logged and does not keep the remaining services from being
				// stopped.
				component.stop();
				LOGGER.debug("Service '{}' stopped.", component.getServiceIdentifier());
			} catch (StopFailedException e) {
				LOGGER.error(
						"Stopping of service '{}' failed: {}", component.getServiceIdentifier(), e.getMessage(), e);
			}
		}
	}
}

package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerFactory {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ControllerFactory.class);
	/**
	 * Keyed by the fully qualified API class name, so apps can ask for controllers by name; a
	 * second factory for the same API replaces the first.
	 */
	private final Map<String, IOLITEAPIControllerFactory<?>> apiControllerFactoryMap;
	
	/**
	 * Default constructor.
	 */
	public ControllerFactory() {
		this.apiControllerFactoryMap = new HashMap<>();
	}
	
	/**
	 * Registers a factory to create {@link IOLITEAPIController}s. 
	 * 
	 * @param factory the factory to register.
	 */
	public final void registerAppAPIControllerFactory(final IOLITEAPIControllerFactory<? extends IOLITEAPI> factory) {
		Validate.notNull(factory, "factory must not be null");
		
		// The factory's own API class sets the key, so name lookups match Class#getName() of that
		// class.
		Class<? extends IOLITEAPI> apiClass = factory.getAPIClass();
		Validate.notNull(apiClass, "apiClass must not be null");
		
		this.apiControllerFactoryMap.put(apiClass.getName(), factory);
		LOGGER.debug("Registered new IOLITEAPIControllerFactory for class '{}'", apiClass.getSimpleName());
	}

	/**
	 * Creates a collection of {@link IOLITEAPIController}s for an app identified by a given {@link AppInstanceIdentifier}.
	 * The classes to create controllers for are denoted by their (fully qualified) name, i.e., {@link Class#getName()}.
	 * 
	 * @param instance the identifier of the app.
	 * @param apiInterfaces the name(s) of the classes to create app API controllers for.
	 * @return a {@link Map} of API controllers.
	 * @throws IOLITEAPINotResolvableException if an API could not be resolved.
	 */
	public final Map<Class<?>, IOLITEAPIController<?>> 
	createAppAPIController(final AppInstanceIdentifier instance, final Collection<String> apiInterfaces) 
	throws IOLITEAPINotResolvableException {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(apiInterfaces, "apiInterfaces must not be null");
		
		// The result is keyed by each factory's API class, not by the requested name; duplicate
		// names in the input collapse into one controller.
		Map<Class<?>, IOLITEAPIController<?>> controllerMap = new HashMap<Class<?>, IOLITEAPIController<?>>(apiInterfaces.size());
		for (String controllerClass : apiInterfaces) {
			// A single name that cannot be resolved aborts the whole call, and controllers already
			// created for earlier names are discarded.
			IOLITEAPIControllerFactory<? extends IOLITEAPI> controllerFactory = this.getAppAPIControllerFactory(controllerClass);
			IOLITEAPIController<? extends IOLITEAPI> apiController = controllerFactory.create(instance);
			controllerMap.put(controllerFactory.getAPIClass(), apiController);
		}
		return controllerMap;
	}
	
	private <T extends IOLITEAPI> IOLITEAPIControllerFactory<T> getAppAPIControllerFactory(
			final String apiClass) throws IOLITEAPINotResolvableException {
		assert apiClass != null : "apiClass must not be null";
		
		IOLITEAPIControllerFactory<?> component = this.apiControllerFactoryMap.get(apiClass);
		if (component == null) {
			throw new IOLITEAPINotResolvableException("Unable to resolve API " + apiClass);
		} else {
			LOGGER.debug("Resolved IOLITEAPIControllerFactory for apiClass '{}'", apiClass);
		}
		// This is an unchecked cast; the type parameter is not checked at runtime, so callers must
		// not rely on T beyond IOLITEAPI.
		return (IOLITEAPIControllerFactory<T>) component;
	}
	
	/**
	 * @return all available {@link IOLITEAPI} classes.
	 */
	public final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {
		// Returns a new set on every call, so changing it does not affect the registered
		// factories.
		Set<Class<? extends IOLITEAPI>> availableAPIs = new HashSet<Class<? extends IOLITEAPI>>();
		for (IOLITEAPIControllerFactory<?> controllerFactory: this.apiControllerFactoryMap.values()) {
			availableAPIs.add(controllerFactory.getAPIClass());
		}
		return availableAPIs;
	}
}

/*
 * Resolves API objects for an app instance by pairing a permission service with a controller
 * factory resolver. getAvailableAPIsFor takes every API the factory resolver offers and keeps
 * those that isAccessPermitted allows. isAccessPermitted asks the permission service and turns an
 * unknown app instance into a plain denial. getAPI repeats the permission check itself before
 * asking the factory resolver for the API object. Both collaborators are final and set once in the
 * constructor, so the class keeps no changing state between calls.
 */
package de.syrazo.runtime.provider;

import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIControllerFactoryResolver;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.UnknownEntityException;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class can be used to resolve app APIs.
 */
public class AppAPIResolver implements SYRAZOAppAPIResolver {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(AppAPIResolver.class);

	/**
	 * Supplies both the candidate API classes and the API objects themselves; this class never
	 * builds an API and only filters or gates access to it.
	 */
	private final SYRAZOAppAPIControllerFactoryResolver controllerFactoryResolver;
	private final SYRAZOPermissionServiceAccess runtimePermissionService;

	/**
	 * Constructor.
	 * 
	 * @param permissionService
	 *            permission service of the runtime
	 *            {@link de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess}
	 * @param factoryResolver
	 *            the {@link SYRAZOAppAPIControllerFactoryResolver}
	 */
	public AppAPIResolver(SYRAZOPermissionServiceAccess permissionService,
			SYRAZOAppAPIControllerFactoryResolver factoryResolver) {
		this.runtimePermissionService = notNull(permissionService,
				"permissionService must not be null");
		this.controllerFactoryResolver = notNull(factoryResolver,
				"factoryResolver must not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver#getAvailableAPIsFor(de.syrazo.runtime.identifier.AppInstanceIdentifier)
	 */
	@Override
	public final Set<Class<? extends IOLITEAPI>> getAvailableAPIsFor(
			AppInstanceIdentifier appInstance) {
		notNull(appInstance, "appInstance must not be null");
		// A new HashSet is built on each call, so an empty candidate list or no granted permission
		// yields an empty set rather than null.
		Set<Class<? extends IOLITEAPI>> availableAPIs = new HashSet<Class<? extends IOLITEAPI>>();
		for (Class<? extends IOLITEAPI> api : controllerFactoryResolver
				.getAvailableAPIs()) {
			// For an app instance the permission service does not know, every candidate logs its
			// own warning and is skipped, so the result is empty.
			if (isAccessPermitted(appInstance, api)) {
				availableAPIs.add(api);
			}
		}
		LOGGER.debug("Available AppAPIs for AppInstance '{}' are: {}",
				appInstance, availableAPIs);
		return availableAPIs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver#isAccessPermitted(de.syrazo.runtime.identifier.AppInstanceIdentifier,
	 * java.lang.Class)
	 */
	@Override
	public final boolean isAccessPermitted(AppInstanceIdentifier appInstance,
			Class<? extends IOLITEAPI> api) {
		notNull(appInstance, "appInstance must not be null");
		notNull(api, "api must not be null");
		try {
			// May throw UnknownEntityException instead of returning false; the catch below maps
			// that case to false.
			boolean hasPermission = runtimePermissionService.hasPermission(
					appInstance, api);
			LOGGER.debug("Access for AppInstance '{}' to api of class '{}' is {}",
					appInstance, api.getSimpleName(), hasPermission ? "granted"
							: "denied");
			return hasPermission;
		} catch (UnknownEntityException e) {
			// an unknown app instance is treated as having no access
			LOGGER.warn(e.getMessage(), e);
			return false;
		}
        }

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver#getAPI(de.syrazo.runtime.identifier.AppInstanceIdentifier,
	 * java.lang.Class)
	 */
	@Override
	public final synchronized <T extends IOLITEAPI> T getAPI(
			AppInstanceIdentifier appInstance, Class<T> apiClass)
			throws IOLITEAPINotResolvableException {
		notNull(appInstance, "appInstance must not be null");
		notNull(apiClass, "apiClass must not be null");
		try{
			// Unlike isAccessPermitted, an unknown instance is not a quiet denial here: it becomes
			// IOLITEAPINotResolvableException, while a known but denied instance gets the
			// unchecked SecurityException.
			if(!runtimePermissionService.hasPermission(appInstance, apiClass)){
				throw new SecurityException("App does not have the permission to access " + apiClass.getSimpleName());
			}
		}
		catch(UnknownEntityException e){
			throw new IOLITEAPINotResolvableException("AppInstance not known to the permission service: " + appInstance, e);
		}
		// Reached only once permission is granted; the object is returned as the factory resolver
		// gives it, with no caching in this class.
		T api = controllerFactoryResolver.getAPI(appInstance, apiClass);
		LOGGER.debug("Resolved AppAPI '{}' for app '{}'",
				apiClass.getSimpleName(), appInstance);
		return api;
	}
}

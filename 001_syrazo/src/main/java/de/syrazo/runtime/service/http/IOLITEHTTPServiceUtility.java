package de.syrazo.runtime.service.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;

import java.net.URI;
import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * Offers some HTTP services capability utility.
 */
public class IOLITEHTTPServiceUtility {
	
	/**
	 * Registers static resources to handle them exactly as other handlers.
	 * 
	 * @param resourcesMap
	 *            a Map with URI keys and StaticResources.PathHandlerPair values, each holding the mapping relative to the rootPath of the
	 *            runtime and the handler to be called.
	 * @param httpServiceAccess
	 *            the HTTPService access for which these resources are to be registered.
	 * @param callerIDs
	 *            the caller entity identification for registration.
	 * @throws IOLITEHTTPServiceException
	 *             if a handler could not be registered.
	 */
	public static void registerHandlers(final Map<URI, StaticResources.PathHandlerPair> resourcesMap, final IOLITEHTTPServiceAccess httpServiceAccess, final EntityIdentifier... callerIDs) throws IOLITEHTTPServiceException {
		
		// Null arguments fail before anything is registered.
		Validate.notNull(resourcesMap, "resourcesMap");
		Validate.notNull(httpServiceAccess, "httpServiceAccess");
		
		// callerIDs is passed straight to the access, so an empty or null array fails at the first
		// entry.
		for (Map.Entry<URI, StaticResources.PathHandlerPair> staticResource : resourcesMap.entrySet()) {
			// The map key is never used; registration relies only on the path and handler of each
			// pair.
			StaticResources.PathHandlerPair resourceHandlerPair = staticResource.getValue();
			IOLITEHTTPRequestHandler handler = resourceHandlerPair.getHandler();
			String relativePath = resourceHandlerPair.getPath();
			
			// A failure stops the loop; pairs registered earlier stay registered, and the order
			// follows the map's iteration order.
			httpServiceAccess.registerHandler(handler, relativePath, callerIDs);
		}
	}
	
	/**
	 * Unregisters static resources previously registered by registerHandlers.
	 * 
	 * @param resourcesMap
	 *            a Map with URI keys and StaticResources.PathHandlerPair values, each holding the mapping relative to the rootPath of the
	 *            runtime and the handler to be called.
	 * @param httpServiceAccess
	 *            the HTTPService access for which these resources were registered.
	 * @throws IOLITEHTTPServiceException
	 *             if something goes wrong.
	 */
	public static void unregisterHandlers(final Map<URI, StaticResources.PathHandlerPair> resourcesMap, final IOLITEHTTPServiceAccess httpServiceAccess) throws IOLITEHTTPServiceException {
		
		Validate.notNull(resourcesMap, "resourcesMap");
		Validate.notNull(httpServiceAccess, "httpServiceAccess");
		
		for (Map.Entry<URI, StaticResources.PathHandlerPair> staticResource : resourcesMap.entrySet()) {
			// Removal is by handler and not by path, so every mapping of that handler for the
			// calling entity is removed.
			httpServiceAccess.unregisterHandler(staticResource.getValue().getHandler());
		}
	}
}

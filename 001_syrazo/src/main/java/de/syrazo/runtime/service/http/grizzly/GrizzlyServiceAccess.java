/*
 * Keeps one component's HTTP request handlers and WebSocket applications, and decides which
 * handler answers a request. Request handlers live in two concurrent maps keyed by relative path:
 * one holds caller-specific handlers per caller entity, the other holds public handlers. Lookups
 * fall back from a caller-specific handler to the public handler and then to a default handler.
 * Registration arrives through hooks that override the abstract base class. Session-token and
 * caller-entity calls go straight to the shared HTTP service. WebSocket applications are
 * registered with Grizzly's WebSocketEngine under the root path, and disposal unregisters
 * everything before reporting back to the service.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.http.AbstractIOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccessException;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.websockets.WebSocketEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GrizzlyServiceAccess extends AbstractIOLITEHTTPServiceAccess {
	private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyServiceAccess.class);
	
	/**
	 * Shared service that issues session tokens, builds URIs, stores the root path and supplies
	 * the fallback default handler.
	 */
	private final GrizzlyHTTPService httpService;
	/**
	 * Relative path -> handler
	 */
	private final Map<String, IOLITEHTTPRequestHandler> pathToPublicHandlerMap =
		new ConcurrentHashMap<String, IOLITEHTTPRequestHandler>();
	/**
	 * Relative path -> caller-to-handler map
	 */
	private final Map<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> pathToCallerIDtoHandlerMap =
		new ConcurrentHashMap<>();
	/**
	 * Relative path -> websocket application
	 */
	private final Map<String, GrizzlyWebSocketApplication> relativePathToWebSocketApplication =
		new ConcurrentHashMap<String, GrizzlyWebSocketApplication>();
	/**
	 * Default handler for this access object only; while it is null, getDefaultHandler asks the
	 * service for its default instead.
	 */
	private IOLITEHTTPRequestHandler defaultHandler = null;
	/**
	 * Root path that WebSocket applications are registered under; it stays null until
	 * setRootPathHook succeeds, and registerWebSocketApplicationHook refuses to run while it is
	 * null.
	 */
	private String rootPath = null;
	
	/**
	 * 
	 * @param service
	 * @param componentID Identifier of the client this IOLITEHTTPServiceAccess object is intended for
	 */
	public GrizzlyServiceAccess(GrizzlyHTTPService service, ComponentIdentifier componentID) {
		// The base class keeps componentID as componentIdentifier, which every URI lookup and log
		// message below uses.
		super(componentID);
		Validate.notNull(service, "service must be not null");
		
		this.httpService = service;
	}
	
	@Override
	public void deleteSessionToken(String sessionToken) throws NoSuchSessionTokenException {
		assertNotDisposed();
		// Tokens are held by the shared service, so deleting or creating one here affects the same
		// token store every access object uses.
		httpService.deleteSessionToken(sessionToken);
	}
	
	@Override
	public String generateSessionToken(EntityIdentifier callerEntityID, long expiryTimeout) throws SessionTokenGenerationException {
		assertNotDisposed();
		return httpService.createSessionToken(callerEntityID, expiryTimeout);
	}
	
	@Override
	public URI getBaseURI() {
		try {
			// An empty submapping yields the component's base URI, and the checked
			// URISyntaxException becomes unchecked because this method declares none.
			return httpService.getURI(componentIdentifier, "");
		} catch (URISyntaxException e) {
			throw new IllegalStateException("Malformed base URL");
		}
	}
	
	@Override
	public void removeCallerEntity(EntityIdentifier callerEntity) {
		assertNotDisposed();
		httpService.removeCallerEntity(callerEntity);
	}
	
	@Override
	public void setDefaultRequestHandler(IOLITEHTTPRequestHandler handler) {
		// A handler set here answers any path that has no public handler; setting null restores
		// the service default.
		this.defaultHandler = handler;
	}
	
	@Override
	public void shutdownServiceAccess() {
		dispose();
	}
	
	@Override
	public void unregisterAllRequestHandlers() {
		// Caller-specific handlers are told their caller ID and public handlers get null as the
		// caller, the same convention every other removal uses. Each map is cleared only after all
		// its handlers have been notified.
		for (Map.Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> submappingEntry : pathToCallerIDtoHandlerMap.entrySet()) {
			String submapping = submappingEntry.getKey();
			Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = submappingEntry.getValue();
			for (Map.Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
				EntityIdentifier callerID = handlerEntry.getKey();
				IOLITEHTTPRequestHandler handler = handlerEntry.getValue();
				assert handler != null : "Null handler got in the map";
				handler.handlerRemoved(submapping, callerID);
			}
		}
		pathToCallerIDtoHandlerMap.clear();

		for (Map.Entry<String, IOLITEHTTPRequestHandler> publicHandlerEntry : pathToPublicHandlerMap.entrySet()) {
			String submapping = publicHandlerEntry.getKey();
			IOLITEHTTPRequestHandler handler = publicHandlerEntry.getValue();
			assert handler != null : "Null handler got in the map";
			handler.handlerRemoved(submapping, null);
		}
		pathToPublicHandlerMap.clear();
	}

	@Override
	public void unregisterAllWebSocketApplications() {
		// Each path's GrizzlyWebSocketApplication empties itself, while
		// relativePathToWebSocketApplication keeps its entries and engine registrations.
		for (GrizzlyWebSocketApplication grizzlyWebSocketApp : relativePathToWebSocketApplication.values()) {
			grizzlyWebSocketApp.removeAllWebSocketApplications();
		}
	}
	
	@Override
	public void unregisterCallerEntityID(String relativeMapping, EntityIdentifier entityID) {
		Validate.notNull(relativeMapping, "relativeMapping must be not null");
		Validate.notNull(entityID, "entityID must be not null");
		assertNotDisposed();
		
		// The mapping is used as given, so it must already be in adjusted form;
		// registerHandlerHook and removeAllHandlersForCaller both pass map keys.
		Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = pathToCallerIDtoHandlerMap.get(relativeMapping);
		if (callerIDtoHandler == null) {
			LOGGER.warn("Component {} tried to unregister non-existent submapping {}", componentIdentifier, relativeMapping);
			return;
		}
		
		IOLITEHTTPRequestHandler handler = callerIDtoHandler.get(entityID);
		if (handler == null) {
			LOGGER.warn("Component {} tried to unregister non-existent caller ID {} for submapping {}",
					componentIdentifier,
					entityID,
					relativeMapping);
			return;
		}
		// The handler is notified before it leaves the map. The inner map for the path stays even
		// when empty, and unregisterMapping treats an empty inner map like a missing one.
		handler.handlerRemoved(relativeMapping, entityID);
		callerIDtoHandler.remove(entityID);
	}
	
	@Override
	public synchronized void unregisterHandler(IOLITEHTTPRequestHandler handler) {
		Validate.notNull(handler, "handler must be not null");
		assertNotDisposed();
		
		// Removals from both maps are counted only so that a handler registered nowhere produces a
		// warning.
		int totalRemoved = 0;
		
		for (Map.Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> submappingEntry : pathToCallerIDtoHandlerMap.entrySet()) {
			String submapping = submappingEntry.getKey();
			Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = submappingEntry.getValue();
			// Matching caller IDs are gathered during the scan and removed in a second pass after
			// it.
			Set<EntityIdentifier> callerIDsToRemove = new HashSet<EntityIdentifier>();
			for (Map.Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
				// Comparison is by identity, so an equal but distinct instance does not match. One
				// handler registered for three callers on a path gives three handlerRemoved calls
				// and adds 3 to totalRemoved.
				if (handlerEntry.getValue() == handler) {
					EntityIdentifier callerID = handlerEntry.getKey();
					callerIDsToRemove.add(callerID);
					handler.handlerRemoved(
							submapping,
							callerID);
				}
			}
			totalRemoved += callerIDsToRemove.size();

			for (EntityIdentifier callerID : callerIDsToRemove) {
				callerIDtoHandler.remove(callerID);
			}
		}

		// Public paths are handled the same way: every path mapped to this instance is notified
		// with a null caller and then dropped.
		Set<String> mappingsToRemove = new HashSet<String>();
		for (Map.Entry<String, IOLITEHTTPRequestHandler> publicHandlerEntry : pathToPublicHandlerMap.entrySet()) {
			String submapping = publicHandlerEntry.getKey();
			if (publicHandlerEntry.getValue() == handler) {
				handler.handlerRemoved(submapping, null);
				mappingsToRemove.add(submapping);
			}
		}
		totalRemoved += mappingsToRemove.size();
		for (String mapping : mappingsToRemove) {
			pathToPublicHandlerMap.remove(mapping);
		}
		
		boolean handlerNotFound = totalRemoved == 0;
		if (handlerNotFound) {
			LOGGER.warn("Component {} tried to unregister unknown handler", componentIdentifier);
		}
	}
	
	@Override
	public synchronized void unregisterMapping(String submapping) {
		Validate.notNull(submapping, "submapping must be not null");
		assertNotDisposed();
		
		// The submapping is looked up as given, so it must match the adjusted form used as a key
		// when registering.
		Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = pathToCallerIDtoHandlerMap.get(submapping);
		// A path with no caller-specific handlers only has its public handler, if any, dropped.
		if (callerIDtoHandler == null || callerIDtoHandler.size() == 0) {
			if (!pathToPublicHandlerMap.containsKey(submapping)) {
				LOGGER.warn("Component {} tried to unregister non-existent submapping {}", componentIdentifier, submapping);
			}
			pathToCallerIDtoHandlerMap.remove(submapping);
			unregisterPublicHandler(submapping);
			return;
		}
		
		// Every caller-specific handler on the path is notified before the whole inner map is
		// dropped. The public handler on the same path is then removed too, so a path holding both
		// kinds loses both.
		for (Map.Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
			EntityIdentifier callerID = handlerEntry.getKey();
			IOLITEHTTPRequestHandler handler = handlerEntry.getValue();
			assert handler != null : "Null handler got in the map";
			handler.handlerRemoved(submapping, callerID);
		}
		pathToCallerIDtoHandlerMap.remove(submapping);
		
		unregisterPublicHandler(submapping);
	}

	@Override
	public synchronized void unregisterWebSocketApplication(SYRAZOWebSocketApplication webSocketApplication) {
		Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
		assertNotDisposed();
		
		int totalRemoved = 0;
		// Each path's application reports how many registrations of this instance it dropped; a
		// sum of 0 means it was found nowhere.
		for (GrizzlyWebSocketApplication grizzlyWebSocketApp : relativePathToWebSocketApplication.values()) {
			totalRemoved += grizzlyWebSocketApp.removeWebSocketApplication(webSocketApplication);
		}
		
		boolean appNotFound = totalRemoved == 0;
		if (appNotFound) {
			LOGGER.warn("Component {} tried to unregister unknown web socket application", componentIdentifier);
		}
	}

	@Override
	public void unregisterWebSocketApplicationByCallerEntityID(String relativeMapping,
			EntityIdentifier callerEntityID) {
		// The lookup uses the mapping unadjusted, the same form that
		// getOrCreateWebSocketApplicationForRelativeMapping uses as its key.
		GrizzlyWebSocketApplication grizzlyWebSocketApp = relativePathToWebSocketApplication.get(relativeMapping);
		if (grizzlyWebSocketApp == null) {
			LOGGER.warn("Component {} tried to unregister web socket application on unknown submapping: {}",
					componentIdentifier,
					relativeMapping);
			return;
		}
		
		// This overload removes by caller ID and reports only whether anything went, unlike the
		// count-returning overload used in unregisterWebSocketApplication.
		boolean anythingRemoved = grizzlyWebSocketApp.removeWebSocketApplication(callerEntityID);
		if (!anythingRemoved) {
			LOGGER.warn("Component {} tried to unregister web socket application on submapping {} for unknown caller ID: {}",
					componentIdentifier,
					relativeMapping,
					callerEntityID.value);
		}
	}
	

	@Override
	protected void disposeHook() {
		// The finally block makes sure the service learns of the disposal even if a handlerRemoved
		// callback throws.
		try {
			unregisterAllRequestHandlers();
			unregisterAllWebSocketApplications();
		} finally {
			httpService.serviceAccessDisposedHook(componentIdentifier);
		}
	}
	
	@Override
	protected URI registerHandlerHook(IOLITEHTTPRequestHandler handler, String relativeMapping, EntityIdentifier entityID) throws IOLITEHTTPServiceAccessException {
		// Both handler maps are keyed by the adjusted path, so getHandler and the unregister
		// methods only find entries when given that same form.
		String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);
		
		// The inner map is concurrent as well, and putIfAbsent keeps a map created by a concurrent
		// registration on the same path.
		if (!pathToCallerIDtoHandlerMap.containsKey(adjustedSubmapping)) {
			pathToCallerIDtoHandlerMap.putIfAbsent(adjustedSubmapping, new ConcurrentHashMap<EntityIdentifier, IOLITEHTTPRequestHandler>());
		}
		Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = pathToCallerIDtoHandlerMap.get(adjustedSubmapping);
		// An earlier handler for the same caller on this path is unregistered first, so it
		// receives handlerRemoved before put replaces it.
		if (callerIDtoHandler.containsKey(entityID)) {
			unregisterCallerEntityID(adjustedSubmapping, entityID);
		}
		callerIDtoHandler.put(entityID, handler);
		
		try {
			return httpService.getURI(componentIdentifier, adjustedSubmapping);
		} catch (URISyntaxException e) {
			throw new IOLITEHTTPServiceAccessException(e);
		}
	}

	@Override
	protected URI registerPublicHandlerHook(IOLITEHTTPRequestHandler handler, String relativeMapping) throws IOLITEHTTPServiceException {
		String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);
		// The replaced handler is notified with a null caller, as for every public removal.
		if (pathToPublicHandlerMap.containsKey(adjustedSubmapping)) {
			// Removes the previous handler and notifies it of its removal
			unregisterPublicHandler(adjustedSubmapping);
		}
				
		pathToPublicHandlerMap.put(adjustedSubmapping, handler);
		try {
			return httpService.getURI(componentIdentifier, adjustedSubmapping);
		} catch (URISyntaxException e) {
			throw new IOLITEHTTPServiceAccessException(e);
		}
	}
	
	@Override
	protected URI registerWebSocketApplicationHook(SYRAZOWebSocketApplication webSocketApplication,
			String relativeMapping, EntityIdentifier callerID) throws IOLITEHTTPServiceException {
		Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
		Validate.notNull(relativeMapping, "relativeMapping must be not null");
		Validate.notNull(callerID, "callerID must be not null");
		assertNotDisposed();

		String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);
		
		// This check runs after the path is adjusted but before anything is registered, so a
		// missing root path leaves both maps and the engine unchanged.
		if (rootPath == null) {
			throw new IllegalStateException("Root path not set");
		}

		// The WebSocket map is keyed by the unadjusted relativeMapping, while the returned URI is
		// built from adjustedSubmapping.
		GrizzlyWebSocketApplication webSocketApp = getOrCreateWebSocketApplicationForRelativeMapping(relativeMapping);
		webSocketApp.addWebSocketApplication(webSocketApplication, callerID);
		
		try {
			return httpService.getURI(componentIdentifier, adjustedSubmapping);
		} catch (URISyntaxException e) {
			throw new IOLITEHTTPServiceAccessException(e);
		}
	}
	
	@Override
	protected void setRootPathHook(String path) throws IOLITEHTTPServiceException {
		assertNotDisposed();
		
		// Setting the current root again is a no-op and avoids re-registering every application. A
		// null path throws NullPointerException here.
		if (path.equals(rootPath)) {
			return;
		}
		
		try {
			// The service is updated first; if it rejects the path with IllegalArgumentException,
			// rootPath and the engine registrations stay as they were and the exception is
			// wrapped.
			httpService.setRootPath(componentIdentifier, path);			
			
			// Applications are removed from the engine under the old root and re-registered under
			// the new one only after rootPath changes. For root "home" and key "ws", the call
			// becomes register("/home", "/ws", app).
			for (GrizzlyWebSocketApplication webSocketApp : relativePathToWebSocketApplication.values()) {
				WebSocketEngine.getEngine().unregister(webSocketApp);
			}

			rootPath = path;

			for (Map.Entry<String, GrizzlyWebSocketApplication> webSocketAppMapEntry : relativePathToWebSocketApplication.entrySet()) {
				String key = webSocketAppMapEntry.getKey();
				WebSocketEngine.getEngine().register("/" + rootPath, key.startsWith("/") ? key : "/" + key, webSocketAppMapEntry.getValue());
			}
		} catch (IllegalArgumentException e) {
			throw new IOLITEHTTPServiceAccessException(e);
		}
	}
	
	/**
	 * Package-private accessor that lets the service identify which component this access object
	 * serves.
	 */
	ComponentIdentifier getClientIdentifier() {
		return componentIdentifier;
	}
	
	/**
	 * Resolution order for caller C on path "p": C's handler in the inner map for "p", then the
	 * public handler for "p", then this object's default, then the service default. A null
	 * callerID skips the first step.
	 */
	IOLITEHTTPRequestHandler getHandler(String submapping, EntityIdentifier callerID) {
		Validate.notNull(submapping, "submapping must be not null");
		
		if (callerID == null) {
			return getPublicOrDefaultHandler(submapping);
		} else {
			Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = pathToCallerIDtoHandlerMap.get(submapping);
			if (callerIDtoHandler == null) {
				return getPublicOrDefaultHandler(submapping);
			}
			IOLITEHTTPRequestHandler properHandler = callerIDtoHandler.get(callerID);
			if (properHandler == null) {
				return getPublicOrDefaultHandler(submapping);
			}
			return properHandler;
		}
	}

	void removeAllHandlersForCaller(EntityIdentifier callerEntity) {
		Validate.notNull(callerEntity, "callerEntity must be not null");
		
		// Paths are collected first and unregistered afterwards. Each unregisterCallerEntityID
		// call notifies the handler and leaves the inner map in place.
		Set<String> subPathToRemove = new HashSet<String>();

		for (Map.Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> entry : pathToCallerIDtoHandlerMap.entrySet()) {
			String path = entry.getKey();
			Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandlerMap = entry.getValue();
			assert callerIDtoHandlerMap != null : "Null callerID-to-handler map for path " + path;
			if (callerIDtoHandlerMap.containsKey(callerEntity)) {
				subPathToRemove.add(path);
			}
		}
		for (String path : subPathToRemove) {
			unregisterCallerEntityID(path, callerEntity);
		}
	}
	
	private IOLITEHTTPRequestHandler getDefaultHandler() {
		// A default set on this access object takes precedence over the service-wide default.
		if (defaultHandler != null) {
			return defaultHandler;
		} else {
			return httpService.getDefaultHandler();
		}
	}
	
	private GrizzlyWebSocketApplication getOrCreateWebSocketApplicationForRelativeMapping(String relativeMapping) {
		assert relativeMapping != null : "relativeMapping must be not null";
		
		// One GrizzlyWebSocketApplication is created per relative mapping and registered with the
		// engine only when it is created; later calls reuse it.
		boolean noWebSocketAppForThisRelativeMapping = !relativePathToWebSocketApplication.containsKey(relativeMapping);
		if (noWebSocketAppForThisRelativeMapping) {
			GrizzlyWebSocketApplication wsa = new GrizzlyWebSocketApplication(relativeMapping, this, httpService);

			String fixedRelativeMapping = relativeMapping.startsWith("/") ? relativeMapping : "/" + relativeMapping;
			// The key is registered with a leading slash added, but the map below keeps the
			// unadjusted mapping. A later root path change adds the leading slash again when
			// re-registering. With rootPath null this registers under "/null", so callers must set
			// the root path first.
			WebSocketEngine.getEngine().register("/" + rootPath, fixedRelativeMapping, wsa);
			relativePathToWebSocketApplication.put(relativeMapping, wsa);
		}
		
		return relativePathToWebSocketApplication.get(relativeMapping);
	}
	
	private IOLITEHTTPRequestHandler getPublicOrDefaultHandler(String submapping) {
		assert submapping != null : "submapping must be not null";
		
		// Only this component's public map is consulted before falling back to a default.
		IOLITEHTTPRequestHandler properHandler = pathToPublicHandlerMap.get(submapping);
		if (properHandler == null) {
			return getDefaultHandler();
		}
		return properHandler;
	}
	
	private void unregisterPublicHandler(String adjustedSubmapping) {
		assert adjustedSubmapping != null : "adjustedSubmapping must be not null";
		
		// Because remove returns the previous value, a handler is notified only when one was
		// actually mapped; no warning is logged when none was.
		IOLITEHTTPRequestHandler handler = pathToPublicHandlerMap.remove(adjustedSubmapping);
		if (handler != null) {
			handler.handlerRemoved(adjustedSubmapping, null);
		}
	}

}

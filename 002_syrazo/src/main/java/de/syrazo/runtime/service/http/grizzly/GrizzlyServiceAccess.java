/*
 * Keeps one component's HTTP registrations for the Grizzly server: caller-specific request
 * handlers per path, public handlers per path, an optional default handler, and WebSocket
 * applications grouped per relative path. The register hooks normalise the path with
 * HTTPServiceUtilities.adjustPath, store the handler and return the URI that GrizzlyHTTPService
 * builds for this component and path. getHandler resolves a request in this order: caller-specific
 * handler, then public handler, then this access's default, then the service's default. Each
 * removal of a request handler calls handlerRemoved on it, with a null caller ID for public
 * handlers. Disposal unregisters everything and then notifies the service, even if unregistering
 * throws.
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
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.websockets.WebSocketEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the {@link IOLITEHTTPServiceAccess} interface for Grizzly.
 *
 */
class GrizzlyServiceAccess extends AbstractIOLITEHTTPServiceAccess {

    // =========================================================================
    // FIELDS
    // =========================================================================

    private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyServiceAccess.class);

    /**
     * Shared service that creates and deletes session tokens, builds URIs, stores root paths and
     * supplies the last-resort default handler.
     */
    private final GrizzlyHTTPService httpService;
    /**
     * Handlers reachable by any caller, keyed by the adjusted path; getHandler uses this map when
     * no caller-specific handler matches.
     */
    private final Map<String, IOLITEHTTPRequestHandler> pathToPublicHandlerMap = new ConcurrentHashMap<>();
    /**
     * Maps the path to submapping and then CallerID to the handler.
     */
    private final Map<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> pathToCallerIDtoHandlerMap
            = new ConcurrentHashMap<>();
    /**
     * Grizzly WebSocket wrappers keyed by the relative mapping exactly as passed in, not adjusted;
     * each wrapper can hold several applications, told apart by caller ID.
     */
    private final Map<String, GrizzlyWebSocketApplication> relativePathToWebSocketApplication
            = new ConcurrentHashMap<>();
    /**
     * Per-access fallback handler; when it is null, getDefaultHandler asks the service for its
     * default instead.
     */
    private IOLITEHTTPRequestHandler defaultHandler = null;
    /**
     * Null until setRootPathHook succeeds; WebSocket applications are registered with the engine
     * under the context "/" + rootPath.
     */
    private String rootPath;
    @Nonnull
    private final TokenFactory tokenFactory;

    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    /**
     * All parameters are mandatory.
     *
     * @param service The service that creates this access
     * @param componentID The component that requested this service access
     * @param factory The {@link TokenFactory} to create supported tokens from, for this access
     */
    public GrizzlyServiceAccess(@Nonnull GrizzlyHTTPService service,
                                @Nonnull ComponentIdentifier componentID, @Nonnull final TokenFactory factory) {
        // A null service or factory fails here with NullPointerException, so both final fields are
        // non-null for the object's lifetime.
        super(componentID);
        httpService = Objects.requireNonNull(service, "'service' must not be null");
        tokenFactory = Objects.requireNonNull(factory, "'factory' must not be null");
    }

    // =========================================================================
    // OVERRIDDEN METHODS
    // =========================================================================

    @Override
    public void deleteSessionToken(String sessionToken) throws NoSuchSessionTokenException {
        // A disposed access rejects the call before it reaches the service; tokens are held by the
        // service, not by this access.
        this.assertNotDisposed();
        httpService.deleteSessionToken(sessionToken);
    }

    @Override
    public String generateSessionToken(EntityIdentifier callerEntityID, long expiryTimeout)
            throws SessionTokenGenerationException {
        // The expiry timeout is passed through unchanged; its unit and validation are the
        // service's concern.
        this.assertNotDisposed();
        return httpService.createSessionToken(callerEntityID, expiryTimeout);
    }

    @Override
    @Nonnull
    public final TokenFactory getTokenFactory() {
        return tokenFactory;
    }

    @Override
    public URI getBaseURI() {
        try {
            // An empty submapping yields the component's base URI; a URISyntaxException becomes an
            // unchecked IllegalStateException because this method declares no checked exception.
            return httpService.getURI(componentIdentifier, "");
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Malformed base URL");
        }
    }

    @Override
    public void removeCallerEntity(EntityIdentifier callerEntity) {
        assertNotDisposed();
        // Removal of the caller is left to the service; removeAllHandlersForCaller below is this
        // access's own per-caller cleanup.
        httpService.removeCallerEntity(callerEntity);
    }

    @Override
    public void setDefaultRequestHandler(IOLITEHTTPRequestHandler handler) {
        // The new value takes effect for the next lookup, and null makes lookups fall through to
        // the service's default handler.
        defaultHandler = handler;
    }

    @Override
    public void shutdownServiceAccess() {
        dispose();
    }

    @Override
    public void unregisterAllRequestHandlers() {
        // Each caller-specific entry is notified with its path and caller ID, so a handler
        // registered under two paths or two callers gets two notifications.
        for (Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> submappingEntry
                : pathToCallerIDtoHandlerMap.entrySet()) {
            String submapping = submappingEntry.getKey();
            Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler
                    = submappingEntry.getValue();

            for (Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
                EntityIdentifier callerID = handlerEntry.getKey();
                IOLITEHTTPRequestHandler handler = handlerEntry.getValue();
                assert handler != null : "Null handler got in the map";
                handler.handlerRemoved(submapping, callerID);
            }
        }
        // Cleared only after the loop, so the notification pass sees every entry first.
        pathToCallerIDtoHandlerMap.clear();

        // Public handlers receive a null caller ID in handlerRemoved.
        for (Entry<String, IOLITEHTTPRequestHandler> publicHandlerEntry : pathToPublicHandlerMap.entrySet()) {
            String submapping = publicHandlerEntry.getKey();
            IOLITEHTTPRequestHandler handler = publicHandlerEntry.getValue();
            assert handler != null : "Null handler got in the map";
            handler.handlerRemoved(submapping, null);
        }
        pathToPublicHandlerMap.clear();
    }

    @Override
    public void unregisterAllWebSocketApplications() {
        // Each wrapper drops its applications but stays in the map and registered with the engine,
        // so a later registration on the same mapping reuses it.
        for (GrizzlyWebSocketApplication grizzlyWebSocketApp : relativePathToWebSocketApplication.values()) {
            grizzlyWebSocketApp.removeAllWebSocketApplications();
        }
    }

    @Override
    public void unregisterCallerEntityID(String relativeMapping, EntityIdentifier entityID) {
        // relativeMapping is looked up verbatim, so callers must pass the adjusted path that
        // registerHandlerHook stored.
        Validate.notNull(relativeMapping, "relativeMapping must be not null");
        Validate.notNull(entityID, "entityID must be not null");

        assertNotDisposed();

        Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler
                = pathToCallerIDtoHandlerMap.get(relativeMapping);
        // An unknown path or caller is logged and ignored rather than thrown.
        if (callerIDtoHandler == null) {
            LOGGER.warn("Component {} tried to unregister non-existent submapping {}", componentIdentifier,
                    relativeMapping);
            return;
        }

        IOLITEHTTPRequestHandler handler = callerIDtoHandler.get(entityID);
        if (handler == null) {
            LOGGER.warn("Component {} tried to unregister non-existent caller ID {} for submapping {}",
                    componentIdentifier, entityID, relativeMapping);
            return;
        }

        // The handler is notified before it is removed; the inner map stays under its path even
        // when it becomes empty, and unregisterMapping treats an empty map like a missing one.
        handler.handlerRemoved(relativeMapping, entityID);
        callerIDtoHandler.remove(entityID);
    }

    @Override
    public synchronized void unregisterHandler(IOLITEHTTPRequestHandler handler) {
        Validate.notNull(handler, "handler must be not null");

        assertNotDisposed();

        // Counts matches across both maps. Example: handler H at "/a" for callers C1 and C2 and
        // public at "/b" gives 3, while a handler found nowhere gives 0 and only a warning.
        int totalRemoved = 0;

        for (Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> submappingEntry
                : pathToCallerIDtoHandlerMap.entrySet()) {
            String submapping = submappingEntry.getKey();
            Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler
                    = submappingEntry.getValue();

            // Matching caller IDs are collected during the scan and removed afterwards, once each
            // match has been notified.
            Set<EntityIdentifier> callerIDsToRemove = new HashSet<>();
            for (Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
                // Comparison is by identity, so an equal but distinct handler instance is not
                // removed.
                if (handlerEntry.getValue() == handler) {
                    EntityIdentifier callerID = handlerEntry.getKey();
                    callerIDsToRemove.add(callerID);
                    handler.handlerRemoved(submapping, callerID);
                }
            }

            totalRemoved += callerIDsToRemove.size();

            // Actually remove the entries for the found callerIDs
            for (EntityIdentifier callerID : callerIDsToRemove) {
                callerIDtoHandler.remove(callerID);
            }
        }

        // Check if we have this handler in our pathToPublicHandlerMap
        Set<String> mappingsToRemove = new HashSet<>();
        // The same identity match is applied to public registrations, which are notified with a
        // null caller ID.
        for (Entry<String, IOLITEHTTPRequestHandler> publicHandlerEntry : pathToPublicHandlerMap.entrySet()) {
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

        // submapping is looked up verbatim, as the adjusted path.
        Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler = pathToCallerIDtoHandlerMap.get(submapping);
        // With no caller-specific handlers only the public handler, if any, is dropped.
        if (callerIDtoHandler == null || callerIDtoHandler.isEmpty()) {
            // Warns only when the path has neither caller-specific entries nor a public handler.
            if (!pathToPublicHandlerMap.containsKey(submapping)) {
                LOGGER.warn("Component {} tried to unregister non-existent submapping {}", componentIdentifier, submapping);
            }
            // An empty inner map left behind by unregisterCallerEntityID is dropped here as well.
            pathToCallerIDtoHandlerMap.remove(submapping);
            unregisterPublicHandler(submapping);
            return;
        }

        // Each caller-specific handler is notified with its caller ID before the whole inner map
        // is dropped.
        for (Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : callerIDtoHandler.entrySet()) {
            EntityIdentifier callerID = handlerEntry.getKey();
            IOLITEHTTPRequestHandler handler = handlerEntry.getValue();
            assert handler != null : "Null handler got in the map";
            handler.handlerRemoved(submapping, callerID);
        }

        pathToCallerIDtoHandlerMap.remove(submapping);

        // The public handler on the same path is removed too, so afterwards getHandler for this
        // path falls back to a default handler.
        unregisterPublicHandler(submapping);
    }

    @Override
    public synchronized void unregisterWebSocketApplication(SYRAZOWebSocketApplication webSocketApplication) {
        Validate.notNull(webSocketApplication, "webSocketApplication must be not null");

        assertNotDisposed();

        int totalRemoved = 0;
        for (GrizzlyWebSocketApplication grizzlyWebSocketApp : relativePathToWebSocketApplication.values()) {
            // The counts from all wrappers are summed, so an application registered under several
            // mappings is removed from each of them.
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
        // The lookup uses the unadjusted relative mapping, the same key that
        // getOrCreateWebSocketApplicationForRelativeMapping stores.
        GrizzlyWebSocketApplication grizzlyWebSocketApp
                = relativePathToWebSocketApplication.get(relativeMapping);

        if (grizzlyWebSocketApp == null) {
            LOGGER.warn("Component {} tried to unregister web socket application on unknown submapping: {}",
                    componentIdentifier, relativeMapping);
            return;
        }

        // This overload removes by caller ID and reports only whether anything was removed, unlike
        // the count-returning overload used above.
        boolean anythingRemoved
                = grizzlyWebSocketApp.removeWebSocketApplication(callerEntityID);

        if (!anythingRemoved) {
            LOGGER.warn("Component {} tried to unregister web socket application on submapping {} for unknown "
                    + "caller ID: {}",
                    componentIdentifier, relativeMapping, callerEntityID.value);
        }
    }

    @Override
    protected void disposeHook() {
        // The finally block ensures the service is told about the disposal even if a handler's
        // handlerRemoved throws during cleanup.
        try {
            unregisterAllRequestHandlers();
            unregisterAllWebSocketApplications();
        } finally {
            httpService.serviceAccessDisposedHook(componentIdentifier);
        }
    }

    @Override
    protected URI registerHandlerHook(IOLITEHTTPRequestHandler handler, String relativeMapping,
                                      EntityIdentifier entityID) throws IOLITEHTTPServiceAccessException {
        // The maps are keyed by the adjusted path, so later lookups and unregister calls must use
        // the same form.
        String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);

        if (!pathToCallerIDtoHandlerMap.containsKey(adjustedSubmapping)) {
            // The inner map is concurrent as well, and putIfAbsent keeps a map created by a
            // concurrent registration on the same path.
            pathToCallerIDtoHandlerMap.putIfAbsent(adjustedSubmapping, new ConcurrentHashMap<EntityIdentifier,
                            IOLITEHTTPRequestHandler>());
        }
        Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandler =
                pathToCallerIDtoHandlerMap.get(adjustedSubmapping);
        // An existing handler for this caller on this path is replaced, and the old one receives
        // handlerRemoved first.
        if (callerIDtoHandler.containsKey(entityID)) {
            unregisterCallerEntityID(adjustedSubmapping, entityID);
        }

        callerIDtoHandler.put(entityID, handler);

        try {
            // The returned URI is the service's address for this component plus the adjusted path.
            return httpService.getURI(componentIdentifier, adjustedSubmapping);
        } catch (URISyntaxException e) {
            throw new IOLITEHTTPServiceAccessException(e);
        }
    }

    @Override
    protected URI registerPublicHandlerHook(IOLITEHTTPRequestHandler handler, String relativeMapping)
            throws IOLITEHTTPServiceException {
        String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);
        // Whitespace in the path is only logged, and the path is still registered.
        if (adjustedSubmapping.contains(" ")) {
            LOGGER.warn("The path to register {} contains whitespaces.", adjustedSubmapping);
        }

        // A previous public handler on the path gets handlerRemoved before it is replaced.
        if (pathToPublicHandlerMap.containsKey(adjustedSubmapping)) {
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
                                                   String relativeMapping, EntityIdentifier callerID)
            throws IOLITEHTTPServiceException {
        Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
        Validate.notNull(relativeMapping, "relativeMapping must be not null");
        Validate.notNull(callerID, "callerID must be not null");

        assertNotDisposed();

        String adjustedSubmapping = HTTPServiceUtilities.adjustPath(relativeMapping);

        // The engine registration below builds its context from rootPath, so setRootPathHook must
        // have run first.
        if (rootPath == null) {
            throw new IllegalStateException("Root path not set");
        }

        // The wrapper is keyed and registered with the raw relativeMapping, while the returned URI
        // uses the adjusted path.
        GrizzlyWebSocketApplication webSocketApp
                = getOrCreateWebSocketApplicationForRelativeMapping(relativeMapping);
        // The caller ID lets unregisterWebSocketApplicationByCallerEntityID remove this
        // application later.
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

        // Setting the current root again returns early and skips the engine unregister and
        // re-register cycle.
        if (path.equals(rootPath)) {
            return;
        }

        try {
            // The service is updated first; an IllegalArgumentException from the service or from
            // the engine is rethrown as IOLITEHTTPServiceAccessException.
            httpService.setRootPath(this.componentIdentifier, path);

            // Unregister all current web socket applications
            for (GrizzlyWebSocketApplication webSocketApp : relativePathToWebSocketApplication.values()) {
                // Each wrapper is unregistered while rootPath still holds the old root, because
                // engine registrations carry the old context path.
                WebSocketEngine.getEngine().unregister(webSocketApp);
            }

            // Must be assigned before the re-register loop, which reads rootPath to build the new
            // context.
            rootPath = path;

            // Register web socket applications for current paths
            for (Entry<String, GrizzlyWebSocketApplication> webSocketAppMapEntry
                    : relativePathToWebSocketApplication.entrySet()) {
                // Applications are registered again under the new root path. For example, root
                // "app" and mapping "ws" give context "/app" and path "/ws".
                String key = webSocketAppMapEntry.getKey();
                WebSocketEngine.getEngine().register("/" + rootPath,
                        key.startsWith("/") ? key : "/" + key, webSocketAppMapEntry.getValue());
            }
        } catch (IllegalArgumentException e) {
            throw new IOLITEHTTPServiceAccessException(e);
        }
    }

    // =========================================================================
    // PACKAGE PRIVATE AS NEEDED FOR COMMUNICATION WITH GRIZZLY COMPONENTS
    // =========================================================================

    ComponentIdentifier getClientIdentifier() {
        return componentIdentifier;
    }

    /**
     * Example: caller C with a handler only at "/x" who requests "/y" gets the public handler at
     * "/y" if there is one, otherwise a default handler; a null caller goes straight to the public
     * lookup.
     */
    IOLITEHTTPRequestHandler getHandler(String submapping, EntityIdentifier callerID) {
        Validate.notNull(submapping, "submapping must be not null");

        if (callerID == null) {
            return getPublicOrDefaultHandler(submapping);
        }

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

    void removeAllHandlersForCaller(EntityIdentifier callerEntity) {
        Validate.notNull(callerEntity, "callerEntity must be not null");

        // Paths are collected first and unregistered afterwards; each goes through
        // unregisterCallerEntityID, so the handler receives handlerRemoved with that path and
        // caller, and public handlers are left untouched.
        Set<String> subPathToRemove = new HashSet<>();
        for (Entry<String, Map<EntityIdentifier, IOLITEHTTPRequestHandler>> entry
                : pathToCallerIDtoHandlerMap.entrySet()) {
            String path = entry.getKey();
            Map<EntityIdentifier, IOLITEHTTPRequestHandler> callerIDtoHandlerMap
                    = entry.getValue();

            assert callerIDtoHandlerMap != null : "Null callerID-to-handler map for path " + path;

            if (callerIDtoHandlerMap.containsKey(callerEntity)) {
                subPathToRemove.add(path);
            }
        }

        for (String path : subPathToRemove) {
            unregisterCallerEntityID(path, callerEntity);
        }
    }

    // =========================================================================
    // PRIVATE METHODS
    // =========================================================================

    private IOLITEHTTPRequestHandler getDefaultHandler() {
        // This access's own default takes precedence over the service-wide one.
        if (defaultHandler != null) {
            return defaultHandler;
        }

        return httpService.getDefaultHandler();
    }

    private GrizzlyWebSocketApplication getOrCreateWebSocketApplicationForRelativeMapping(String relativeMapping) {
        assert relativeMapping != null : "relativeMapping must be not null";

        // Only the first registration for a mapping creates a wrapper and registers it with the
        // engine; later calls reuse the stored wrapper.
        boolean noWebSocketAppForThisRelativeMapping
                = !relativePathToWebSocketApplication.containsKey(relativeMapping);
        if (noWebSocketAppForThisRelativeMapping) {
            GrizzlyWebSocketApplication wsa
                    = new GrizzlyWebSocketApplication(relativeMapping, this, httpService);

            // The engine needs a leading slash, e.g. mapping "ws" becomes "/ws", while the map
            // keeps the original "ws" as its key.
            String fixedRelativeMapping = relativeMapping.startsWith("/") ? relativeMapping : "/" + relativeMapping;
            WebSocketEngine.getEngine().register("/" + rootPath, fixedRelativeMapping, wsa);
            relativePathToWebSocketApplication.put(relativeMapping, wsa);
        }

        // Returns the stored wrapper in both cases.
        return relativePathToWebSocketApplication.get(relativeMapping);
    }

    private IOLITEHTTPRequestHandler getPublicOrDefaultHandler(String submapping) {
        assert submapping != null : "submapping must be not null";

        IOLITEHTTPRequestHandler properHandler = pathToPublicHandlerMap.get(submapping);
        if (properHandler == null) {
            return getDefaultHandler();
        } else {
            return properHandler;
        }
    }

    private void unregisterPublicHandler(String adjustedSubmapping) {
        assert adjustedSubmapping != null : "adjustedSubmapping must be not null";

        // remove returns the previous value, so notification happens only when a handler was
        // actually registered.
        IOLITEHTTPRequestHandler handler = pathToPublicHandlerMap.remove(adjustedSubmapping);
        if (handler != null) {
            handler.handlerRemoved(adjustedSubmapping, null);
        }
    }
}

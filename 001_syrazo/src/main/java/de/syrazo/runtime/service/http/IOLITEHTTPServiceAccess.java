package de.syrazo.runtime.service.http;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 * SYRAZO Webserver service access interface.
 */
public interface IOLITEHTTPServiceAccess extends IOLITEAPI {

	/**
	 * Sets the service access' root path. A connection without path is supported in a sense, that IP:Port always resolve the same way independent
	 * from the requestURL. A root path other then '/' is not supported by IOLITER clients.
	 * An alternative root path blocks the previous, default root path. This means, that the runtime web server is only responsible for the
	 * rootPath URL and all its children. Notice that any HTTP access URL in the runtime is concatenated to URL specified by this root path.
	 * <p>
	 * For example, "house" blocks the default root path "/".
	 * If an app wants to access the consumer's "http://IP:PORT/house/lamp" URL, "/lamp" must be WebServer.registerHandler handler mapped.
	 * 
	 * @note When using the SYRAZO webserver also via the IOLITER, a root path must not be set, since only the default root path "/" is supported
	 *       by now.
	 * 
	 * @param path
	 *            The root path, for example, "house". It must not be empty and must not contain '/'.
	 * @throws IOLITEHTTPServiceException
	 *             In case the path is invalid.
	 */
	void setRootPath(final String path) throws IOLITEHTTPServiceException;
	
	/**
	 * Gets the HTTP URL of the runtime. If not set otherwise, it is the default root path "/" URL. If a root path was successfully set
	 * previously, it is returned. The URI is not guaranteed to be fully reachable since your app may not have an active handler under this URI
	 * yet.
	 * <p>
	 * For example, with root path "house" and hostname "http://127.0.0.1:8080" returns "http://127.0.0.1:8080/house".
	 * 
	 * @return the URL of the root path = root path + relative root path, but never null.
	 */
	URI getBaseURI();

	/**
	 * Sets the default request handler. It intercepts all(!) client requests not mapped exactly to any of the other registered handlers, i.e.
	 * other specific mapping is overridden by it. Only one default handler for all SYRAZO apps at a time can be present. Use this request
	 * handler if you want your app to be started when the HTTP runtime is started, instead of running app's startBundle(BundleContext). To
	 * create the default request handler for this function, you may use StaticResources.getHandlerFromResources. Use register{sub,root}Handler
	 * to overwrite specific request data if necessary.
	 * 
	 * @param handler
	 *            The request handler to be called when the final resource is delivered to the HTTP server for sending to the client.
	 * @throws IOLITEHTTPServiceException
	 *             If another handler overwriting the default handler is already active.
	 */
	void setDefaultRequestHandler(final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers handler <code>handler</code> for a <code>relativeMapping</code> (i.e. subMapping for fullMapping = rootPath + subMapping) and
	 * for entityID <code>entityID</code>.
	 * If a handler with the same subMapping is already registered and the calling entity is the same, handler overwrites previous's.
	 * 
	 * In registerHandler(...), the entityIDs must be distinct while the subMappings must be distinct only if no alternative root path was set.
	 * If an alternative root path was set, handlers with the same mapping and different entityIDs for the same HCC are allowed.
	 * 
	 * @note In order to serve documents, the HTTP server has to know the relative mapping of the incoming request.
	 * Thus, you must provide your own mapping to your application if you want to use the documentBaseLocation from StaticResponseOptions.
	 * The relativeMapping to register is normally of the form:
	 * 
	 * String relativeMapping = HTTPRequestRelativeMappingUtility.generateDefaultRequestRelativeMapping("MyApp");
	 * 
	 * The mapping is relative to the root path "http://IP:PORT/".
	 * 
	 * @param handler
	 *            the handler to be called
	 * @param relativeMapping
	 *            the sub-path, relative to rootPath "http://IP:PORT/".
	 * @param entityIDs
	 *            the entityIDs intended to have handler when the request is received. An empty list is not accepted.
	 * @throws IOLITEHTTPServiceException
	 *             if not both root path parts are set or another handler overwrites this mapping but entityID is different.
	 * @return the URI for the mapped service
	 */
	URI registerHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping, final EntityIdentifier... entityIDs) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers handler <code>handler</code> for a <code>relativeMapping</code> (i.e. subMapping for fullMapping = rootPath + subMapping) and for
	 * entityIDs <code>entityIDs</code>.
	 * If a handler with the same subMapping is already registered and the calling entity is the same, handler overwrites previous's.
	 * 
	 * In registerHandler(...), the entityIDs must be distinct while the subMappings must be distinct only if no alternative root path was set.
	 * If an alternative root path was set, handlers with the same mapping and different entityIDs for the same HCC are allowed.
	 * 
	 * @param handler
	 *            the handler to be called
	 * @param relativeMapping
	 *            the sub-path, relative to rootPath "http://IP:PORT/".
	 * @param entityIDs
	 *            the entityIDs intended to have handler when the request is received. An empty list is not accepted.
	 * @throws IOLITEHTTPServiceException
	 *             if not both root path parts are set or another handler overwrites this mapping but entityID is different.
	 * @return the URI for the mapped service
	 */
	URI registerHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping, final Set<EntityIdentifier> entityIDs) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers handler <code>handler</code> for a <code>relativeMapping</code> (i.e. subMapping for fullMapping = rootPath + subMapping).
	 * In contrast to {@link #registerHandler(IOLITEHTTPRequestHandler, String, EntityIdentifier...)}, the handler here registers publicly to all
	 * calling entities and does not check their authorization for resources. Use with care!
	 * 
	 * @note In order to serve documents, the HTTP server has to know the relative mapping of the incoming request.
	 * Thus, you must provide your own mapping to your application if you want to use the documentBaseLocation from StaticResponseOptions.
	 * The relativeMapping to register is normally of the form:
	 * 
	 * String relativeMapping = HTTPRequestRelativeMappingUtility.generateDefaultRequestRelativeMapping("MyApp");
	 * 
	 * The mapping is relative to the root path "http://IP:PORT/".
	 * 
	 * @param handler
	 *            the handler to be called
	 * @param relativeMapping
	 *            the sub-path, relative to rootPath "http://IP:PORT/".
	 * @throws IOLITEHTTPServiceException
	 *             if not both root path parts are set or another handler overwrites this mapping.
	 * @return the URI for the mapped service
	 */
	URI registerPublicHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers several handlers for the <code>relativeMapping</code> (i.e. subMapping for fullMapping = rootPath + subMapping), each related to
	 * its entity identifier.
	 * 
	 * In case of subMappings collisions, see registerHandler(IOLITEHTTPRequestHandler, String, EntityIdentifier...).
	 * 
	 * @note In order to serve documents, the HTTP server has to know the relative mapping of the incoming request.
	 * Thus, you must provide your own mapping to your application if you want to use the documentBaseLocation from StaticResponseOptions.
	 * The relativeMapping to register is normally of the form:
	 * 
	 * String relativeMapping = HTTPRequestRelativeMappingUtility.generateDefaultRequestRelativeMapping("MyApp");
	 * 
	 * The mapping is relative to the root path "http://IP:PORT/".
	 * 
	 * @param handlers
	 *            the map of entity identifiers to the handlers to be called
	 * @param relativeMapping
	 *            the sub-path, relative to rootPath "http://IP:PORT/".
	 * @throws IOLITEHTTPServiceException
	 *             if not both root path parts are set or another handler overwrites this mapping but entityID is different.
	 * @return the URI for the mapped service
	 */
	URI registerHandler(final Map<EntityIdentifier, IOLITEHTTPRequestHandler> handlers, final String relativeMapping) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregisters (and removes) the mapping <code>relativeMapping</code>.
	 * 
	 * @param relativeMapping
	 *            the sub-path, which was used to register this handler or all HCC's handlers.
	 * @throws IOLITEHTTPServiceException
	 *             In case the mapping could not be unregistered.
	 */
	void unregisterMapping(final String relativeMapping) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregisters (and removes) all mappings with the calling entity identifier pointing to handler <code>handler</code>.
	 * 
	 * @param handler
	 *            the handler which was used to register the relative mapping.
	 * @throws IOLITEHTTPServiceException
	 *             In case the handler could not be unregistered.
	 */
	void unregisterHandler(final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregisters (and removes) the mapping <code>relativeMapping</code> for <code>entityID</code>.
	 * 
	 * @param relativeMapping
	 *            the sub-path, which was used to register this handler.
	 * @param entityID
	 *            You are responsible to give here the calling entity identifier for registered handler.
	 * @throws IOLITEHTTPServiceException
	 *             In case the mapping could not be unregistered.
	 */
	void unregisterCallerEntityID(final String relativeMapping, final EntityIdentifier entityID) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregister (and remove) all request handlers. However, this service access will still be usable.
	 * 
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	void unregisterAllRequestHandlers() throws IOLITEHTTPServiceException;
	
	/**
	 * Generates a session token to authenticate the caller entity in HTTP requests.
	 * 
	 * @param entityID
	 *            the {@link EntityIdentifier} for the calling entity to be identified.
	 * @param expirationSeconds
	 *            the seconds when the token will expire.
	 * @return the session token to use as HTTP parameter.
	 * @throws SessionTokenGenerationException
	 *             in case no session token could be generated.
	 */
	String generateSessionToken(final EntityIdentifier entityID, final long expirationSeconds) throws SessionTokenGenerationException;
	
	/**
	 * Deletes an previously generated sessionToken
	 * @param sessionToken
	 *            session's token to be deleted.
	 * @throws NoSuchSessionTokenException
	 *             in case sessionToken cannot be found.
	 */
	void deleteSessionToken(final String sessionToken) throws NoSuchSessionTokenException;
	
	/**
	 * Frees all entries related to the given caller entity, e.g. when it is no longer known to the SYRAZO Runtime.
	 *
	 * @param callerEntityID
	 *            entity identifier to be freed.
	 */
	void removeCallerEntity(final EntityIdentifier callerEntityID);
	
	/**
	 * Registers an WebSocket application at a certain mapping and several entity IDs.
	 * 
	 * @param webSocketApp
	 *            The socket app.
	 * @param relativeMapping
	 *            The mapping.
	 * @param entityIDs
	 *            The entity identifiers.
	 * @return The mapped URI.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	URI registerWebSocketApplication(final SYRAZOWebSocketApplication webSocketApp, final String relativeMapping, final EntityIdentifier... entityIDs) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers an WebSocket application at a certain mapping and several entity IDs.
	 * 
	 * @param webSocketApp
	 *            The socket app.
	 * @param relativeMapping
	 *            The mapping.
	 * @param entityIDs
	 *            The entity identifiers.
	 * @return The mapped URI.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	URI registerWebSocketApplication(final SYRAZOWebSocketApplication webSocketApp, final String relativeMapping, final Set<EntityIdentifier> entityIDs) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers several webSocket applications for the <code>relativeMapping</code> (i.e. subMapping for fullMapping = rootPath + subMapping),
	 * each related to its entity identifier.
	 * 
	 * In case of subMappings collisions, see registerHandler(IOLITEHTTPRequestHandler, String, EntityIdentifier...).
	 * 
	 * @note In order to serve documents, the HTTP server has to know the relative mapping of the incoming request.
	 * Thus, you must provide your own mapping to your application if you want to use the documentBaseLocation from StaticResponseOptions.
	 * The relativeMapping to register is normally of the form:
	 * 
	 * String relativeMapping = HTTPRequestRelativeMappingUtility.generateDefaultRequestRelativeMapping("MyApp");
	 * 
	 * The mapping is relative to the root path "http://IP:PORT/".
	 * 
	 * @param webSocketApps
	 *            the map of entity identifiers to the applications to register
	 * @param relativeMapping
	 *            the sub-path, relative to rootPath "http://IP:PORT/".
	 * @throws IOLITEHTTPServiceException
	 *             if not both root path parts are set or another handler overwrites this mapping but entityID is different.
	 * @return the URI for the mapped service
	 */
	URI registerWebSocketApplication(final Map<EntityIdentifier, SYRAZOWebSocketApplication> webSocketApps, final String relativeMapping) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregisters a web socket application.
	 * 
	 * @param webSocketApp
	 *            The application which should be unregistered.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	void unregisterWebSocketApplication(final SYRAZOWebSocketApplication webSocketApp) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregisters a web socket application for a given mapping and entity ID.
	 * 
	 * @param relativeMapping
	 *            The mapping.
	 * @param entityID
	 *            The entity identifier.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	void unregisterWebSocketApplicationByCallerEntityID(final String relativeMapping, final EntityIdentifier entityID) throws IOLITEHTTPServiceException;
	
	/**
	 * Unregister (and remove) all web socket applications. However, this service access will still be usable.
	 * 
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	void unregisterAllWebSocketApplications() throws IOLITEHTTPServiceException;
	
	/**
	 * Shuts down the HTTP service access.
	 */
	void shutdownServiceAccess();
}

package de.syrazo.runtime.service.http;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Any instance of this interface represents an access to the HTTP service.
 * 
 * <p>
 * By an access it is meant that {@link IOLITEHTTPRequestHandler} instances can be registered and unregistered.
 * </p>
 * 
 * <p>
 * Different implementations of instances implementing this interface may implement the access in different ways. For
 * each component calling {@link SYRAZORuntime#getService(de.syrazo.runtime.component.SYRAZOComponentAccess)
 * SYRAZORuntime.getService(SYRAZOComponentAccess)} with the service ID for the HTTP service, an instance implementing
 * this interface is returned.
 * </p>
 */
public interface IOLITEHTTPServiceAccess extends IOLITEAPI {

	/**
	 * Deletes a previously generated session token.
	 * 
	 * @param sessionToken the session token that should be deleted
	 * @throws NoSuchSessionTokenException if the {@code sessionToken} param denotes an unknown (or already deleted)
	 *         token
	 */
	public abstract void deleteSessionToken(final String sessionToken) throws NoSuchSessionTokenException;

	/**
	 * Generates a new session token with the specified lifetime that is valid for the specified entity's resources.
	 * 
	 * @param entityIdentifier the identifier of the entity that the token is generated for
	 * @param lifetime session token lifetime in second
	 * @return The session token.
	 * @throws SessionTokenGenerationException if a session token could not be generated
	 */
	public abstract String generateSessionToken(final EntityIdentifier entityIdentifier, final long lifetime) throws SessionTokenGenerationException;

	/**
	 * Gives the factory used to build token-capable handlers for handlers registered with
	 * registerPublicHandler.
	 */
	@Nonnull
	public abstract TokenFactory getTokenFactory();

	/**
	 * Returns the base URI under which the HTTP service is reachable.
	 * <p>
	 * All URIs for the {@code registerHandler()} methods are relative to this URI.
	 * </p>
	 * 
	 * @return the base URI
	 */
	public abstract URI getBaseURI();

	/**
	 * Registers a new {@link IOLITEHTTPRequestHandler} under the specified {@code relativeURIPath}. The same handler
	 * can be registered several times for different {@code relativeURIPath}.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param requestHandler the {@link IOLITEHTTPRequestHandler} to register
	 * @param relativeURIPath an absolute URI path relative to the path prefix of the HTTP service
	 * @param callerEntityID the caller entity ID
	 * @return the absolute URI of the handler
	 * @throws URLPathInvalidException if the sub path is not a valid one
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerHandler(final IOLITEHTTPRequestHandler requestHandler, final String relativeURIPath,
	        final EntityIdentifier... callerEntityID) throws IOLITEHTTPServiceException;

	/**
	 * Registers a new {@link IOLITEHTTPRequestHandler} under the specified {@code relativeURIPath}. The same handler
	 * can be registered several times for different {@code relativeURIPath}.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param requestHandler the {@link IOLITEHTTPRequestHandler} to register
	 * @param relativeURIPath an absolute URI path relative to the path prefix of the HTTP service
	 * @param callerEntityIDs the caller entity IDs
	 * @return the absoulte URI of the handler
	 * @throws URLPathInvalidException if the sub path is not a valid one
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerHandler(final IOLITEHTTPRequestHandler requestHandler, final String relativeURIPath,
	        final Set<EntityIdentifier> callerEntityIDs) throws IOLITEHTTPServiceException;

	/**
	 * Registers a map of {@link IOLITEHTTPRequestHandler} with callerEntityIDs to a given {@code relativeURIPath}.
	 * Every set of handlers with the same callerEntityID are unregistered when a reloading of a component overwrite its
	 * functionality.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param requestHandlers the map of request handler and callerEntityIDs
	 * @param relativeURIPath an absolute URI path relative to the path prefix of the HTTP service
	 * @return the absoulte URI of the handler
	 * @throws URLPathInvalidException if the sub path is not a valid one
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerHandler(final Map<EntityIdentifier, IOLITEHTTPRequestHandler> requestHandlers, final String relativeURIPath)
	        throws IOLITEHTTPServiceException;

	/**
	 * Registers a new {@link IOLITEHTTPRequestHandler} under the specified {@code relativeURIPath} publicly. The same
	 * handler can be registered several times for different {@code relativeURIPath}.
	 * <p>
	 * A public {@code IOLITEHTTPRequestHandler} can be accessed from every client which is able to open a network
	 * connection to a component. To secure the resource an OAuth2 protocol must be implemented with the help of an
	 * {@code OAuthHandler} possibly via a {@code RequestHandlerProxy}.
	 * {@link de.syrazo.runtime.service.http.oauth.TokenFactory} can help you to create a token-capable
	 * {@code OAuthHandler}.
	 * </p>
	 * 
	 * @param requestHandler the {@link IOLITEHTTPRequestHandler} to register
	 * @param relativeURIPath an absolute URI path relative to the path prefix of the HTTP service
	 * @return the absoulte URI of the handler
	 * @throws URLPathInvalidException if the sub path is not a valid one
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerPublicHandler(final IOLITEHTTPRequestHandler requestHandler, final String relativeURIPath)
	        throws IOLITEHTTPServiceException;

	/**
	 * Registers a WebSocket application under the given mapping for the given caller entities.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param application the WebSocket application
	 * @param mapping the mapping
	 * @param callerEntityIDs the caller entities
	 * @return the absolute URI under which the WebSocket application is reachable
	 * @throws URLPathInvalidException if the mapping is not valid
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerWebSocketApplication(final SYRAZOWebSocketApplication application, final String mapping,
	        final EntityIdentifier... callerEntityIDs) throws IOLITEHTTPServiceException;

	/**
	 * Registers a WebSocket application under the given mapping for the given caller entities.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param application the WebSocket application
	 * @param mapping the mapping
	 * @param callerEntityIDs the caller entities
	 * @return the absolute URI under which the WebSocket application is reachable
	 * @throws URLPathInvalidException if the mapping is not valid
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerWebSocketApplication(final SYRAZOWebSocketApplication application, final String mapping,
	        final Set<EntityIdentifier> callerEntityIDs) throws IOLITEHTTPServiceException;

	/**
	 * Registers a map of {@link SYRAZOWebSocketApplication} with callerEntityIDs to a given {@code relativeURIPath}.
	 * Every set of WebSocketApplications with the same callerEntityID are unregistered when a reloading of a component
	 * overwrite its functionality.
	 * <p>
	 * All {@code Role}s for {@link #generateSessionToken(EntityIdentifier, long)} must at least subsume the system role
	 * ("this") or can also be a superset. <br/>
	 * If the provided system role is the same as the {@code callerEntityID} and an additional system role is also
	 * provided (e.g. web interface role), both system roles must be subsumed.
	 * </p>
	 * <p>
	 * By subsumption it is expressed that the set of {@code Capability}s of a subsuming {@code Role} is at least as much
	 * as for the subsumed {@code Role}. Due to that, the principle of least privilege is also ensured for different
	 * {@code Role}s.
	 * </p>
	 * 
	 * @param applications the map of request handler and callerEntityIDs
	 * @param mapping the mapping
	 * @return the absolute URI under which the WebSocket application is reachable
	 * @throws URLPathInvalidException if the mapping is not valid
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	public abstract URI registerWebSocketApplication(
	        final Map<EntityIdentifier, SYRAZOWebSocketApplication> applications, final String mapping)
	        throws IOLITEHTTPServiceException;

	/**
	 * Removes all information about the given caller entity ID from all registered handlers and WebSocket applications.
	 * 
	 * @param callerEntityID the caller entity ID
	 */
	public abstract void removeCallerEntity(final EntityIdentifier callerEntityID);

	/**
	 * Sets the specified default request handler for the HTTP service.
	 * <p>
	 * Only one default request handler can be active at any given time. The same default request handler and the relative mapping 
	 * '/' are used for the same component to serve its landing-page.
	 * <p>
	 * 
	 * @param handler the new default request handler
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	public abstract void setDefaultRequestHandler(final IOLITEHTTPRequestHandler handler)
	        throws IOLITEHTTPServiceException;

	/**
	 * Sets the root path for a specific component.
	 * 
	 * @param rootPath the root path
	 * @throws IOLITEHTTPServiceException if the root path is already occupied by another component
	 */
	public abstract void setRootPath(final String rootPath) throws IOLITEHTTPServiceException;

	/**
	 * Shuts down the service access such that the relevant registered {@link IOLITEHTTPRequestHandler request handlers}
	 * can be unregistered and no further method calls on the instance should be made.
	 */
	public abstract void shutdownServiceAccess();

	/**
	 * Unregisters ALL registered {@link IOLITEHTTPRequestHandler request handlers} for this access. No further call
	 * must be done on this instance until the first registration after this call.
	 * 
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	public abstract void unregisterAllRequestHandlers() throws IOLITEHTTPServiceException;

	/**
	 * Unregisters all registered {@link SYRAZOWebSocketApplication} for this access.
	 * 
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	public abstract void unregisterAllWebSocketApplications() throws IOLITEHTTPServiceException;

	/**
	 * Unregisters all previously registered {@code SYRAZOObjectImpl}s from {@link SYRAZORequestHandlerRegistry} for the
	 * given relative path for the given caller.
	 * 
	 * @param mapping the mapping to unregister
	 * @param callerEntityID the caller from whom the {@code SYRAZOObjectImpl}s should be removed
	 * @throws URLPathInvalidException if the mapping is not valid
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	void unregisterCallerEntityID(final String mapping, final EntityIdentifier callerEntityID)
	        throws IOLITEHTTPServiceException;

	/**
	 * Unregisters a previously registered {@link IOLITEHTTPRequestHandler} from the service.
	 * 
	 * <p>
	 * If the {@link IOLITEHTTPRequestHandler} has not been registered for the mapping. Probably the {@code handler} has
	 * been registered for another mapping at the same time and calling this operation does not have the required
	 * effect.
	 * </p>
	 * 
	 * @param handler the {@link IOLITEHTTPRequestHandler} to unregister
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	public abstract void unregisterHandler(final IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;

	/**
	 * Removes a previous mapping for {@link IOLITEHTTPRequestHandler} or {@link SYRAZOWebSocketApplication}.
	 * 
	 * @param mapping the mapping to unregister
	 * @throws URLPathInvalidException if the mapping is not valid
	 * @throws IOLITEHTTPServiceAccessException if some other reason prevented the operation (e.g. shutdown of the access
	 *         implementation or an underlying runtime condition.)
	 */
	void unregisterMapping(final String mapping) throws IOLITEHTTPServiceException;

	/**
	 * Unregisters a previously registered {@link SYRAZOWebSocketApplication}.
	 * 
	 * <p>
	 * If the {@link SYRAZOWebSocketApplication} has not been registered. Calling this operation does nothing.
	 * </p>
	 * 
	 * @param webSocketApplication the {@link SYRAZOWebSocketApplication} to unregister
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	public abstract void unregisterWebSocketApplication(final SYRAZOWebSocketApplication webSocketApplication)
	        throws IOLITEHTTPServiceException;

	/**
	 * Unregisters all previously registered {@link SYRAZOWebSocketApplication}s for the given mapping and caller
	 * entity.
	 * 
	 * @param mapping the mapping to unregister
	 * @param callerEntityID the caller from whom the {@link SYRAZOWebSocketApplication}s should be unregistered
	 * @throws IOLITEHTTPServiceException if the access is not valid anymore
	 */
	void unregisterWebSocketApplicationByCallerEntityID(final String mapping, final EntityIdentifier callerEntityID)
	        throws IOLITEHTTPServiceException;
}

package de.syrazo.runtime.service.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 * Abstract implementation for {@link IOLITEHTTPServiceAccess}.
 * <p>
 * This class contains sanity checks and delegates all calls to the corresponding hook methods.
 * <p>
 * <i><b>Note:</b> The classes {@link IOLITEHTTPServiceException}, {@link URLPathInvalidException}, {@link HandlerRegistrationFailedException}
 * and {@link SessionTokenGenerationException} are not allowed to escape this class!</i>
 */
public abstract class AbstractIOLITEHTTPServiceAccess extends AbstractDisposeable implements IOLITEHTTPServiceAccess {
	
	/** The component identifier. */
	protected final ComponentIdentifier componentIdentifier;

	/**
	 * Constructs a new instance of <code>AbstractIOLITEHTTPServiceAccess</code>.
	 * 
	 * @param componentID
	 *            The component identifier.
	 */
	protected AbstractIOLITEHTTPServiceAccess(final ComponentIdentifier componentID) {

		// The component identifier is required and stays fixed for the life of the access.
		Validate.notNull(componentID, "componentID argument must not be null");
		
		this.componentIdentifier = componentID;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#setRootPath(String)
	 */
	@Override
	public final void setRootPath(final String path) throws IOLITEHTTPServiceException {

		Validate.notNull(path, "New root path must be not null");
		// Disposal is checked after the null check, so a null path fails with a null error even on
		// a disposed access.
		assertNotDisposed();

		// The root path must be a single non-empty segment: "house" passes, while "", "/" and
		// "a/b" throw URLPathInvalidException.
		if (path.length() != 0 && !path.contains("/")) {
			setRootPathHook(path);
			return;
		}
		throw new URLPathInvalidException("path argument '" + path + "' is invalid");
	}
	
	/**
	 * Sets the given root path of the runtime instance.
	 * 
	 * @param path
	 *            The root path of the runtime instance.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	protected abstract void setRootPathHook(final String path) throws IOLITEHTTPServiceException;
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerHandler(IOLITEHTTPRequestHandler, String, EntityIdentifier...)
	 */
	@Override
	public final URI registerHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping, final EntityIdentifier... entityIDs) throws IOLITEHTTPServiceException {

		Validate.notNull(handler, "handler argument must not be null");
		Validate.notNull(entityIDs, "entityIDs argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must not be null");
		assertNotDisposed();

		// An empty array would register nothing and return null, so it is rejected.
		if (entityIDs.length < 1) {
			throw new IllegalArgumentException("entityIDs argument must not be empty");
		} // else arguments are valid

		URI uri = null;

		// Registration runs one entity at a time and stops at the first failure; entities already
		// registered stay registered.
		for (EntityIdentifier entityID : entityIDs) {
			
			// A null element is found only when the loop reaches it, so entities before it are
			// already registered.
			Validate.notNull(entityID, "entityIDs argument must not contain null");
			
			// Every entity must yield a URI; only the URI from the last one is returned.
			uri = this.registerHandlerHook(handler, relativeMapping, entityID);
			
			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerPublicHandler(IOLITEHTTPRequestHandler, java.lang.String)
	 */
	@Override
	public final URI registerPublicHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping) throws IOLITEHTTPServiceException {

		Validate.notNull(handler, "handler argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must not be null");
		assertNotDisposed();

		URI uri = null;

		// Public handlers take no entity identifiers, so one hook call does the whole
		// registration.
		uri = this.registerPublicHandlerHook(handler, relativeMapping);

		if (uri == null) {
			throw new HandlerRegistrationFailedException("Service access returned null URI for in registerPublicHandlerHook");
		} // else URI is not null; registration succeeded

		return uri;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerHandler(IOLITEHTTPRequestHandler, java.lang.String,
	 * java.util.Set)
	 */
	@Override
	public final URI registerHandler(final IOLITEHTTPRequestHandler handler, final String relativeMapping, final Set<EntityIdentifier> entityIDs) throws IOLITEHTTPServiceException {

		Validate.notNull(handler, "handler argument must not be null");
		Validate.notNull(entityIDs, "entityIDs argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must be not null");
		assertNotDisposed();

		// copy to cope with concurrent modifications of the set from outside; ensures that the operation is atomar
		final Set<EntityIdentifier> entityIDsCopy;

		// Copying under the set's own lock means a caller that guards the set with that lock
		// cannot change it during the copy; later changes do not affect this call.
		synchronized (entityIDs) {
			entityIDsCopy = new HashSet<EntityIdentifier>(entityIDs);
		}

		// Emptiness is checked on the copy, so it matches what is then registered.
		if (entityIDsCopy.isEmpty()) {
			throw new IllegalArgumentException("entityIDs argument must not be empty");
		}

		URI uri = null;

		// The copy is a HashSet, so the order in which entities register, and which URI is
		// returned, is not defined.
		for (EntityIdentifier entityID : entityIDsCopy) {

			// Null elements are not rejected here as they are for the array form; they reach the
			// hook as they are.
			uri = this.registerHandlerHook(handler, relativeMapping, entityID);

			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerHandler(java.util.Map, java.lang.String)
	 */
	@Override
	public final URI registerHandler(final Map<EntityIdentifier, IOLITEHTTPRequestHandler> handlers, final String relativeMapping) throws IOLITEHTTPServiceException {

		Validate.notNull(handlers, "handlers argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must be not null");
		assertNotDisposed();

		// copy to cope with concurrent modifications of the set from outside; ensures that the operation is atomar
		final Map<EntityIdentifier, IOLITEHTTPRequestHandler> handlersCopy;
		
		// The map is copied under its own lock, the same way as the set form.
		synchronized (handlers) {

			handlersCopy = new HashMap<EntityIdentifier, IOLITEHTTPRequestHandler>(handlers);
		}

		if (handlersCopy.isEmpty()) {
			throw new IllegalArgumentException("handlers argument must not be empty");
		}

		URI uri = null;

		for (Map.Entry<EntityIdentifier, IOLITEHTTPRequestHandler> handlerEntry : handlersCopy.entrySet()) {

			// Each entity gets its own handler; all of them share one relative mapping.
			uri = this.registerHandlerHook(handlerEntry.getValue(), relativeMapping, handlerEntry.getKey());

			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}
	
	/**
	 * Registers the given handler.
	 * 
	 * @param handler
	 *            The handler which should be used.
	 * @param relativeMapping
	 *            The relative mapping.
	 * @param entityID
	 *            The entity identifier.
	 * @return The registered URI.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	protected abstract URI registerHandlerHook(final IOLITEHTTPRequestHandler handler, final String relativeMapping, final EntityIdentifier entityID) throws IOLITEHTTPServiceException;
	
	/**
	 * Registers a public handler at given URL mapping.
	 * Public handlers do not require authorization on the callers side.
	 *
	 * @param handler
	 *            The handler which should be used.
	 * @param relativeMapping
	 *            The relative mapping.
	 * @return The registered URI.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	protected abstract URI registerPublicHandlerHook(final IOLITEHTTPRequestHandler handler, final String relativeMapping) throws IOLITEHTTPServiceException;

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerWebSocketApplication(SYRAZOWebSocketApplication, String,
	 * EntityIdentifier...)
	 */
	@Override
	public final URI registerWebSocketApplication(final SYRAZOWebSocketApplication webSocketApp, final String relativeMapping, final EntityIdentifier... entityIDs) throws IOLITEHTTPServiceException {

		Validate.notNull(webSocketApp, "webSocketApp argument must not be null");
		Validate.notNull(entityIDs, "entityIDs argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must not be null");
		assertNotDisposed();

		// WebSocket registration follows the same rules as handler registration: not empty, no
		// null entries, and it stops at the first failure.
		if (entityIDs.length < 1) {
			throw new IllegalArgumentException("entityIDs argument must not be empty");
		} // else arguments are valid

		URI uri = null;

		for (EntityIdentifier entityID : entityIDs) {
			
			Validate.notNull(entityID, "entityIDs argument must not contain null");
			
			// A null URI from this hook also becomes HandlerRegistrationFailedException, with a
			// message that names registerHandlerHook.
			uri = this.registerWebSocketApplicationHook(webSocketApp, relativeMapping, entityID);
			
			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerWebSocketApplication(SYRAZOWebSocketApplication, java.lang.String,
	 * java.util.Set)
	 */
	@Override
	public final URI registerWebSocketApplication(final SYRAZOWebSocketApplication webSocketApp, final String relativeMapping, final Set<EntityIdentifier> entityIDs) throws IOLITEHTTPServiceException {
	
		Validate.notNull(webSocketApp, "webSocketApp argument must not be null");
		Validate.notNull(entityIDs, "entityIDs argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must be not null");
		assertNotDisposed();

		// copy to cope with concurrent modifications of the set from outside; ensures that the operation is atomar
		final Set<EntityIdentifier> entityIDsCopy;

		synchronized (entityIDs) {
			// The set is copied under its lock, and the registration order that follows is not
			// defined.
			entityIDsCopy = new HashSet<EntityIdentifier>(entityIDs);
		}

		if (entityIDsCopy.isEmpty()) {
			throw new IllegalArgumentException("entityIDs argument must not be empty");
		}

		URI uri = null;

		for (EntityIdentifier entityID : entityIDsCopy) {

			uri = this.registerWebSocketApplicationHook(webSocketApp, relativeMapping, entityID);

			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess#registerWebSocketApplication(java.util.Map, java.lang.String)
	 */
	@Override
	public final URI registerWebSocketApplication(final Map<EntityIdentifier, SYRAZOWebSocketApplication> webSocketApps, final String relativeMapping) throws IOLITEHTTPServiceException {

		Validate.notNull(webSocketApps, "handlers argument must not be null");
		Validate.notNull(relativeMapping, "relativeMapping argument must be not null");
		assertNotDisposed();

		// copy to cope with concurrent modifications of the set from outside; ensures that the operation is atomar
		final Map<EntityIdentifier, SYRAZOWebSocketApplication> webSocketAppsCopy;
		
		synchronized (webSocketApps) {

			// The map is copied under its lock before iteration, as in the handler map form.
			webSocketAppsCopy = new HashMap<EntityIdentifier, SYRAZOWebSocketApplication>(webSocketApps);
		}

		if (webSocketAppsCopy.isEmpty()) {
			throw new IllegalArgumentException("handlers argument must not be empty");
		}

		URI uri = null;

		for (Map.Entry<EntityIdentifier, SYRAZOWebSocketApplication> appEntry : webSocketAppsCopy.entrySet()) {

			// Only the URI of the last entry iterated is returned.
			uri = this.registerWebSocketApplicationHook(appEntry.getValue(), relativeMapping, appEntry.getKey());

			if (uri == null) {
				throw new HandlerRegistrationFailedException("Service access returned null URI for in registerHandlerHook");
			} // else URI is not null; registration succeeded
		}

		return uri;
	}

	/**
	 * Registers a web socket app.
	 * 
	 * @param webSocketApp
	 *            The websocket app. Must not be <code>null</code>.
	 * @param relativeMapping
	 *            The mapping. Must not be <code>null</code>.
	 * @param entityID
	 *            The entity identifier. Must not be <code>null</code>.
	 * @return The registered URI.
	 * @throws IOLITEHTTPServiceException
	 *             If an unexpected error occurs.
	 */
	protected abstract URI registerWebSocketApplicationHook(final SYRAZOWebSocketApplication webSocketApp, final String relativeMapping, final EntityIdentifier entityID) throws IOLITEHTTPServiceException;
}

/*
 * Holds the HTTP resources of one caller entity: request handlers, web socket applications and
 * published model wrappers, all registered with the HTTP service under that entity. Disposal
 * removes the entity from the HTTP service and disposes each published model, logging and skipping
 * failures. The class has no locking of its own; EntityResourcesManager calls it while holding its
 * own lock.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps all necessary resources for one entity.
 * 
 * 
 */
public class EntityResourcesWrapper extends AbstractDisposeable {
	private static final Logger LOGGER = LoggerFactory.getLogger(EntityResourcesWrapper.class);

	/**
	 * All entity-specific registered {@link SYRAZOWebSocketApplication web socket applications}
	 */
	private final Map<String, SYRAZOWebSocketApplication> webSocketApps = new HashMap<String, SYRAZOWebSocketApplication>();

	/**
	 * Entity under which every handler and web socket application is registered with the HTTP
	 * service.
	 */
	private final EntityIdentifier wrappedEntitiy;

	private final IOLITEHTTPServiceAccess httpServiceAccess;

	/**
	 * All entity-specific registered {@link PathHandlerPair servlets}
	 */
	private Set<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<IOLITEHTTPRequestHandler>();

	/**
	 * Set of wrappers compared by identity, because PublishedModelWrapper keeps the default
	 * equals; adding the same wrapper twice has no effect.
	 */
	private Set<PublishedModelWrapper<?>> publishedModels = new HashSet<PublishedModelWrapper<?>>();

	public EntityResourcesWrapper(@Nonnull EntityIdentifier wrappedEntitiyIn, @Nonnull IOLITEHTTPServiceAccess httpServiceAccessIn) {
		this.wrappedEntitiy = Validate.notNull(wrappedEntitiyIn, "wrappedEntitiyIn");
		this.httpServiceAccess = Validate.notNull(httpServiceAccessIn, "httpServiceAccessIn");
	}

	private void checkIsDisposed() {
		if (isDisposed()) {
			throw new IllegalStateException(MessageFormat.format("{0} is already disposed", EntityResourcesWrapper.class.getSimpleName()));
		}
	}

	@Nonnull
	public final Set<PublishedModelWrapper<?>> publishedModels() {
		checkIsDisposed();
		return new HashSet<PublishedModelWrapper<?>>(publishedModels);
	}

	@Override
	protected final void disposeHook() {
		// The entity is removed from the HTTP service first, then both collections are set to
		// null.
		httpServiceAccess.removeCallerEntity(wrappedEntitiy);
		registeredHandlers = null;
		for (final PublishedModelWrapper<?> model : publishedModels) {
			// Each model is disposed in its own try block so one failing model does not stop the
			// disposal of the rest.
			try {
				model.dispose();
			} catch (final Throwable t) {
				LOGGER.warn("Ignored disposeable failed of {}", model, t);
			}
		}
		publishedModels = null;
	}

	@Nonnull
	public final URI registerPathHandlerPair(@Nonnull StaticResources.PathHandlerPair pathHandlerPair) throws IOLITEHTTPServiceException {
		Validate.notNull(pathHandlerPair, "argument pathHandlerPair must not be null");
		checkIsDisposed();
		final IOLITEHTTPRequestHandler handler = pathHandlerPair.getHandler();
		if (registeredHandlers == null) {
			throw new IllegalStateException(MessageFormat.format("{0} for {1} is already disposed", EntityResourcesWrapper.class.getSimpleName(), wrappedEntitiy));
		}
		registeredHandlers.add(handler);
		return httpServiceAccess.registerHandler(handler, pathHandlerPair.getPath(), wrappedEntitiy);
	}

	/**
	 * Registers pairs in iteration order and stops at the first null element or failure; pairs
	 * registered before that point stay registered.
	 */
	public final void registerPathHandlerPairs(@Nonnull Collection<StaticResources.PathHandlerPair> pairs) throws IOLITEHTTPServiceException {
		Validate.notNull(pairs, "argument pairs must not be null");
		checkIsDisposed();
		for (final StaticResources.PathHandlerPair pair : pairs) {
			Validate.notNull(pair, "collection of argument ''pairs'' contains null elements");
			registerPathHandlerPair(pair);
		}
	}

	@Nonnull
	public final URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping) throws IOLITEHTTPServiceException {
		Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
		Validate.notNull(relativeMapping, "relativeMapping must be not null");
		checkIsDisposed();
		// The service registration runs first, so if it throws nothing is recorded in
		// webSocketApps; a repeated relativeMapping replaces the earlier map entry.
		final URI result = httpServiceAccess.registerWebSocketApplication(webSocketApplication, relativeMapping, wrappedEntitiy);
		webSocketApps.put(relativeMapping, webSocketApplication);
		return result;
	}

	public final void registerModelWrapper(@Nonnull PublishedModelWrapper<?> publishedModelWrapper) {
		Validate.notNull(publishedModelWrapper, "publishedModelWrapper must be not null");
		checkIsDisposed();
		publishedModels.add(publishedModelWrapper);
	}

}

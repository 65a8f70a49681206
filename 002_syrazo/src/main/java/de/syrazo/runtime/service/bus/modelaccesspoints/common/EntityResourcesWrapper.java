/*
 * Holds the per-entity state behind EntityResourcesManager: the request handlers registered for
 * one entity at the HTTP service, its web socket applications keyed by relative mapping, and the
 * models published for it. Each registration method first rejects a disposed instance, then
 * records the item and forwards it to the HTTP service with the wrapped entity as owner. Disposal
 * removes the entity from the HTTP service and then disposes every published model. Callers get
 * copies of the model set, not the live set.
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
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps all things required for dedicated entities:
 * <ul>
 * <li>bound web socket applications</li>
 * <li>published models</li>
 * </ul>
 * Operations on a disposed instance throw an {@link IllegalStateException}.
 */
public class EntityResourcesWrapper extends AbstractDisposeable {

	private static final Logger LOGGER = LoggerFactory.getLogger(EntityResourcesWrapper.class);

	/**
	 * Keyed by relative mapping; registering the same mapping again replaces the stored
	 * application.
	 */
	private final Map<String, SYRAZOWebSocketApplication> webSocketApps = new HashMap<String, SYRAZOWebSocketApplication>();

	private final EntityIdentifier wrappedEntitiy;

	private final IOLITEHTTPServiceAccess httpServiceAccess;

	/**
	 * Becomes null in disposeHook; registerPathHandlerPair checks for that as a second guard
	 * against use after disposal.
	 */
	private Set<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<IOLITEHTTPRequestHandler>();

	/**
	 * Also set to null on disposal, after each model in it has been disposed.
	 */
	private Set<PublishedModelWrapper<?>> publishedModels = new HashSet<PublishedModelWrapper<?>>();

	/**
	 * Constructor.
	 * 
	 * @param wrappedEntitiyIn
	 *            Specific entity whose resources this class wraps.
	 * @param httpServiceAccessIn
	 *            Service access used to register the HTTP handlers and web socket applications of the entity.
	 */
	public EntityResourcesWrapper(@Nonnull final EntityIdentifier wrappedEntitiyIn, @Nonnull final IOLITEHTTPServiceAccess httpServiceAccessIn) {

		this.wrappedEntitiy = Objects.requireNonNull(wrappedEntitiyIn, "wrappedEntitiyIn");
		this.httpServiceAccess = Objects.requireNonNull(httpServiceAccessIn, "httpServiceAccessIn");
	}

	@Nonnull
	public final Set<PublishedModelWrapper<?>> publishedModels() {

		checkIsDisposed();
		// Returns a copy, so the caller can iterate while this wrapper keeps changing; the copy is
		// empty when nothing was published.
		return new HashSet<PublishedModelWrapper<?>>(this.publishedModels);
	}

	public final void registerModelWrapper(@Nonnull final PublishedModelWrapper<?> publishedModelWrapper) {

		Objects.requireNonNull(publishedModelWrapper, "publishedModelWrapper must be not null");
		checkIsDisposed();

		// Adding a wrapper that is already in the set leaves the set unchanged.
		this.publishedModels.add(publishedModelWrapper);
	}

	@Nonnull
	public final URI registerPathHandlerPair(@Nonnull final StaticResources.PathHandlerPair pathHandlerPair) throws IOLITEHTTPServiceException {

		Objects.requireNonNull(pathHandlerPair, "argument pathHandlerPair must not be null");
		checkIsDisposed();

		/* register in memory and at the HTTP service */
		final IOLITEHTTPRequestHandler handler = pathHandlerPair.getHandler();

		// After disposeHook this field is null, so this throws an IllegalStateException naming the
		// entity instead of a NullPointerException.
		if (this.registeredHandlers == null) {

			throw new IllegalStateException(MessageFormat.format("{0} for {1} is already disposed", EntityResourcesWrapper.class.getSimpleName(), this.wrappedEntitiy));
		}
		// The handler is recorded before the HTTP service call, and the URI that call returns is
		// passed back to the caller.
		this.registeredHandlers.add(handler);

		return this.httpServiceAccess.registerHandler(handler, pathHandlerPair.getPath(), this.wrappedEntitiy);
	}

	public final void registerPathHandlerPairs(@Nonnull final Collection<StaticResources.PathHandlerPair> pairs) throws IOLITEHTTPServiceException {

		Objects.requireNonNull(pairs, "argument pairs must not be null");
		checkIsDisposed();

		// Pairs are registered one by one in iteration order; a null element or a service failure
		// stops the loop and leaves the earlier pairs registered.
		for (final StaticResources.PathHandlerPair pair : pairs) {

			Objects.requireNonNull(pair, "collection of argument ''pairs'' contains null elements");
			registerPathHandlerPair(pair);
		}
	}

	@Nonnull
	public final URI registerWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication, @Nonnull final String relativeMapping)
			throws IOLITEHTTPServiceException {

		Objects.requireNonNull(webSocketApplication, "webSocketApplication must be not null");
		Objects.requireNonNull(relativeMapping, "relativeMapping must be not null");
		checkIsDisposed();

		// The application is stored only after the HTTP service has accepted it, so a thrown
		// IOLITEHTTPServiceException leaves the map unchanged.
		final URI result = this.httpServiceAccess.registerWebSocketApplication(webSocketApplication, relativeMapping, this.wrappedEntitiy);
		this.webSocketApps.put(relativeMapping, webSocketApplication);

		return result;
	}

	@Override
	protected final void disposeHook() {

		// The entity is removed from the HTTP service before the models are disposed.
		this.httpServiceAccess.removeCallerEntity(this.wrappedEntitiy);
		this.registeredHandlers = null;

		for (final PublishedModelWrapper<?> model : this.publishedModels) {

			// Each model is disposed in its own try block, so one failure is logged and the
			// remaining models are still disposed.
			try {

				model.dispose();

			} catch (final Throwable t) {

				LOGGER.warn("Ignored disposeable failed of {}", model, t);
			}
		}
		this.publishedModels = null;
	}

	private void checkIsDisposed() {

		if (isDisposed()) {

			throw new IllegalStateException(MessageFormat.format("{0} is already disposed", EntityResourcesManager.class.getSimpleName()));
		}
	}
}

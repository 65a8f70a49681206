package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * Central manager for granting access tokens and the handling of resources of remote entities.
 * 
 * <p>
 * The whole API of this class is <b>synchronized</b> for read and write access to prevent data races. This <br>
 * - prevents the publishing of model access points during the unrequested disposal of all resources and<br>
 * - ensures that dedicated wrappers of entities are disposed sequentially.
 * </p>
 */
public class EntityResourcesManager extends AbstractDisposeable {

	/**
	 * Session tokens from generateSessionToken expire one hour after they are issued (3600 s,
	 * which is 3,600,000 ms).
	 */
	private static final long EXPIRY_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3600L);

	/**
	 * Classpath location of the static resources shared by all Model Access Points.
	 */
	private static final String CLASSPATH_TO_SHARED_STATIC_RESOURCES = "de/syrazo/runtime/service/bus/modelaccesspoints/common/statics";

	/**
	 * Holds at most one wrapper per entity. Entries are added lazily by
	 * getOrCreateEntityResourcesWrapper and removed on per-entity disposal or on full disposal.
	 */
	private final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntities = new HashMap<EntityIdentifier, EntityResourcesWrapper>();

	/**
	 * Cached {@link StaticResources.PathHandlerPair} to provide centralized access to {@link ProfileHTTPRequestHandler} for the {@link EntityResourcesManager} and it's
	 * {@link EntityResourcesWrapper entity wrappers}.
	 */
	private final StaticResources.PathHandlerPair profileHandler;

	/**
	 * Cache of {@link de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler} wrapper to deliver static resources shared by all Model Access Points.
	 */
	private final Map<URI, StaticResources.PathHandlerPair> sharedStaticResources;

	private final IOLITEHTTPServiceAccess httpServiceAccess;

	/**
	 * Constructor.
	 * 
	 * @param httpServiceAccessIn
	 *            Used to register handlers and to generate session tokens.
	 */
	public EntityResourcesManager(@Nonnull final IOLITEHTTPServiceAccess httpServiceAccessIn) {

		this.httpServiceAccess = Objects.requireNonNull(httpServiceAccessIn, "httpServiceAccessIn");

		// A single profile handler instance is shared by every entity wrapper. It keeps a back
		// reference to this manager so that it can look up published models and dispose wrappers.
		this.profileHandler = new StaticResources.PathHandlerPair(ProfileHTTPRequestHandler.CONTEXT_PATH, new ProfileHTTPRequestHandler(this));

		// Shared resources are registered as public handlers, not bound to an entity. Any failure,
		// including an Error, aborts construction with an IllegalStateException.
		try {
			this.sharedStaticResources = StaticResources.scanClasspath(EntityResourcesManager.CLASSPATH_TO_SHARED_STATIC_RESOURCES);
			for (final StaticResources.PathHandlerPair pair : this.sharedStaticResources.values()) {

				httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
			}

		} catch (final Throwable t) {

			throw new IllegalStateException("failed to initialize static resources map", t);
		}
	}

	/**
	 * Removes the entity's wrapper and disposes it. An unknown entity is silently ignored, so
	 * repeated calls are harmless. This also works after the manager itself is disposed.
	 */
	public final synchronized void disposeWrapperOfEntity(@Nonnull final EntityIdentifier entity) {

		Objects.requireNonNull(entity, "entity must be not null");

		// The entry is removed before dispose runs, so a failing dispose still leaves the map
		// without the entity.
		final EntityResourcesWrapper entityResourcesWrapper = this.resourcesOfEntities.remove(entity);
		if (entityResourcesWrapper == null) {

			return;
		}

		entityResourcesWrapper.dispose();
	}

	/**
	 * @param wrappedEntitiy
	 *            the entity for which the token should be generated
	 * @return a session token for the entity.<br>
	 *         Could only be generated if this {@link EntityResourcesManager} instance is not yet disposed. Otherwise an {@link IllegalStateException} will be raised
	 */
	@Nonnull
	public final synchronized String generateSessionToken(@Nonnull final EntityIdentifier wrappedEntitiy) throws SessionTokenGenerationException {

		Objects.requireNonNull(wrappedEntitiy, "argument wrappedEntitiy must not be null");
		// Rejects the call once the manager is disposed, so that no token is handed out for
		// entities whose resources are already gone.
		checkIsDisposed();

		return this.httpServiceAccess.generateSessionToken(wrappedEntitiy, EntityResourcesManager.EXPIRY_TIMEOUT_MILLIS);
	}

	/**
	 * Returns an empty set for entities that never published anything. Otherwise it returns the
	 * copy made by the wrapper, so callers may iterate it without holding this lock.
	 */
	@Nonnull
	public final synchronized Set<PublishedModelWrapper<?>> getPublishedModelsOfEntity(@Nonnull final EntityIdentifier wrappedEntitiy) {

		Objects.requireNonNull(wrappedEntitiy, "argument wrappedEntitiy must not be null");
		checkIsDisposed();

		final EntityResourcesWrapper entityResourcesWrapper = this.resourcesOfEntities.get(wrappedEntitiy);
		if (entityResourcesWrapper == null) {

			return Collections.emptySet();
		}

		return entityResourcesWrapper.publishedModels();
	}

	/**
	 * Creates the entity wrapper on first use, which also registers the profile handler for that
	 * entity. Unlike the query methods, this does not check disposal here.
	 */
	public final synchronized void publishModel(@Nonnull final PublishedModelWrapper<?> publishedModelWrapper, @Nonnull final EntityIdentifier entity) {

		Objects.requireNonNull(publishedModelWrapper, "publishedModelWrapper must be not null");
		Objects.requireNonNull(entity, "entity must be not null");

		final EntityResourcesWrapper entityResourcesWrapper = getOrCreateEntityResourcesWrapper(entity);
		entityResourcesWrapper.registerModelWrapper(publishedModelWrapper);
	}

	/**
	 * Registers under the caller's wrapper, creating it if needed. The returned URI comes from the
	 * HTTP service.
	 */
	@Nonnull
	public final synchronized URI registerWebSocketApplication(@Nonnull final SYRAZOWebSocketApplication webSocketApplication, @Nonnull final String relativeMapping,
			@Nonnull final EntityIdentifier callerId) throws IOLITEHTTPServiceException {

		Objects.requireNonNull(webSocketApplication, "webSocketApplication must be not null");
		Objects.requireNonNull(relativeMapping, "relativeMapping must be not null");
		Objects.requireNonNull(callerId, "callerId must be not null");

		final EntityResourcesWrapper entityResourceWrapper = getOrCreateEntityResourcesWrapper(callerId);

		return entityResourceWrapper.registerWebSocketApplication(webSocketApplication, relativeMapping);
	}

	@Override
	protected final synchronized void disposeHook() {

		// Iterates over a copy of the values. Each wrapper's dispose may call back into
		// handlerRemoved and then disposeWrapperOfEntity on this same thread. That call would
		// modify resourcesOfEntities during iteration, and the re-entrant lock does not prevent
		// it.
		final Collection<EntityResourcesWrapper> resources = new HashSet<EntityResourcesWrapper>(this.resourcesOfEntities.values());
		for (final EntityResourcesWrapper resource : resources) {

			resource.dispose();
		}

		// Clears whatever entries remain after all wrappers have been disposed.
		this.resourcesOfEntities.clear();
	}

	private void checkIsDisposed() {

		if (isDisposed()) {

			throw new IllegalStateException(MessageFormat.format("{0} is already disposed", EntityResourcesManager.class.getSimpleName()));
		}
	}

	/**
	 * The wrapper is put into the map only after the profile handler has registered successfully,
	 * so a failed registration leaves no half-initialised entry behind.
	 */
	@Nonnull
	private EntityResourcesWrapper getOrCreateEntityResourcesWrapper(@Nonnull final EntityIdentifier entity) {

		EntityResourcesWrapper entityResourcesWrapper = this.resourcesOfEntities.get(entity);
		if (entityResourcesWrapper != null) {

			return entityResourcesWrapper;
		}

		final EntityResourcesWrapper newResourceWrapperForEntity = new EntityResourcesWrapper(entity, this.httpServiceAccess);
		try {

			newResourceWrapperForEntity.registerPathHandlerPair(this.profileHandler);

		} catch (final IOLITEHTTPServiceException e) {

			throw new IllegalStateException(MessageFormat.format("Could not register handlers for entity {0}", entity), e);
		}

		this.resourcesOfEntities.put(entity, newResourceWrapperForEntity);
		return newResourceWrapperForEntity;
	}
}

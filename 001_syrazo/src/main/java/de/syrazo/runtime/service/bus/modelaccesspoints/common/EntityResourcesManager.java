/*
 * Keeps one EntityResourcesWrapper per caller entity in a map guarded by this object's monitor, so
 * every public method is synchronized. A wrapper is created lazily the first time a model is
 * published or a web socket application is registered for an entity, and creating it registers the
 * shared profile handler for that entity. Construction first registers all static resources found
 * on a fixed classpath directory as public handlers. ProfileHTTPRequestHandler calls back into
 * getPublishedModelsOfEntity to answer requests and into disposeWrapperOfEntity when its
 * registration for an entity is removed.
 */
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Manages all necessary resources for an entity.
 * 
 * 
 */
public class EntityResourcesManager extends AbstractDisposeable {

	/**
	 * 3600 seconds, i.e. 3,600,000 ms (one hour), passed as the lifetime of every session token
	 * generated here.
	 */
	private static final long EXPIRY_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3600L);

	/**
	 * Classpath directory scanned once at construction; each resource found there is served
	 * publicly, not bound to any entity.
	 */
	private static final String CLASSPATH_TO_SHARED_STATIC_RESOURCES = "de/syrazo/runtime/service/bus/modelaccesspoints/common/statics";

	/**
	 * Read and changed only inside synchronized methods or in getOrCreateEntityResourcesWrapper,
	 * whose callers hold the lock.
	 */
	private final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntities = new HashMap<EntityIdentifier, EntityResourcesWrapper>();

	/**
	 * One handler instance, registered again for each entity when its wrapper is created.
	 */
	private final StaticResources.PathHandlerPair profileHandler;

	/**
	 * Servlet-managment singletons that are shared by all servlets of this service
	 */
	private final Map<URI, StaticResources.PathHandlerPair> sharedStaticResources;

	private final IOLITEHTTPServiceAccess httpServiceAccess;

	public EntityResourcesManager(@Nonnull IOLITEHTTPServiceAccess httpServiceAccessIn) {
		this.httpServiceAccess = Validate.notNull(httpServiceAccessIn, "httpServiceAccessIn");
		// The profile handler receives this manager so it can list an entity's published models
		// and dispose the entity's wrapper.
		profileHandler = new StaticResources.PathHandlerPair(ProfileHTTPRequestHandler.CONTEXT_PATH, new ProfileHTTPRequestHandler(this));
		try {
			// Any Throwable from scanning or registering is rethrown as IllegalStateException, so
			// construction fails instead of leaving a partly registered manager.
			sharedStaticResources = StaticResources.scanClasspath(CLASSPATH_TO_SHARED_STATIC_RESOURCES);
			for (final StaticResources.PathHandlerPair pair : sharedStaticResources.values()) {
				httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
			}
		} catch (final Throwable t) {
			throw new IllegalStateException("failed to initialize static resources map", t);
		}

	}

	@Override
	protected final synchronized void disposeHook() {
		// Disposes each wrapper, then clears the map so later lookups find no stale wrappers.
		for (final EntityResourcesWrapper resourcesOfEntity : resourcesOfEntities.values()) {
			resourcesOfEntity.dispose();
		}
		resourcesOfEntities.clear();
	}

	private void checkIsDisposed() {
		if (isDisposed()) {
			throw new IllegalStateException(MessageFormat.format("{0} is already disposed", EntityResourcesManager.class.getSimpleName()));
		}
	}

	/**
	 * Delegates to the HTTP service with the one-hour expiry.
	 */
	@Nonnull
	public final synchronized String generateSessionToken(@Nonnull EntityIdentifier wrappedEntitiy) throws SessionTokenGenerationException {
		Validate.notNull(wrappedEntitiy, "argument wrappedEntitiy must not be null");
		checkIsDisposed();
		return httpServiceAccess.generateSessionToken(wrappedEntitiy, EXPIRY_TIMEOUT_MILLIS);
	}

	/**
	 * An unknown entity yields an empty set and, unlike the publishing paths, no wrapper is
	 * created for it.
	 */
	@Nonnull
	public final synchronized Set<PublishedModelWrapper<?>> getPublishedModelsOfEntity(@Nonnull EntityIdentifier wrappedEntitiy) {
		Validate.notNull(wrappedEntitiy, "argument wrappedEntitiy must not be null");
		checkIsDisposed();
		final EntityResourcesWrapper entityResourcesWrapper = resourcesOfEntities.get(wrappedEntitiy);
		if (entityResourcesWrapper == null) {
			return Collections.emptySet();
		}
		return entityResourcesWrapper.publishedModels();
	}

	@Nonnull
	public final synchronized URI registerWebSocketApplication(@Nonnull SYRAZOWebSocketApplication webSocketApplication, @Nonnull String relativeMapping, @Nonnull EntityIdentifier callerId)
			throws IOLITEHTTPServiceException {
		Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
		Validate.notNull(relativeMapping, "relativeMapping must be not null");
		Validate.notNull(callerId, "callerId must be not null");
		// May create the wrapper and register the profile handler for this entity as a side
		// effect.
		final EntityResourcesWrapper entityResourceWrapper = getOrCreateEntityResourcesWrapper(callerId);
		return entityResourceWrapper.registerWebSocketApplication(webSocketApplication, relativeMapping);
	}

	/**
	 * Not synchronized itself; every caller is a synchronized method. If registering the profile
	 * handler fails, the new wrapper is never stored and an IllegalStateException is thrown.
	 */
	@Nonnull
	private EntityResourcesWrapper getOrCreateEntityResourcesWrapper(@Nonnull EntityIdentifier entity) {
		EntityResourcesWrapper entityResourcesWrapper = resourcesOfEntities.get(entity);
		if (entityResourcesWrapper != null) {
			return entityResourcesWrapper;
		}

		final EntityResourcesWrapper newResourceWrapperForEntity = new EntityResourcesWrapper(entity, httpServiceAccess);
		try {
			newResourceWrapperForEntity.registerPathHandlerPair(profileHandler);
		} catch (final IOLITEHTTPServiceException e) {
			throw new IllegalStateException(MessageFormat.format("Could not register handlers for entity {0}", entity), e);
		}

		// Stored only after the profile handler registered, so the map holds no wrapper that lacks
		// it.
		resourcesOfEntities.put(entity, newResourceWrapperForEntity);
		return newResourceWrapperForEntity;
	}

	public final synchronized void publishModel(@Nonnull PublishedModelWrapper<?> publishedModelWrapper, @Nonnull EntityIdentifier entity) {
		Validate.notNull(publishedModelWrapper, "publishedModelWrapper must be not null");
		Validate.notNull(entity, "entity must be not null");
		final EntityResourcesWrapper entityResourcesWrapper = getOrCreateEntityResourcesWrapper(entity);
		entityResourcesWrapper.registerModelWrapper(publishedModelWrapper);
	}

	/**
	 * The wrapper is removed before disposal; for an entity with no wrapper, or a second call for
	 * the same entity, the method returns without effect.
	 */
	public final synchronized void disposeWrapperOfEntity(@Nonnull EntityIdentifier entity) {
		Validate.notNull(entity, "entity must be not null");
		final EntityResourcesWrapper entityResourcesWrapper = resourcesOfEntities.remove(entity);
		if (entityResourcesWrapper == null) {
			return;
		}

		entityResourcesWrapper.dispose();
	}
}

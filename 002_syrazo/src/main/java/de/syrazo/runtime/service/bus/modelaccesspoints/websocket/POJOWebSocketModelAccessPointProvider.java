/*
 * Hands out WebSocket model access points for requests with the "ws" or "wss" scheme whose mime
 * type equals the one given at construction. provide checks that match and then calls
 * registerAccess. Under the modelAccesses lock, registerAccess reuses or creates one access point
 * per caller and model id. On a caller's first access, the shared web socket application is
 * registered for that caller and its URI is cached in websockets. The inner application looks up
 * models through accessModel, and when it is removed it drops that caller's URI and entries. Locks
 * are always taken modelAccesses first, then websockets.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.modelaccesspoints.ModelAccessPointProvider;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.EntityResourcesManager;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.ModelAccessKey;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.ModelAccessPointProviderException;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.PublishedModelWrapper;
import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.utilities.concurrency.NamedThreadFactory;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ModelSerializationFactoryFactory;

import java.net.URI;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class POJOWebSocketModelAccessPointProvider extends AbstractDisposeable implements
		ModelAccessPointProvider {

	/**
	 * A single instance serves every caller; it takes its model lookups, scheduler and
	 * serialization from the enclosing provider.
	 */
	final class POJOWebSocketApplication extends AbstractPOJOWebSocketApplication {
		@Override
		public void onApplicationRemoved(final String relativeMapping, final EntityIdentifier callerID) {
			// After the base handling, the caller's cached URI and access entries are dropped, so
			// a later provide registers the application for that caller again.
			super.onApplicationRemoved(relativeMapping, callerID);
			unregisterWebSocketForEntity(callerID);
		}

		@Override
		protected Model<?> getModel(EntityIdentifier callerId, String modelId) {
			return accessModel(callerId, modelId);
		}

		@Override
		protected ScheduledExecutorService getScheduler() {
			return POJOWebSocketModelAccessPointProvider.this.getScheduler();
		}

		@Override
		protected ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization() {
			return POJOWebSocketModelAccessPointProvider.this.getModelSerialization();
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(POJOWebSocketModelAccessPointProvider.class);

	/**
	 * Keyed by caller and model id. Its monitor guards the map and is taken before the websockets
	 * monitor whenever both are held.
	 */
	private final Map<ModelAccessKey, PublishedModelWrapper<WebSocketModelAccessPoint>> modelAccesses = new HashMap<>();

	/**
	 * Holds the URI that registering the web socket application returned for each caller entity,
	 * so all models of one caller share it.
	 */
	private final Map<EntityIdentifier, URI> websockets = new HashMap<>();

	private final String messagesMimeType;

	private final String servedRelativeMapping;

	private final AbstractPOJOWebSocketApplication webSocketApplication;

	private final EntityResourcesManager entityResourcesManager;

	/**
	 * Not final because disposeHook sets it to null, so getScheduler returns null after dispose.
	 */
	private ScheduledExecutorService scheduler;

	private ModelSerialization<ModelAPICommunicationObject, String> modelSerialization;

	public POJOWebSocketModelAccessPointProvider(String mimeType, EntityResourcesManager entityResourcesManager)
			throws ModelException {
		this.messagesMimeType = Validate.notNull(mimeType, "mimeType");

		this.entityResourcesManager = Validate.notNull(entityResourcesManager, "entityResourcesManager");

		this.scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(
				POJOWebSocketModelAccessPointProvider.class.getSimpleName()));

		try {
			// The serializer takes this provider's mime type as its content type and has caching
			// on; a creation failure is rethrown as ModelAccessPointProviderException.
			Map<String, String> configurations = new HashMap<String, String>();
			configurations.put("contentTypeIdentifier", messagesMimeType);
			configurations.put("useCaching", Boolean.toString(true));
			modelSerialization = ModelSerializationFactoryFactory.initRootFactory().createModelSerialization(
				ModelAPICommunicationObject.class, String.class, configurations);
		} catch (ModelSerializationException e) {
			throw new ModelAccessPointProviderException(MessageFormat.format("Cannot create {0}",
				ModelSerialization.class.getSimpleName()), e);
		}

		// For example, the mime type "application/json" gives the mapping
		// "websocket/application/json", used for every caller's registration.
		servedRelativeMapping = "websocket/" + messagesMimeType;
		webSocketApplication = new POJOWebSocketApplication();
	}

	protected ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization() {
		return modelSerialization;
	}

	public ScheduledExecutorService getScheduler() {
		return scheduler;
	}

	protected EntityResourcesManager getEntityResourcesManager() {
		return this.entityResourcesManager;
	}

	/**
	 * Returns null when nothing is registered for the caller and model id pair.
	 */
	protected Model<?> accessModel(EntityIdentifier callerId, String modelId) {
		Validate.notNull(callerId, "callerId must not be null");
		Validate.notNull(modelId, "modelId must not be null");

		synchronized (modelAccesses) {
			final PublishedModelWrapper<WebSocketModelAccessPoint> modelAccessPointWrapper =
					modelAccesses.get(new ModelAccessKey(callerId, modelId));
			if (modelAccessPointWrapper != null) {
				return modelAccessPointWrapper.getModel();
			} else {
				return null;
			}
		}
	}

	@Override
	public boolean isResponsibleFor(Model<?> model, ComponentIdentifier componentIdentifier,
			EntityIdentifier entity, String urlSchema, String mimeType) {
		Validate.notNull(model, "argument model must not be null");
		Validate.notNull(componentIdentifier, "argument componentIdentifier must not be null");
		Validate.notNull(entity, "argument entity must not be null");
		Validate.notNull(urlSchema, "argument urlSchema must not be null");
		Validate.notNull(mimeType, "argument mimeType must not be null");

		// Any other scheme, such as "http", is rejected whatever the mime type.
		if (!"ws".equals(urlSchema) && !"wss".equals(urlSchema)) {
			return false;
		}

		// Exact, case-sensitive match against the constructor's mime type.
		return this.messagesMimeType.equals(mimeType);
	}

	/**
	 * Called from the access point's dispose stub. The entry is removed only while the key still
	 * maps to that same point, so a forgotten point leaves a newer entry under its key in place.
	 */
	protected void unregisterAccess(ModelAccessKey modelAccessKey,
			SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint) {
		Validate.notNull(modelAccessKey, "modelAccessKey must not be null");
		Validate.notNull(modelAccessPoint, "modelAccessPoint must not be null");

		synchronized (modelAccesses) {
			final PublishedModelWrapper<WebSocketModelAccessPoint> modelAccessPointWrapperCurrent =
					modelAccesses.get(modelAccessKey);

			// Comparing with the point passed in keeps a stale dispose from removing a replacement
			// stored under the same key.
			if (modelAccessPointWrapperCurrent != null
					&& modelAccessPointWrapperCurrent.getModelAccessPoint().equals(modelAccessPoint)) {
				modelAccesses.remove(modelAccessKey);
			}
		}
	}

	/**
	 * Repeated calls for the same caller and model id return the same access point, because the
	 * map lookup happens before any creation.
	 */
	private SYRAZOBusServiceAccess.ModelAccessPoint registerAccess(
			final EntityIdentifier callerId,
			final Model<?> model) throws ModelException {
		assert callerId != null : "callerId may not be null";
		assert model != null : "model may not be null";

		final String mimeTypeLocal = this.messagesMimeType;
		final ModelAccessKey modelAccessKey = new ModelAccessKey(callerId, model.getIdentifier().value);

		PublishedModelWrapper<WebSocketModelAccessPoint> modelAccessPointWrapper;
		final URI uri;
		synchronized (modelAccesses) {
			modelAccessPointWrapper = modelAccesses.get(modelAccessKey);
			if (modelAccessPointWrapper != null) {
				return modelAccessPointWrapper.getModelAccessPoint();
			}

			/*
			 * ModelAccessPoint is not existing yet.
			 */
			uri = registerWebSocketForEntitiy(callerId);

			// The wrapper's dispose stub calls unregisterAccess with this exact key and point.
			modelAccessPointWrapper = createModelAccessPointWrapper(uri, mimeTypeLocal, modelAccessKey, model);

			// The wrapper is published before it is stored, so if publishModel throws, no entry is
			// added, while the caller's URI stays cached.
			entityResourcesManager.publishModel(modelAccessPointWrapper, callerId);

			modelAccesses.put(modelAccessKey, modelAccessPointWrapper);
		}

		// Logged outside the lock to keep the critical section short.
		LOGGER.debug("{} registered under {} for {}", model.getIdentifier(), uri, callerId);

		return modelAccessPointWrapper.getModelAccessPoint();
	}

	private PublishedModelWrapper<WebSocketModelAccessPoint> createModelAccessPointWrapper(final URI uri,
			final String mimeType, final ModelAccessKey modelAccessKey, final Model<?> model) {
		assert uri != null : "uri may not be null";
		assert mimeType != null : "mimeType may not be null";
		assert modelAccessKey != null : "modelAccessKey may not be null";
		assert model != null : "model may not be null";

		final WebSocketModelAccessPoint modelAccessPoint = new WebSocketModelAccessPoint(uri, mimeType);

		// Disposing the access point runs this hook, which removes the map entry only if it still
		// belongs to this point.
		modelAccessPoint.setDisposeStub(new AbstractDisposeable() {

			@Override
			protected void disposeHook() {
				unregisterAccess(modelAccessKey, modelAccessPoint);
			}
		});

		return new PublishedModelWrapper<WebSocketModelAccessPoint>(modelAccessPoint, model);
	}

	/**
	 * Entries are removed from the map without disposing their access points.
	 */
	protected void unregisterWebSocketForEntity (EntityIdentifier callerId) {
		Validate.notNull(callerId, "callerId is null");

		// Nesting modelAccesses around websockets follows the same order as registerAccess calling
		// registerWebSocketForEntitiy, so the two paths cannot lock in opposite order.
		synchronized (modelAccesses) {
			synchronized (websockets) {
				websockets.remove(callerId);
			}

			Iterator<Map.Entry<ModelAccessKey, PublishedModelWrapper<WebSocketModelAccessPoint>>> it =
					modelAccesses.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<ModelAccessKey, PublishedModelWrapper<WebSocketModelAccessPoint>> entry =
						it.next();

				if (callerId.equals(entry.getKey().callerId)) {
					// Removing through the iterator avoids ConcurrentModificationException while
					// scanning.
					it.remove();
				}
			}
		}
	}

	/**
	 * Reached from registerAccess while the modelAccesses lock is held. The websockets lock is
	 * nested inside it.
	 */
	private URI registerWebSocketForEntitiy(EntityIdentifier callerId) throws ModelException {
		assert callerId != null : "callerId may not be null";

		URI uri;
		synchronized (websockets) {
			uri = websockets.get(callerId);
			if(uri != null) {
				return uri;
			}

			/*
			 * WebSocket application is not existing yet.
			 */
			try {
				// The HTTP service's exception is wrapped as ModelAccessPointProviderException,
				// and nothing is cached on failure.
				uri = entityResourcesManager.registerWebSocketApplication(webSocketApplication,
						servedRelativeMapping, callerId);
			} catch (IOLITEHTTPServiceException e) {
				throw new ModelAccessPointProviderException("Failed to register "
						+ POJOWebSocketApplication.class.getSimpleName(), e);
			}

			// Later models for this caller reuse this URI instead of registering the application
			// again.
			websockets.put(callerId, uri);
		}

		LOGGER.debug("{} published under {} for {}",POJOWebSocketApplication.class.getSimpleName(), uri, callerId);

		return uri;
	}

	@Override
	public SYRAZOBusServiceAccess.ModelAccessPoint provide(Model<?> model,
			ComponentIdentifier componentIdentifier, EntityIdentifier entity, String urlSchema,
			String mimeType) throws ModelException {
		Validate.notNull(model, "model must not be null");
		Validate.notNull(componentIdentifier, "componentIdentifier must not be null");
		Validate.notNull(entity, "entity must not be null");
		Validate.notNull(urlSchema, "urlSchema must not be null");
		Validate.notNull(mimeType, "mimeType must not be null");

		if (!this.isResponsibleFor(model, componentIdentifier, entity, urlSchema, mimeType)) {
			throw new IllegalArgumentException(MessageFormat.format(
					"{0} is not responsible for {1} to be published using {2}, {3}, {4}",
					POJOWebSocketApplication.class.getSimpleName(), model.getIdentifier(),
					componentIdentifier, entity, mimeType));

		}

		// The entity argument becomes the caller part of the access key.
		return this.registerAccess(entity, model);
	}

	@Override
	protected void disposeHook() {
		// shutdownNow stops accepting tasks and drops queued ones; the field is then nulled.
		scheduler.shutdownNow();
		scheduler = null;

		// Both maps are cleared without their locks and without disposing the access points they
		// hold.
		websockets.clear();

		modelAccesses.clear();
	}

}

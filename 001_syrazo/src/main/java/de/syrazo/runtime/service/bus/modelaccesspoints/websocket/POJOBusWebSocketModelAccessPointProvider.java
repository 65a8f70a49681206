/*
 * Publishes models over web sockets for one message mime type: for each caller entity it registers
 * one web socket application at a mapping derived from the mime type, and it records one access
 * point per caller and model. Endpoints use this object as their context to get the shared
 * serialization, the scheduler and the models a caller may reach. State lives in two maps:
 * modelAccesses, keyed by caller and model ID, and websockets, keyed by caller. Whenever code
 * holds both locks, it takes modelAccesses first and websockets second. Disposing an access point
 * removes its entry, and disposing the provider stops the scheduler and clears both maps.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides web socket model access points for POJO requests serialized with
 * the configured mime type.
 * 
 */
public class POJOBusWebSocketModelAccessPointProvider extends AbstractDisposeable implements
		ModelAccessPointProvider, POJOBusWebSocketContext {

	private static final Logger LOGGER = LoggerFactory.getLogger(POJOBusWebSocketModelAccessPointProvider.class);
	
	/**
	 * An entry exists from registerAccess until its access point is disposed, the caller's web
	 * socket is unregistered, or the provider is disposed.
	 */
	private final Map<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>> modelAccesses = new HashMap<>();

	/**
	 * One URI per caller, so every model published for that caller shares a single web socket
	 * registration.
	 */
	private final Map<EntityIdentifier, URI> websockets = new HashMap<>();

	@Nonnull
	private final String servedRelativeMapping;

	@Nonnull
	private final AbstractBusWebSocketApplication webSocketApplication;

	@Nonnull
	private final String messagesMimeType;

	@Nonnull
	private final ModelSerialization<ModelAPICommunicationObject, String> modelSerialization;

	private final EntityResourcesManager entityResourcesManager;
	
	/**
	 * Set to null by disposeHook, after which getScheduler returns null.
	 */
	@Nullable
	private ScheduledExecutorService scheduler;

	public POJOBusWebSocketModelAccessPointProvider(@Nonnull String mimeType, @Nonnull EntityResourcesManager entityResourcesManager) throws ModelAccessPointProviderException {
		
		messagesMimeType = Validate.notNull(mimeType, "argument mimeType must not be null");
		this.entityResourcesManager = Validate.notNull(entityResourcesManager, "argument entityResourcesManager must not be null");
		
		// For example, the mime type "application/json" gives the mapping
		// "websocket/application/json".
		servedRelativeMapping = "websocket/" + messagesMimeType;
		webSocketApplication = new POJOBusWebSocketApplication(this);
		
		// A single-threaded scheduler whose thread is named after this class.
		scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(POJOBusWebSocketModelAccessPointProvider.class.getSimpleName()));
		
		try {
			final Map<String, String> configurations = new HashMap<>();
			configurations.put("contentTypeIdentifier", messagesMimeType);
			configurations.put("useCaching", Boolean.toString(true));
			// Any serialization factory failure is wrapped, so the constructor throws
			// ModelAccessPointProviderException and no provider is created.
			modelSerialization = ModelSerializationFactoryFactory.initRootFactory().createModelSerialization(ModelAPICommunicationObject.class, String.class, configurations);
		} catch (ModelSerializationException e) {
			throw new ModelAccessPointProviderException(String.format("Cannot create %s", ModelSerialization.class.getSimpleName()), e);
		}
	}

	@Override
	public final boolean isResponsibleFor(
			@Nonnull Model<?> model,
			@Nonnull ComponentIdentifier componentIdentifier,
			@Nonnull EntityIdentifier entity,
			@Nonnull String urlSchema,
			@Nonnull String mimeType) {

		Validate.notNull(model, "argument model must not be null");
		Validate.notNull(componentIdentifier, "argument componentIdentifier must not be null");
		Validate.notNull(entity, "argument entity must not be null");
		Validate.notNull(urlSchema, "argument urlSchema must not be null");
		Validate.notNull(mimeType, "argument mimeType must not be null");

		// Only ws and wss qualify; the model, component and entity are validated but don't affect
		// the answer.
		if (!"ws".equals(urlSchema) && !"wss".equals(urlSchema))
			return false;

		return messagesMimeType.equals(mimeType);
	}

	@Override
	@Nonnull
	public final SYRAZOBusServiceAccess.ModelAccessPoint provide(
			@Nonnull Model<?> model,
			@Nonnull ComponentIdentifier componentIdentifier,
			@Nonnull EntityIdentifier entity,
			@Nonnull String urlSchema,
			@Nonnull String mimeType) throws ModelException {

		Validate.notNull(model, "model must not be null");
		Validate.notNull(componentIdentifier, "componentIdentifier must not be null");
		Validate.notNull(entity, "entity must not be null");
		Validate.notNull(urlSchema, "urlSchema must not be null");
		Validate.notNull(mimeType, "mimeType must not be null");

		// A call that isResponsibleFor would reject throws IllegalArgumentException; otherwise the
		// entity is used as the caller ID for registration.
		if (!isResponsibleFor(model, componentIdentifier, entity, urlSchema, mimeType))
			throw new IllegalArgumentException(String.format("%s is not responsible for %s to be published using %s, %s, %s",
					POJOBusWebSocketApplication.class.getSimpleName(),
					model.getIdentifier(), componentIdentifier, entity, mimeType));

		return registerAccess(entity, model);
	}
	
	@Override
	@Nonnull
	public final ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization() {
		return modelSerialization;
	}
	
	@Override
	@Nullable
	public final ScheduledExecutorService getScheduler() {
		return scheduler;
	}
	
	@Override
	@Nullable
	public final Model<?> getModel(@Nonnull EntityIdentifier callerId, String modelId) {
		
		// Returns null when the model ID is null or no access is registered for this caller and
		// model, so a caller reaches only the models published for it.
		return accessModel(callerId, modelId);
	}

	@Override
	public final void unregisterWebSocketForEntity(@Nonnull EntityIdentifier callerId) {
		
		// Takes modelAccesses before websockets, the same order registerAccess uses through
		// registerWebSocketForEntitiy.
		synchronized (modelAccesses) {
			
			synchronized (websockets ) {
				websockets.remove(callerId);
			}
			
			// Drops every access entry of this caller from the map; the removed access points are
			// not disposed by this loop.
			for (Iterator<Map.Entry<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>>> it = modelAccesses.entrySet().iterator(); it.hasNext();) {
				Map.Entry<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>> entry = it.next();
				if (callerId.equals(entry.getKey().callerId))
					it.remove();
			}
		}
		
	}
	
	@Nullable
	private Model<?> accessModel(@Nonnull EntityIdentifier callerId, @Nullable String modelId) {
		
		if (modelId == null)
			return null;
		
		// Built from the caller and the model identifier value, the same way registerAccess builds
		// it, so lookups match registered entries.
		ModelAccessKey key = new ModelAccessKey(callerId, modelId);
		
		synchronized (modelAccesses) {
			
			PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapper = modelAccesses.get(key);
			if (modelAccessPointWrapper != null)
				return modelAccessPointWrapper.getModel();
			
			return null;
		}
	}
	
	/**
	 * Runs from an access point's dispose stub; for example, if a caller's entry was replaced by a
	 * newer access point, disposing the old one leaves the newer entry in place.
	 */
	private void unregisterAccess(@Nonnull ModelAccessKey modelAccessKey, @Nonnull SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint) {
		
		synchronized (modelAccesses) {
			PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapperCurrent = modelAccesses.get(modelAccessKey);
			// A missing entry, or one that belongs to another access point, is left as it is.
			if (modelAccessPointWrapperCurrent != null && modelAccessPointWrapperCurrent.getModelAccessPoint().equals(modelAccessPoint))
				modelAccesses.remove(modelAccessKey);
		}
	}
	
	@Nonnull
	private SYRAZOBusServiceAccess.ModelAccessPoint registerAccess(@Nonnull EntityIdentifier callerId, @Nonnull Model<?> model) throws ModelException {

		final ModelAccessKey modelAccessKey = new ModelAccessKey(callerId, model.getIdentifier().value);
		PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapper;
		URI uri;
		synchronized (modelAccesses) {
			
			// Repeated provide calls for the same caller and model return the existing access
			// point without publishing again.
			modelAccessPointWrapper = modelAccesses.get(modelAccessKey);
			if (modelAccessPointWrapper != null)
				return modelAccessPointWrapper.getModelAccessPoint();
			
			// The web socket is registered first because its URI is needed for the access point.
			// If publishModel throws, no entry is stored and a later provide tries again.
			uri = registerWebSocketForEntitiy(callerId);
			modelAccessPointWrapper = createModelAccessPointWrapper(uri, messagesMimeType, modelAccessKey, model);
			
			entityResourcesManager.publishModel(modelAccessPointWrapper, callerId);
			
			modelAccesses.put(modelAccessKey, modelAccessPointWrapper);
		}
		
		LOGGER.trace("{} registered under {} for {}", model.getIdentifier(), uri, callerId);

		return modelAccessPointWrapper.getModelAccessPoint();
	}
	
	@Nonnull
	private PublishedModelWrapper<BusWebSocketModelAccessPoint> createModelAccessPointWrapper(@Nonnull URI uri, @Nonnull String mimeType, @Nonnull final ModelAccessKey modelAccessKey, @Nonnull Model<?> model) throws ModelAccessPointProviderException {
		
		final BusWebSocketModelAccessPoint modelAccessPoint = new BusWebSocketModelAccessPoint(uri, mimeType);
		
		// The stub links disposal of the access point back to this provider with the same key and
		// instance, so only this exact entry is removed.
		modelAccessPoint.setDisposeStub(new AbstractDisposeable() {
			@Override
			protected void disposeHook() {
				POJOBusWebSocketModelAccessPointProvider.this.unregisterAccess(modelAccessKey, modelAccessPoint);
			}
		});

		return new PublishedModelWrapper<>(modelAccessPoint, model);
	}
	
	@Nonnull
	private URI registerWebSocketForEntitiy(@Nonnull EntityIdentifier callerId) throws ModelException {
		
		URI uri;
		// Lookup and registration happen under one lock, so each caller is registered at most
		// once; a registration failure is wrapped and nothing is stored.
		synchronized (websockets) {

			uri = websockets.get(callerId);
			if (uri != null)
				return uri;

			try {
				uri = entityResourcesManager.registerWebSocketApplication(webSocketApplication, servedRelativeMapping, callerId);
			} catch (IOLITEHTTPServiceException e) {
				throw new ModelAccessPointProviderException("Failed to register " + POJOBusWebSocketApplication.class.getSimpleName(), e);
			}

			websockets.put(callerId, uri);
		}

		LOGGER.debug("{} published under {} for {}", POJOBusWebSocketApplication.class.getSimpleName(), uri, callerId);
		
		return uri;
	}
	
	@Override
	protected void disposeHook() {

		// The field is cleared before shutdownNow, so getScheduler returns null from then on;
		// shutdownNow interrupts running tasks and drops queued ones.
		ScheduledExecutorService schedulerLocal = scheduler;
		scheduler = null;
		if (schedulerLocal != null)
			schedulerLocal.shutdownNow();
		
		// Only the in-memory maps are cleared here.
		websockets.clear();
		modelAccesses.clear();
	}
	
}

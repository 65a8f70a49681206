/*
 * Publishes local models to remote entities over a websocket and finds them again by caller and
 * model id. provide first checks that the URL schema is ws or wss and that the mime type matches.
 * registerAccess then returns the access point stored under the (caller, model id) key, or creates
 * one, publishes it through the EntityResourcesManager and stores it. The first model for a caller
 * also registers the websocket application and caches the returned URI for that caller. The
 * application created in the constructor gets this provider as its context. Whenever both map
 * monitors are held, modelAccesses is taken before websockets.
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
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider for a POJO WebSocket based bus model access point for local entities.
 *
 */
public class POJOBusWebSocketModelAccessPointProvider extends AbstractDisposeable implements ModelAccessPointProvider, POJOBusWebSocketContext {

    private static final Logger LOGGER = LoggerFactory.getLogger(POJOBusWebSocketModelAccessPointProvider.class);

    /**
     * Maps the key used in {@link BusWebSocketModelAccessPoint} to the
     * actual modelAccessPointWrappers.
     */
    private final Map<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>> modelAccesses = new HashMap<>();
    /**
     * Websocket URI per caller entity, filled when the first model is provided for that caller so
     * later models of the same caller reuse it; guarded by its own monitor.
     */
    private final Map<EntityIdentifier, URI> websockets = new HashMap<>();

    /**
     * The mapping where websocket interfaces are registered.
     */
    @Nonnull
    private final String servedRelativeMapping;

    /**
     * An application with open/close/new message servers.
     */
    @Nonnull
    private final AbstractBusWebSocketApplication webSocketApplication;

    /**
     * The only mime type isResponsibleFor accepts; it is also the serializer's content type and
     * the last part of the served mapping.
     */
    private final @Nonnull String messagesMimeType;

    /**
     * Serialization for messages
     */
    private final @Nonnull ModelSerialization<ModelAPICommunicationObject, String> modelSerialization;

    private final EntityResourcesManager entityResourcesManager;
    /**
     * Single-thread scheduler handed out through getScheduler; disposeHook sets it to null, so
     * callers must handle a null result after dispose.
     */
    private @Nullable ScheduledExecutorService scheduler;

    /**
     * Initializes this {@link POJOBusWebSocketModelAccessPointProvider}.
     *
     * @param mimeType                of remote entities that are allowed to register at this {@link POJOBusWebSocketModelAccessPointProvider}
     * @param entityResourcesManager  used to publish models and register the websocket application
     * @throws ModelAccessPointProviderException Thrown in case of problems
     *                                           while initializing this class
     */
    public POJOBusWebSocketModelAccessPointProvider(final @Nonnull String mimeType,
                                                    final @Nonnull EntityResourcesManager entityResourcesManager) throws ModelAccessPointProviderException {

        this.messagesMimeType = Objects.requireNonNull(mimeType, "argument mimeType must not be null");
        this.entityResourcesManager = Objects.requireNonNull(entityResourcesManager, "argument entityResourcesManager must not be null");

        // Each mime type gets its own path; for example "application/json" gives
        // "websocket/application/json".
        this.servedRelativeMapping = "websocket/" + this.messagesMimeType;

        webSocketApplication = new POJOBusWebSocketApplication(this);
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(POJOBusWebSocketModelAccessPointProvider.class.getSimpleName()));

        // Caching is turned on and the content type is set to the accepted mime type. A serializer
        // failure aborts construction with a ModelAccessPointProviderException, so no instance
        // exists without a serializer.
        try {
            final Map<String, String> configurations = new HashMap<>();
            configurations.put("contentTypeIdentifier", messagesMimeType);
            configurations.put("useCaching", Boolean.toString(true));
            modelSerialization = ModelSerializationFactoryFactory.initRootFactory().createModelSerialization(ModelAPICommunicationObject.class, String.class, configurations);
        } catch (final ModelSerializationException e) {
            throw new ModelAccessPointProviderException(String.format("Cannot create %s", ModelSerialization.class.getSimpleName()), e);
        }
    }

    @Override
    public final @Nullable Model<?> getModel(final @Nonnull EntityIdentifier callerId, final String modelId) {
        // Returns null when modelId is null or when no model was provided for this caller under
        // that id.
        return accessModel(callerId, modelId);
    }

    @Override
    public final @Nonnull ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization() {
        return modelSerialization;
    }

    @Override
    public final @Nullable ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    /**
     * Checks if the given URL schema is a websocket schema (ws or wss) and the given mime type can be handled by this
     * {@link POJOBusWebSocketModelAccessPointProvider}
     */
    @Override
    public final boolean isResponsibleFor(final @Nonnull Model<?> model,
                                          final @Nonnull ComponentIdentifier componentIdentifier,
                                          final @Nonnull EntityIdentifier entity,
                                          final @Nonnull String urlSchema,
                                          final @Nonnull String mimeType) {
        Objects.requireNonNull(model, "argument model must not be null");
        Objects.requireNonNull(componentIdentifier, "argument componentIdentifier must not be null");
        Objects.requireNonNull(entity, "argument entity must not be null");
        Objects.requireNonNull(urlSchema, "argument urlSchema must not be null");
        Objects.requireNonNull(mimeType, "argument mimeType must not be null");

        // The schema match is exact and case-sensitive, so "WSS" or "http" give false before the
        // mime type is compared.
        if (!"ws".equals(urlSchema) && !"wss".equals(urlSchema)) {
            return false;
        }

        return messagesMimeType.equals(mimeType);
    }

    @Override
    public final @Nonnull SYRAZOBusServiceAccess.ModelAccessPoint provide(final @Nonnull Model<?> model,
                                                                    final @Nonnull ComponentIdentifier componentIdentifier,
                                                                    final @Nonnull EntityIdentifier entity,
                                                                    final @Nonnull String urlSchema,
                                                                    final @Nonnull String mimeType) throws ModelException {
        Objects.requireNonNull(model, "model must not be null");
        Objects.requireNonNull(componentIdentifier, "componentIdentifier must not be null");
        Objects.requireNonNull(entity, "entity must not be null");
        Objects.requireNonNull(urlSchema, "urlSchema must not be null");
        Objects.requireNonNull(mimeType, "mimeType must not be null");

        // Only combinations that isResponsibleFor accepts are provided; any other combination is
        // rejected with an IllegalArgumentException instead of a null return.
        if (!isResponsibleFor(model, componentIdentifier, entity, urlSchema, mimeType)) {
            throw new IllegalArgumentException(String.format("%s is not responsible for %s to be published using %s, %s, %s",
                    POJOBusWebSocketApplication.class.getSimpleName(),
                    model.getIdentifier(),
                    componentIdentifier,
                    entity,
                    mimeType));
        }
        // The entity becomes the caller half of the access key, so the same model provided for two
        // entities yields two separate access points.
        return registerAccess(entity, model);
    }

    @Override
    public final void unregisterWebSocketForEntity(final @Nonnull EntityIdentifier callerId) {
        // Taking modelAccesses first and websockets inside it keeps the lock order that
        // registerAccess uses.
        synchronized (modelAccesses) {
            synchronized (websockets) {
                websockets.remove(callerId);
            }

            // The entries are removed through the iterator, because removing from the map during a
            // for-each over entrySet throws ConcurrentModificationException.
            final Iterator<Map.Entry<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>>> it = modelAccesses.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<ModelAccessKey, PublishedModelWrapper<BusWebSocketModelAccessPoint>> entry = it.next();
                if (callerId.equals(entry.getKey().callerId)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Disposes of this {@link POJOBusWebSocketModelAccessPointProvider} by shutting down
     * its scheduler and forgetting all registered websockets and model accesses
     */
    @Override
    protected void disposeHook() {
        // The field is read and cleared before shutdown so getScheduler returns null from then on;
        // shutdownNow tries to interrupt running tasks and drops queued ones.
        final ScheduledExecutorService schedulerLocal = scheduler;
        scheduler = null;

        if (schedulerLocal != null)
            schedulerLocal.shutdownNow();

        websockets.clear();
        modelAccesses.clear();
    }


    private @Nullable Model<?> accessModel(final @Nonnull EntityIdentifier callerId, final @Nullable String modelId) {
        // A key needs a model id, so a null id returns null without a lookup.
        if (modelId == null) return null;

        final ModelAccessKey key = new ModelAccessKey(callerId, modelId);
        synchronized (modelAccesses) {
            final PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapper = modelAccesses.get(key);
            if (modelAccessPointWrapper != null) {
                return modelAccessPointWrapper.getModel();
            }
        }

        return null;
    }

    private @Nonnull
    PublishedModelWrapper<BusWebSocketModelAccessPoint> createModelAccessPointWrapper(
            final @Nonnull URI uri,
            final @Nonnull String mimeType,
            final @Nonnull ModelAccessKey modelAccessKey,
            final @Nonnull Model<?> model
    ) throws ModelAccessPointProviderException {

        // The callback captures this key, so when the access point invokes it, only the entry
        // under this key is touched, and only if it still holds this access point.
        final BusWebSocketModelAccessPoint modelAccessPoint = new BusWebSocketModelAccessPoint(
                uri,
                mimeType,
                (accessPoint) -> unregisterAccess(modelAccessKey, accessPoint)
        );

        return new PublishedModelWrapper<>(modelAccessPoint, model);
    }

    private @Nonnull SYRAZOBusServiceAccess.ModelAccessPoint registerAccess(final @Nonnull EntityIdentifier callerId, final @Nonnull Model<?> model) throws ModelException {
        // The key pairs the caller with the model identifier's value; for example, caller A and
        // model "m1" give the key (A, "m1").
        final ModelAccessKey modelAccessKey = new ModelAccessKey(callerId, model.getIdentifier().value);

        final URI uri;
        PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapper;
        synchronized (modelAccesses) {
            modelAccessPointWrapper = modelAccesses.get(modelAccessKey);
            // An existing access point is returned unchanged, so repeated provide calls for the
            // same caller and model publish nothing new.
            if (modelAccessPointWrapper != null) return modelAccessPointWrapper.getModelAccessPoint();

            // This runs inside the modelAccesses lock and takes websockets inside it, the same
            // order that unregisterWebSocketForEntity uses.
            uri = registerWebSocketForEntitiy(callerId);

            modelAccessPointWrapper = createModelAccessPointWrapper(uri, messagesMimeType, modelAccessKey, model);
            // The model is published before it is stored in the map. If publishModel throws, no
            // access entry is stored, but the websocket URI stays cached for the caller.
            entityResourcesManager.publishModel(modelAccessPointWrapper, callerId);

            modelAccesses.put(modelAccessKey, modelAccessPointWrapper);
        }

        // Logged outside the lock, and only when a new access point was created.
        LOGGER.trace("{} registered under {} for {}", model.getIdentifier(), uri, callerId);
        return modelAccessPointWrapper.getModelAccessPoint();
    }

    private @Nonnull URI registerWebSocketForEntitiy(final @Nonnull EntityIdentifier callerId) throws ModelException {
        URI uri;
        synchronized (websockets) {
            // One websocket registration per caller: a second model for the same caller gets the
            // cached URI back without registering again.
            uri = websockets.get(callerId);
            if (uri != null) {
                return uri;
            }
            try {
                // HTTP service failures are wrapped, and in that case no URI is cached, so the
                // next call for this caller tries the registration again.
                uri = entityResourcesManager.registerWebSocketApplication(webSocketApplication, servedRelativeMapping, callerId);
            } catch (final IOLITEHTTPServiceException e) {
                throw new ModelAccessPointProviderException("Failed to register " + POJOBusWebSocketApplication.class.getSimpleName(), e);
            }
            websockets.put(callerId, uri);
        }

        // Reached only after a new registration, not for a cached URI.
        LOGGER.debug("{} published under {} for {}", POJOBusWebSocketApplication.class.getSimpleName(), uri, callerId);

        return uri;
    }

    /**
     * Removes the model access registered under the given key.
     *
     * @param modelAccessKey   key the model access was registered under
     * @param modelAccessPoint the access point expected to be registered under the key
     */
    private void unregisterAccess(final @Nonnull ModelAccessKey modelAccessKey, final @Nonnull SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint) {
        synchronized (modelAccesses) {
            final PublishedModelWrapper<BusWebSocketModelAccessPoint> modelAccessPointWrapperCurrent = modelAccesses.get(modelAccessKey);
            // A missing entry, or one that belongs to another access point, is left as it is.
            if (modelAccessPointWrapperCurrent != null && modelAccessPointWrapperCurrent.getModelAccessPoint().equals(modelAccessPoint)) {
                // This check matters once an entry has been dropped and a new access point
                // registered under the same key: a late callback from the old access point then
                // leaves the new entry in place.
                modelAccesses.remove(modelAccessKey);
            }
        }
    }
}

/*
 * Tracks, for one owning entity, the HTTP request handlers it has registered and the models it has
 * published on the bus, and releases them together. The wrapper lives in a map shared with other
 * wrappers, keyed by its owner, and removes itself from that map when disposed. Registration goes
 * through registerPathHandlerPair or publishModel, and both run under this object's lock. After
 * disposeHook runs, both tracking sets are null, and those methods treat that as the disposed
 * state and throw IllegalStateException.
 */
package de.syrazo.runtime.service.hcc.impl.internals;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EntityResourcesWrapper extends AbstractDisposeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(EntityResourcesWrapper.class);

    /**
     * Key under which this wrapper is stored in resourcesOfEntities, and the caller entity passed
     * to the HTTP and bus services.
     */
    private final EntityIdentifier owner;
    /** Map in which is contained in.*/
    private final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntities;

    private final IOLITEHTTPServiceAccess httpServiceAccess;
    private final SYRAZOBusServiceAccess busServiceAccess;

    /**
     * Volatile only gives visibility: every change to these sets happens under this object's lock,
     * and a null value marks the wrapper as disposed.
     */
    private volatile Set<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<IOLITEHTTPRequestHandler>();
    private volatile Set<PublishedModelWrapper> publishedModels = new HashSet<PublishedModelWrapper>();

    public EntityResourcesWrapper(final EntityIdentifier ownerIn,
            final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntitiesIn,
            final IOLITEHTTPServiceAccess httpServiceAccessIn, final SYRAZOBusServiceAccess busServiceAccessIn) {
        this.owner = Validate.notNull(ownerIn, "ownerIn");
        this.resourcesOfEntities = Validate.notNull(resourcesOfEntitiesIn, "resourcesOfEntitiesIn");
        this.httpServiceAccess = Validate.notNull(httpServiceAccessIn, "httpServiceAccessIn");
        this.busServiceAccess = Validate.notNull(busServiceAccessIn, "busServiceAccessIn");
    }

    public synchronized Set<PublishedModelWrapper> publishedModels() {
        // Returns a copy so callers can iterate without holding the lock while publishModel or
        // disposal changes the set.
        return new HashSet<PublishedModelWrapper>(publishedModels);
    }

    @Override
    protected synchronized void disposeHook() {
        // Locks the shared map while this wrapper's lock is already held, so the lock order here
        // is wrapper first, then map; the assert checks that the map held this wrapper under
        // owner.
        synchronized (resourcesOfEntities) {
            final EntityResourcesWrapper removedWrapper = resourcesOfEntities.remove(owner);
            assert removedWrapper == this;
        }

        // Handlers are not removed one by one from registeredHandlers; instead the HTTP service is
        // told to drop the owner as a caller entity.
        httpServiceAccess.removeCallerEntity(owner);

        registeredHandlers = null;

        // Every published model gets a dispose call even if an earlier one throws; failures are
        // only logged.
        for (final PublishedModelWrapper model : publishedModels) {
            try {
                model.dispose();
            } catch (final Throwable t) {
                LOGGER.warn("Ignored disposeable failed of {}", model, t);
            }
        }
        publishedModels = null;
    }

    public synchronized URI registerPathHandlerPair(final StaticResources.PathHandlerPair pathHandlerPair) throws IOLITEHTTPServiceException {
        Validate.notNull(pathHandlerPair, "pathHandlerPair must be not null");

        final IOLITEHTTPRequestHandler handler = pathHandlerPair.getHandler();
        // A null set means disposeHook has already run.
        if (null == registeredHandlers) {
            throw new IllegalStateException(MessageFormat.format("{0} for {1} is already disposed",
                    EntityResourcesWrapper.class.getSimpleName(), owner));
        }
        // The handler is recorded before the HTTP service is called, and the returned URI comes
        // from the service for the pair's path.
        registeredHandlers.add(handler);

        return httpServiceAccess.registerHandler(handler, pathHandlerPair.getPath(), owner);
    }

    /**
     * Not synchronized as a whole: each pair takes the lock separately, and a failure stops the
     * loop with the earlier pairs still registered. An empty collection does nothing; a null one
     * throws NullPointerException.
     */
    public void registerPathHandlerPairs(final Collection<StaticResources.PathHandlerPair> pairs) throws IOLITEHTTPServiceException {
        for (final StaticResources.PathHandlerPair pair : pairs) {
            registerPathHandlerPair(pair);
        }
    }

    public synchronized PublishedModelWrapper publishModel(final ModifiableModelGroup<?> containedIn, final Model<?> model,
            final boolean removeOnUnpublish) throws SYRAZOBusException {
        Validate.notNull(containedIn, "containedIn must be not null");
        Validate.notNull(model, "model must be not null");

        if (null == publishedModels) {
            throw new IllegalStateException(MessageFormat.format("{0} for {1} is already disposed",
                    EntityResourcesWrapper.class.getSimpleName(), owner));
        }

        // The model is published on the bus under the owner first, and only a successful publish
        // is wrapped and tracked, so a SYRAZOBusException leaves publishedModels unchanged.
        final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint = busServiceAccess.publish(model, owner, "ws", "application/json");

        // removeOnUnpublish is passed through so that disposing the wrapper later also removes the
        // model from containedIn.
        final PublishedModelWrapper publishedModel = new PublishedModelWrapper(containedIn, model, modelAccessPoint, removeOnUnpublish);

        publishedModels.add(publishedModel);

        return publishedModel;
    }
}

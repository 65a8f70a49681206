/*
 * Bus access for one component: it holds that component's identifier, a callback that performs
 * publishing and resolves the global group, and a private local model group built over its own
 * entity set. publish and getGlobalGroup pass the stored component identifier to the callback, so
 * callers never supply it. publish also turns callback failures and null results into
 * InternalBusError. The local group is created in the constructor and the same instance is
 * returned on every call.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultSYRAZOBusServiceAccess extends AbstractDisposeable implements SYRAZOBusServiceAccess {

    /**
     * Empty subclass that fixes EntitySet's type parameters for the local group; each access
     * object creates its own instance, so local models are not shared between access objects.
     */
    private final static class LocalModelSet<M> extends EntitySet<ModelIdentifier, Model<M>> {

    }

    private final static transient Logger LOGGER = LoggerFactory.getLogger(DefaultSYRAZOBusServiceAccess.class);

    /**
     * Operations delegated to the owner of this access; both receive the component identifier
     * stored here.
     */
    public interface DefaultSYRAZOBusServiceAccessCallback {

        ModelAccessPoint publish(final Model<?> model, final ComponentIdentifier componentIdentifier, final EntityIdentifier entityIdentifier, final String urlSchema, final String mimeType) throws ModelException;

        ModifiableModelGroup<Object> getGlobalGroup(final ComponentIdentifier componentIdentifier);

    }

    private final ComponentIdentifier componentIdentifier;

    private final DefaultSYRAZOBusServiceAccessCallback callback;

    private final ModifiableModelGroup<Object> localGroup;

    /**
     * scheduler is not checked here, but EntitySetBasedModelGroup rejects a null scheduler, so a
     * null one still ends in IllegalArgumentException during construction.
     */
    public DefaultSYRAZOBusServiceAccess(final ComponentIdentifier identifier, final DefaultSYRAZOBusServiceAccessCallback accessCallback, final SYRAZOBusEngine busEngine, final Scheduler scheduler) {
        if (identifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }
        if (accessCallback == null) {
            throw new IllegalArgumentException("accessCallback argument must not be null");
        }
        if (busEngine == null) {
            throw new IllegalArgumentException("queryEvaluator argument must not be null");
        }
        this.componentIdentifier = identifier;
        this.callback = accessCallback;
        this.localGroup = new EntitySetBasedModelGroup<Object>(new LocalModelSet<Object>(), busEngine, scheduler);
    }

    protected final ComponentIdentifier getComponentIdentifier() {
        return componentIdentifier;
    }

    @Override
    public final ModelAccessPoint publish(final Model<?> model, final EntityIdentifier entityIdentifier, final String urlSchema, final String mimeType) throws SYRAZOBusException {
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        if (entityIdentifier == null) {
            throw new IllegalArgumentException("entity argument must not be null");
        }
        if (urlSchema == null) {
            throw new IllegalArgumentException("urlSchema argument must not be null");
        }
        if (mimeType == null) {
            throw new IllegalArgumentException("mimeType argument must not be null");
        }
        final ModelAccessPoint modelAccessPoint;
        // A ModelException from the callback is logged and rethrown as InternalBusError with the
        // original as its cause, so callers only see SYRAZOBusException subtypes.
        try {
            modelAccessPoint = this.callback.publish(model, this.componentIdentifier, entityIdentifier, urlSchema, mimeType);
        } catch (final ModelException e) {
            LOGGER.error("Failed to publish model due to error: {}", e.getMessage(), e);
            throw new InternalBusError(MessageFormat.format("Failed to publish model due to error: {0}", e.getMessage()), e);
        }
        // A null access point from the callback is treated as an internal error rather than
        // returned, which keeps the Nonnull contract of publish.
        if (modelAccessPoint == null) {
            LOGGER.error("publishHook  of {} returned null", this.getClass().getName());
            throw new InternalBusError("Model cannot be published due to an internal error");
        }
        return modelAccessPoint;
    }

    @Override
    public ModifiableModelGroup<Object> getLocalGroup() {
        return this.localGroup;
    }

    @Override
    protected void disposeHook() {

    }

    /**
     * Not cached: each call asks the callback again and returns whatever group it supplies at that
     * moment.
     */
    @Override
    public ModifiableModelGroup<Object> getGlobalGroup() {
        return this.callback.getGlobalGroup(this.componentIdentifier);
    }



}

/*
 * Holds one model published on the bus, together with its access point and the group it belongs
 * to, and undoes the publication when disposed. Disposal closes the access point, disposes every
 * object registered through disposeOnUnpublish, removes the model from its group if asked to, and
 * then clears all references. Objects registered after disposal are disposed at once instead of
 * stored.
 */
package de.syrazo.runtime.service.hcc.impl.internals;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelNotRemovable;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PublishedModelWrapper extends AbstractDisposeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PublishedModelWrapper.class);

    private final boolean removeOnUnpublish;

    /**
     * These fields are set to null at disposal, so getModel and getModelAccessPoint return null
     * afterwards.
     */
    private volatile ModifiableModelGroup<?> containedIn;

    private volatile Model<?> model;
    private volatile SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint;

    /**
     * Null once disposed; disposeOnUnpublish reads that as the signal to dispose the new object
     * immediately.
     */
    private volatile Set<Disposeable> disposeablesOnUnpublish = new HashSet<Disposeable>();

    /**
     * Creates published model.
     * 
     * @param containedIn collection to which belongs.
     * @param model - model.
     * @param modelAccessPoint - access point for model.
     * @param removeOnUnpublish - remove model on unpublish.
     */
    public PublishedModelWrapper(final ModifiableModelGroup<?> containedIn, final Model<?> model,
            final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint, final boolean removeOnUnpublish) {
        this.containedIn = Validate.notNull(containedIn, "containedIn");
        this.model = Validate.notNull(model, "model");
        this.modelAccessPoint = Validate.notNull(modelAccessPoint, "modelAccessPoint");
        this.removeOnUnpublish = removeOnUnpublish;
    }

    public Model<?> getModel() {
        return model;
    }

    public SYRAZOBusServiceAccess.ModelAccessPoint getModelAccessPoint() {
        return modelAccessPoint;
    }

    public synchronized void disposeOnUnpublish(final Disposeable disposeable) {
        // This check runs under the same lock as disposeHook, so an object that arrives during
        // disposal is either in the set when the hook loops over it or disposed right here, never
        // dropped.
        if (null == this.disposeablesOnUnpublish) {
            disposeable.dispose();
            return;
        }

        this.disposeablesOnUnpublish.add(disposeable);
    }

    @Override
    protected synchronized void disposeHook() {
        // The access point is closed first, before the dependent objects are disposed and before
        // the model is removed from its group.
        this.modelAccessPoint.dispose();
        // One failing disposeable does not stop the others; each failure is logged and skipped.
        for (final Disposeable disposeable : this.disposeablesOnUnpublish) {
            try {
                disposeable.dispose();
            } catch (Throwable t) {
                LOGGER.warn("Ignored disposeable failed of {}", disposeable, t);
            }
        }
        this.disposeablesOnUnpublish = null;

        // If removal fails, the error is logged and the remaining references are cleared anyway.
        if (this.removeOnUnpublish) {
            try {
                this.containedIn.removeModel(model.getIdentifier());
            } catch (final ModelNotRemovable e) {
                LOGGER.error("Failed to remove {} from {}", model.getIdentifier(), ModelGroup.class.getSimpleName(), e);
            }
        }
        this.containedIn = null;

        this.model = null;
        this.modelAccessPoint = null;
    }
}

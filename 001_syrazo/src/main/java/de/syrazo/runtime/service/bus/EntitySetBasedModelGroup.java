/*
 * Model group backed by an EntitySet keyed by ModelIdentifier. addModel wraps each raw value in an
 * ImmutableModel bound to the shared bus engine, so every stored model answers queries through
 * that engine. Duplicate and removal failures arrive from the set as IllegalArgumentException and
 * are turned into the group's checked ModelAlreadyExists and ModelNotRemovable.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.models.common.exception.ModelNotRemovable;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EntitySetBasedModelGroup<M> implements ModifiableModelGroup<M> {

    private final static Logger LOGGER = LoggerFactory.getLogger(EntitySetBasedModelGroup.class);

    private final EntitySet<ModelIdentifier, Model<M>> modelSet;
    private final SYRAZOBusEngine engine;
    @Nonnull
    private final Scheduler scheduler;

    public EntitySetBasedModelGroup(final EntitySet<ModelIdentifier, Model<M>> set, final SYRAZOBusEngine busEngine, final Scheduler taskScheduler) {
        super();
        if (set == null) {
            throw new IllegalArgumentException("set argument must not be null");
        }
        if (busEngine == null) {
            throw new IllegalArgumentException("queryEvaluator argument must not be null");
        }
        if (taskScheduler == null) {
            throw new IllegalArgumentException("'taskScheduler' argument must not be null");
        }
        this.modelSet = set;
        this.engine = busEngine;
        this.scheduler = taskScheduler;
    }

    @Override
    @Nonnull
    public Model<M> addModel(final ModelIdentifier identifier, final M value) throws ModelAlreadyExists {
        // The model is built before the try block, so a null identifier or value fails here with
        // IllegalArgumentException from ImmutableModel and is not reported as ModelAlreadyExists;
        // the set is left untouched.
        final Model<M> model = new ImmutableModel<M>(identifier, value, this.engine);
        try {
            this.modelSet.addEntity(identifier, model);
            return model;
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("EntitySet thrown an IllegalArgumentException, which indicates that the model {} already exists", identifier, e);
            throw new ModelAlreadyExists(identifier);
        }
    }

    @Override
    @Nullable
    public Model<M> getModel(final ModelIdentifier identifier) {
        // Returns whatever the set holds for the identifier; per the Nullable annotation, an
        // unknown identifier may yield null.
        return this.modelSet.getEntity(identifier);
    }

    @Nonnull
    @Override
    public Set<ModelIdentifier> getModelIdentifiers() {
        return this.modelSet.getIdentifiers();
    }

    @Override
    public void removeModel(final ModelIdentifier identifier) throws ModelNotRemovable {
        // Checked outside the try block, so a null identifier gives IllegalArgumentException
        // instead of being reported as ModelNotRemovable.
        if (identifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }
        try {
            this.modelSet.removeEntity(identifier);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn("EntitySet thrown an IllegalArgumentException, which indicates that the model {} is not removable.", identifier, e);
            throw new ModelNotRemovable(identifier);
        }
    }

    @Override
    @Nonnull
    public Scheduler getScheduler() {
        return this.scheduler;
    }

}

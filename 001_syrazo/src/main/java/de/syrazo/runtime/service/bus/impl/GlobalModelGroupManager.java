package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.models.common.exception.ModelNotRemovable;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.EntitySetBasedModelGroup;
import de.syrazo.runtime.service.bus.SYRAZOBusEngine;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps one ModelSet per component so that a model published in any component's global group
 * appears in every other component's group. Every set is kept holding all global models, which is
 * why any single one can seed a new set.
 */
final class GlobalModelGroupManager {

    /**
     * Wrapper that reports models added to or removed from a component's global group
     * to the group manager, which passes them on to the other components' groups.
     */
    private final class GlobalModelGroupWrapper implements ModifiableModelGroup<Object> {

        @Nonnull
        private final ModifiableModelGroup<Object> group;
        @Nonnull
        private final ComponentIdentifier componentIdentifier;
        @Nonnull
        private final Scheduler scheduler;

        private GlobalModelGroupWrapper(final @Nonnull ModifiableModelGroup<Object> modelGroup,
                final @Nonnull ComponentIdentifier groupOwnerComponentIdentifier, final @Nonnull Scheduler taskScheduler) {
            this.group = modelGroup;
            this.componentIdentifier = groupOwnerComponentIdentifier;
            this.scheduler = taskScheduler;
        }

        /**
         * Other groups are told only after the wrapped group accepts the model. If addModel throws
         * ModelAlreadyExists, no other group changes.
         */
        @Override
        public @Nonnull Model<Object> addModel(final ModelIdentifier identifier, final Object value) throws ModelAlreadyExists {
            final Model<Object> model = group.addModel(identifier, value);
            modelAdded(model, componentIdentifier);
            return model;
        }

        @Override
        public @Nullable Model<Object> getModel(final ModelIdentifier identifier) {
            return group.getModel(identifier);
        }

        @Override
        public @Nonnull Set<ModelIdentifier> getModelIdentifiers() {
            return group.getModelIdentifiers();
        }

        @Override
        public @Nonnull Scheduler getScheduler() {
            return scheduler;
        }

        /**
         * Same ordering as addModel: on ModelNotRemovable, the model stays in every other group
         * too.
         */
        @Override
        public void removeModel(final ModelIdentifier identifier) throws ModelNotRemovable {
            group.removeModel(identifier);
            modelRemoved(identifier, componentIdentifier);
        }

    }

    /**
     * EntitySet which remembers published models and allows the group manager to inject
     * models published in one group (Component) into another group (Component).
     * Unmodifiable entity access is used for injection.<br /><br />
     * When new EntitySets (for new Components) are created, they are pre-filled with the models
     * of an existing EntitySet.
     */
    private static final class ModelSet extends EntitySet<ModelIdentifier, Model<Object>> {

        ModelSet() {
        };

        void addUnmodifiableModel(final Model<Object> model) {
            addUnmodifiableEntity(model.getIdentifier(), model);
        }

        void removeUnmodifiableModel(final ModelIdentifier identifier) {
            removeUnmodifiableEntity(identifier);
        }

    }

    /**
     * Model sets of all registered global groups, by component
     */
    private final Map<ComponentIdentifier, ModelSet> globalModelSets = new HashMap<>();

    /**
     * Repeated calls for one component return a new wrapper over the same ModelSet, so old and new
     * groups see the same models. This method shares the manager's monitor with modelAdded and
     * modelRemoved, so a new set is never seeded while a model is being spread.
     */
    synchronized ModifiableModelGroup<Object> createGlobalModelGroup(final ComponentIdentifier componentIdentifier, final SYRAZOBusEngine engine, final Scheduler scheduler) {
        if (componentIdentifier == null) {
            throw new IllegalArgumentException("componentIdentifier argument must not be null");
        }
        if (engine == null) {
            throw new IllegalArgumentException("engine argument must not be null");
        }
        if (scheduler == null) {
            throw new IllegalArgumentException("'scheduler' argument must not be null");
        }

        ModelSet modelSet = globalModelSets.get(componentIdentifier);
        if (modelSet == null) {
            modelSet = new ModelSet();
            // fill with models from other group, if there is one
            if (!globalModelSets.isEmpty() ) {
                final ModelSet existingModelSet = globalModelSets.values().iterator().next();
                synchronized (existingModelSet) { // lock the existing set while copying its models
                    for (final ModelIdentifier modelIdentifier : existingModelSet.getIdentifiers()) {
                        modelSet.addUnmodifiableModel(existingModelSet.getEntity(modelIdentifier));
                    }
                }
            }
            globalModelSets.put(componentIdentifier, modelSet);
        }
        return new GlobalModelGroupWrapper(new EntitySetBasedModelGroup<>(modelSet, engine, scheduler), componentIdentifier, scheduler);
    }

    /**
     * Adds a {@link Model} to the model sets of all other components after it was added
     * to a global group
     * @param model the Model
     * @param componentIdentifier the component that published the Model
     */
    synchronized void modelAdded(final Model<Object> model, final ComponentIdentifier componentIdentifier) {
        if (componentIdentifier == null) {
            throw new IllegalArgumentException("componentIdentifier argument must not be null");
        }

        // The publishing component is skipped because its own set already holds the model as a
        // modifiable entry.
        for (final Map.Entry<ComponentIdentifier, ModelSet> globalModelSetsEntry : globalModelSets.entrySet()) {
            if (componentIdentifier.equals(globalModelSetsEntry.getKey())) {
                continue;
            }
            globalModelSetsEntry.getValue().addUnmodifiableModel(model);
        }
    }

    /**
     * Removes a Model from the model sets of all other components after it was removed
     * from a global group
     * @param modelIdentifier the identifier of the removed Model
     * @param componentIdentifier the component that published the Model
     */
    synchronized void modelRemoved(final ModelIdentifier modelIdentifier, final ComponentIdentifier componentIdentifier) {
        if (componentIdentifier == null) {
            throw new IllegalArgumentException("componentIdentifier argument must not be null");
        }

        for (final Map.Entry<ComponentIdentifier, ModelSet> globalModelSetsEntry : globalModelSets.entrySet()) {
            if (componentIdentifier.equals(globalModelSetsEntry.getKey())) {
                continue;
            }
            globalModelSetsEntry.getValue().removeUnmodifiableModel(modelIdentifier);
        }
    }

}

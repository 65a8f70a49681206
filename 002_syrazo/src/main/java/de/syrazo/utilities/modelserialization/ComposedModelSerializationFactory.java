package de.syrazo.utilities.modelserialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A {@link ModelSerializationFactory} using underlying, prioritized {@link ModelSerializationFactory}s to create new
 * {@link ModelSerialization}s.
 * 
 * To retrieve a {@link ComposedFactorySpecification} for this {@link ComposedModelSerializationFactory} use
 * {@link #getSpecification()}.
 */
public class ComposedModelSerializationFactory implements ModelSerializationFactory {

    private final List<ModelSerializationFactory> factories;

    public ComposedModelSerializationFactory(List<ModelSerializationFactory> factoriesIn) {
        Objects.requireNonNull(factoriesIn, "factoriesIn");
        if (factoriesIn.isEmpty()) {
            throw new IllegalArgumentException("Argument \"factoriesIn\" must not be an empty list");
        }

        // Defensive copy so later changes to the caller's list do not affect this factory; the
        // order of the copy is the priority order.
        this.factories = new ArrayList<>(factoriesIn);
    }

    @Override
    public <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass,
            Map<String, String> configurations) throws ModelSerializationException {
        // Delegates to the first factory whose specification accepts the request.
        return getSupportingFactory(modelTypeClass, serializedTypeClass, configurations)
                .createModelSerialization(modelTypeClass, serializedTypeClass, configurations);
    }

    /**
     * Returns the current {@link ModelSerializationFactory}s in the underlying list. The list itself must not be
     * altered, especially it must not be modified.
     * 
     * @return {@link ModelSerializationFactory}s of the underlying list.
     */
    public List<ModelSerializationFactory> getFactories() {
        return factories;
    }

    @Override
    public FactorySpecification getSpecification() {
        // A new specification per call, so each has its own cached winner.
        return new ComposedFactorySpecification(this);
    }

    private <ModelType, SerializedType> ModelSerializationFactory getSupportingFactory(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass, Map<String, String> configurations)
                                                                                                                                                                               throws ModelSerializationException {
        // Iteration order is priority: earlier factories win when several support the request.
        for (ModelSerializationFactory factory : factories) {
            if (factory.getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
                return factory;
            }
        }

        // Thrown when no factory accepts the types and configurations.
        throw new ModelSerializationException("no supporting " + ModelSerializationFactory.class.getSimpleName() + " found");
    }

}

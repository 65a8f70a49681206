/*
 * Combines several factories into one. For each request it picks the first factory, in list order,
 * whose specification supports the given model type, serialized type and configurations, and
 * passes creation to it. Its own specification is a ComposedFactorySpecification built over this
 * instance.
 */
package de.syrazo.utilities.modelserialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;

public class ComposedModelSerializationFactory implements ModelSerializationFactory {

    private final List<ModelSerializationFactory> factories;

    public ComposedModelSerializationFactory(final List<ModelSerializationFactory> factoriesIn) {
        Validate.notNull(factoriesIn, "factoriesIn");

        if (factoriesIn.isEmpty()) {
            throw new IllegalArgumentException("Argument \"factoriesIn\" must not be an empty list");
        }

        // Copied, so later changes to the caller's list do not change the order in which factories
        // are tried.
        this.factories = new ArrayList<ModelSerializationFactory>(factoriesIn);
    }

    public List<ModelSerializationFactory> getFactories() {
        return this.factories;
    }

    /**
     * @return a {@link ComposedFactorySpecification} instance
     */
    @Override
    public FactorySpecification getSpecification() {
        // A new specification is built on every call, so the winning specification that it caches
        // lazily is not shared between calls.
        return new ComposedFactorySpecification(this);
    }

    @Override
    public <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(
            final Class<ModelType> modelTypeClass, final Class<SerializedType> serializedTypeClass, final Map<String, String> configurations)
            throws ModelSerializationException {
        return this.getSupportingFactory(modelTypeClass, serializedTypeClass, configurations)
            .createModelSerialization(modelTypeClass, serializedTypeClass, configurations);
    }

    private <ModelType, SerializedType> ModelSerializationFactory getSupportingFactory(final Class<ModelType> modelTypeClass,
            final Class<SerializedType> serializedTypeClass, final Map<String, String> configurations) throws ModelSerializationException {
        // Order settles overlaps: when several factories support the same request, the earliest
        // one in the list is returned. Each factory's specification is fetched again on every
        // lookup.
        for (ModelSerializationFactory factory : this.factories) {
            if (factory.getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
                return factory;
            }
        }

        // Reported as a checked exception instead of returning null, so createModelSerialization
        // never dereferences a missing factory.
        throw new ModelSerializationException("no supporting " + ModelSerializationFactory.class.getSimpleName() + " found");
    }

}

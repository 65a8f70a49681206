package de.syrazo.utilities.modelserialization;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Composed {@link FactorySpecification} containing {@link FactorySpecification}s of
 * {@link ModelSerializationFactory}s collected in a {@link ComposedModelSerializationFactory}.
 * 
 * Should normally not be used directly. Instead use {@link ModelSerializationFactory#getSpecification()} on your
 * {@link ComposedModelSerializationFactory} to retrieve an instance of this class.
 */
public class ComposedFactorySpecification implements FactorySpecification {

    @Nonnull
    private final ComposedModelSerializationFactory composedFactory;
    /**
     * Lazily chosen by getModelTypeClass and cached for the lifetime of this instance; later
     * changes to the factory list are not reflected once it is set. Not synchronized.
     */
    private FactorySpecification winningDefaultFactorySpecification = null;

    /**
     * Creates a new {@link ComposedFactorySpecification} with the given {@link ComposedModelSerializationFactory} as
     * source for {@link ModelSerializationFactory}s removing the need to construct a new instance every time a
     * {@link ComposedModelSerializationFactory} changes after an instance of this class has been retrieved by
     * {@link ModelSerializationFactory#getSpecification()}.
     * 
     * @param composedModelSerializationFactory
     *            Reference to the {@link ComposedModelSerializationFactory} of which this instances represents the
     *            {@link FactorySpecification}
     */
    public ComposedFactorySpecification(@Nonnull ComposedModelSerializationFactory composedModelSerializationFactory) {
        Objects.requireNonNull(composedModelSerializationFactory, "composedModelSerializationFactory");
        this.composedFactory = composedModelSerializationFactory;
    }

    /**
     * Returns {@link FactorySpecification#getDefaultConfigurations()} of a {@link FactorySpecification} with the most
     * common super class of {@link FactorySpecification#getModelTypeClass()} among all {@link FactorySpecification}s of
     * the {@link ModelSerializationFactory}s in the underlying {@link ComposedModelSerializationFactory}.
     * 
     * @return Map with default configurations
     */
    @Override
    public @Nonnull
    Map<String, String> getDefaultConfigurations() {
        // Both accessors depend on the cached winner, so they force the same selection to run
        // first.
        if (winningDefaultFactorySpecification == null) {
            getModelTypeClass(); // Initialize winningDefaultFactorySpecification
        }

        return winningDefaultFactorySpecification.getDefaultConfigurations();
    }

    /**
     * Returns the most common super class of {@link FactorySpecification#getModelTypeClass()} among fetched
     * {@link FactorySpecification} of the {@link ModelSerializationFactory}s form the underlying
     * {@link ComposedModelSerializationFactory}.
     * 
     * @return Most common super class of all {@link FactorySpecification#getModelTypeClass()} among all fetched
     *         {@link FactorySpecification}s
     */
    @Override
    public @Nonnull
    Class<?> getModelTypeClass() {
        // Once cached, the winner's model class is returned without rescanning the factories.
        if (winningDefaultFactorySpecification != null) {
            return winningDefaultFactorySpecification.getModelTypeClass();
        } else {
            List<ModelSerializationFactory> factories = getFactories();

            Class<?> mostCompatible = null;

            // The first specification wins initially; a later one replaces it whenever its model
            // class is not a subclass of the current best. The result depends on list order and is
            // not a true common superclass: with classes A, B unrelated, the last unrelated one
            // wins.
            for (ModelSerializationFactory factory : factories) {
                FactorySpecification specification = factory.getSpecification();
                if (mostCompatible == null) {
                    winningDefaultFactorySpecification = specification;
                    mostCompatible = specification.getModelTypeClass();
                } else {
                    Class<?> nextCompatible = specification.getModelTypeClass();
                    // Equal or narrower classes keep the earlier winner, so ties go to the first
                    // factory.
                    if (mostCompatible.isAssignableFrom(nextCompatible)) {
                        // do nothing, mostCompatible is already okay
                        continue;
                    } else {
                        winningDefaultFactorySpecification = specification;
                        mostCompatible = nextCompatible;
                        continue;
                    }
                }
            }

            return mostCompatible;
        }
    }

    /**
     * Returns {@link FactorySpecification#getSerializedTypeClass()} of a {@link FactorySpecification} with the most
     * common super class of {@link FactorySpecification#getModelTypeClass()} among all {@link FactorySpecification}s of
     * the {@link ModelSerializationFactory}s in the underlying {@link ComposedModelSerializationFactory}.
     * 
     * @return Most common super class of all {@link FactorySpecification#getSerializedTypeClass()} among all fetched
     *         {@link FactorySpecification}s
     */
    @Override
    public @Nonnull
    Class<?> getSerializedTypeClass() {
        if (winningDefaultFactorySpecification == null) {
            getModelTypeClass(); // Initialize winningDefaultFactorySpecification
        }

        return winningDefaultFactorySpecification.getSerializedTypeClass();
    }

    @Override
    public <ModelType, SerializedType> boolean supports(@Nonnull Class<ModelType> modelTypeClass, @Nonnull Class<SerializedType> serializedTypeClass, @Nonnull Map<String, String> configurations) {
        // Supported if any underlying specification supports the request; the list is read fresh
        // on every call, unlike the cached winner.
        List<ModelSerializationFactory> factories = getFactories();

        for (ModelSerializationFactory factory : factories) {
            FactorySpecification specification = factory.getSpecification();
            if (specification.supports(modelTypeClass, serializedTypeClass, configurations)) {
                return true;
            }
        }

        return false;
    }

    private List<ModelSerializationFactory> getFactories() {
        List<ModelSerializationFactory> factories = composedFactory.getFactories();

        Objects.requireNonNull(factories, "factories");
        // An empty list would leave the winner null and make the accessors throw
        // NullPointerException, so it is rejected here with a clearer error.
        if (factories.isEmpty()) {
            throw new IllegalStateException("List \"factories\" is empty");
        }

        return factories;
    }

}

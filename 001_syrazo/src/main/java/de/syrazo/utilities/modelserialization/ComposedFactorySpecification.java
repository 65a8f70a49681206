package de.syrazo.utilities.modelserialization;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * This {@link FactorySpecification} resembles a set of
 * {@link ModelSerializationFactory} instances which have been composed
 * to be a new factory.
 *
 */
public class ComposedFactorySpecification implements FactorySpecification {

    /**
     * The specification reads the factory list on each call, so it always reflects the composed
     * factory's current list.
     */
    private final ComposedModelSerializationFactory composedFactory;

    /**
     * The winning specification is cached on the first computation and never reset. It is not
     * synchronized.
     */
    private FactorySpecification winningDefaultFactorySpecification = null;

    public ComposedFactorySpecification(final ComposedModelSerializationFactory composedModelSerializationFactory) {
        Validate.notNull(composedModelSerializationFactory, "composedModelSerializationFactory");

        this.composedFactory = composedModelSerializationFactory;
    }

    /**
     * This throws if the factory list is null or empty. That cannot happen through the composed
     * factory's constructor.
     */
    private List<ModelSerializationFactory> getFactories() {
        List<ModelSerializationFactory> factories = this.composedFactory.getFactories();

        Validate.notNull(factories, "factories");
        if (factories.isEmpty()) {
            throw new IllegalStateException("List \"factories\" is empty");
        }

        return factories;
    }

    /**
     * @return the model type class of the "winning" specification: a later
     *         specification replaces the current one unless the current model
     *         type class is assignable from the later one
     */
    @Override
    public Class<?> getModelTypeClass() {
        if (winningDefaultFactorySpecification != null) {
            return winningDefaultFactorySpecification.getModelTypeClass();
        }

        List<ModelSerializationFactory> factories = getFactories();

        // The scan keeps the current winner while each later class is a subtype of it, and
        // switches when one is not. For example, Object, String gives Object, but String, Object
        // gives Object too, because String cannot hold Object.
        Class<?> mostCompatible = null;
        for (ModelSerializationFactory factory : factories) {
            FactorySpecification specification = factory.getSpecification();
            if (mostCompatible == null) {
                winningDefaultFactorySpecification = specification;
                mostCompatible = specification.getModelTypeClass();
            } else {
                Class<?> nextCompatible = specification.getModelTypeClass();
                if (mostCompatible.isAssignableFrom(nextCompatible)) {
                    // A subtype of the current winner is absorbed by it, and the earlier
                    // specification stays the winner.
                    continue;
                } else {
                    winningDefaultFactorySpecification = specification;
                    mostCompatible = nextCompatible;
                }
            }
        }

        return mostCompatible;
    }

    /**
     * @return serialized type class of the "winning" specification which has
     *         been computed while retrieving {@link #getModelTypeClass()}
     */
    @Override
    public Class<?> getSerializedTypeClass() {
        // The winner is computed lazily, so the serialized type always comes from the same
        // specification as the model type.
        if (winningDefaultFactorySpecification == null) {
            getModelTypeClass();
        }

        return winningDefaultFactorySpecification.getSerializedTypeClass();
    }

    /**
     * @return the default configuration set of the "winning" specification
     *         which has been computed while retrieving
     *         {@link #getModelTypeClass()}
     */
    @Override
    public Map<String, String> getDefaultConfigurations() {
        // The winner is computed lazily, so the defaults always come from the same specification
        // as the model type.
        if (winningDefaultFactorySpecification == null) {
            getModelTypeClass();
        }

        return winningDefaultFactorySpecification.getDefaultConfigurations();
    }

    /**
     * This composed specification supports the given parameters if at least one
     * of its contained specifications supports the given parameters.
     *
     * @see FactorySpecification#supports(Class, Class, Map)
     */
    @Override
    public <ModelType, SerializedType> boolean supports(final Class<ModelType> modelTypeClass, final Class<SerializedType> serializedTypeClass,
            final Map<String, String> configurations) {
        // The first supporting factory is enough. The order matches the selection in
        // createModelSerialization.
        for (ModelSerializationFactory factory : this.getFactories()) {
            if (factory.getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
                return true;
            }
        }

        return false;
    }

}

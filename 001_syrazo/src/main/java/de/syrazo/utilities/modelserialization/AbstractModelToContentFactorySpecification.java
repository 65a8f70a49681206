package de.syrazo.utilities.modelserialization;

import java.util.Map;

/**
 * Adds a configuration rule to the type checks: the content type key must be present.
 */
public abstract class AbstractModelToContentFactorySpecification extends AbstractFactorySpecification {

    /**
     * Checks whether specification {@code this} supports the given parameters.
     * <br><br>
     * This default implementation checks whether parameter {@code configurations}
     * contains an entry for
     * {@value ModelSerializationFactory#CONFIGURATION_KEY_CONTENT_TYPE_IDENTIFIER}.
     *
     * @see FactorySpecification#supports(Class, Class, Map)
     */
    @Override
    public <ModelType, SerializedType> boolean supports(final Class<ModelType> modelTypeClass, final Class<SerializedType> serializedTypeClass,
            final Map<String, String> configurations) {
        if (!super.supports(modelTypeClass, serializedTypeClass, configurations)) {
            return false;
        }

        // Only the presence of the key is checked. A null or unknown value still counts as
        // supported.
        if (!configurations.containsKey(ModelSerializationFactory.CONFIGURATION_KEY_CONTENT_TYPE_IDENTIFIER)) {
            return false;
        }

        return true;
    }

}

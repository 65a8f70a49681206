/*
 * Contract for factories that describe their capabilities through a FactorySpecification and build
 * a ModelSerialization for a requested model type, serialized type and configuration map.
 */
package de.syrazo.utilities.modelserialization;

import java.util.Map;

public interface ModelSerializationFactory {

    /**
     * Configuration key that AbstractModelToContentFactorySpecification.supports requires to be
     * present before it accepts a request.
     */
    String CONFIGURATION_KEY_CONTENT_TYPE_IDENTIFIER = "contentTypeIdentifier";

    String CONFIGURATION_KEY_USE_CACHING = "useCaching";

    /**
     * @return an implementation of {@link FactorySpecification} resembling this
     *         factory's main capabilities
     */
    FactorySpecification getSpecification();

    <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(Class<ModelType> modelTypeClass,
            Class<SerializedType> serializedTypeClass, Map<String, String> configurations) throws ModelSerializationException;

}

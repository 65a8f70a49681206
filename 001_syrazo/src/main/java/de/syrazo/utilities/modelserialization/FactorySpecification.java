package de.syrazo.utilities.modelserialization;

import java.util.Map;

/**
 * This is a specification of the actual capabilities of a
 * {@link ModelSerializationFactory}.
 *
 */
public interface FactorySpecification {

    /**
     * The model class this specification handles, matched with isAssignableFrom.
     */
    Class<?> getModelTypeClass();

    /**
     * The serialized class this specification produces or reads.
     */
    Class<?> getSerializedTypeClass();

    /**
     * Configurations used when the caller supplies none.
     */
    Map<String, String> getDefaultConfigurations();

    /**
     * Checks whether specification {@code this} supports the given parameters.
     *
     * @param <ModelType> model type class
     * @param <SerializedType> intermediary format for modeled data
     * @param modelTypeClass model type class to be checked, this parameter must
     *            not be {@code null}
     * @param serializedTypeClass serialized type class to be checked, this
     *            parameter must not be {@code null}
     * @param configurations configuration key-value-map, this parameter must
     *            not be {@code null}
     * @return <code>true</code> if specification {@code this} supports the
     *         given parameters, <code>false</code> if not
     */
    <ModelType, SerializedType> boolean supports(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass,
            Map<String, String> configurations);
}

/*
 * Supplies JSON serialization for model API communication objects, exchanged as Strings under the
 * content type "application/json". A caller first asks getSpecification whether a model class,
 * serialized class and configuration map are supported. createModelSerialization repeats that
 * check, then pairs a JavaObjectsToJSONSerializer with a DefaultJavaObjectsToJSONDeserializer in
 * one SimpleModelSerialization. The serializer writes each object's simple class name under
 * "class", and the deserializer resolves that name in the package of ModelAPICommunicationObject.
 * The static getters can also be called directly and do their own check.
 */
package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.utilities.modelserialization.AbstractModelToContentFactorySpecification;
import de.syrazo.utilities.modelserialization.Deserializer;
import de.syrazo.utilities.modelserialization.FactorySpecification;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ModelSerializationFactory;
import de.syrazo.utilities.modelserialization.SerializationUtils;
import de.syrazo.utilities.modelserialization.Serializer;
import de.syrazo.utilities.modelserialization.SimpleModelSerialization;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides generic {@link Serializer Serializers} and
 * {@link Deserializer Deserializers} for Java objects and their JSON
 * representation.
 *
 */
public final class JavaObjectsToJSONSerializationFactory implements ModelSerializationFactory {

    /**
     * Describes what this factory accepts: ModelAPICommunicationObject models serialized to
     * String, with a default configuration that already holds the required content type.
     */
    private static final class ThisFactorySpecification extends AbstractModelToContentFactorySpecification {

        @Override
        public Class<?> getSerializedTypeClass() {
            return String.class;
        }

        @Override
        public Class<?> getModelTypeClass() {
            return ModelAPICommunicationObject.class;
        }

        @Override
        public Map<String, String> getDefaultConfigurations() {
            Map<String, String> configurations = new HashMap<String, String>();
            configurations.put(
                    "contentTypeIdentifier",
                    "application/json");
            return configurations;
        }

        @Override
        public <ModelType, SerializedType> boolean supports(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass, Map<String, String> configurations) {
            // The inherited checks run first; the two checks below can only narrow the result
            // further.
            if (!super.supports(modelTypeClass, serializedTypeClass, configurations)) {
                return false;
            }
            // Compared by identity, so only exactly String.class passes, not a supertype such as
            // CharSequence.
            if (serializedTypeClass != getSerializedTypeClass()) {
                return false;
            }
            // equals is called on the constant, so a missing or null content type yields false
            // rather than an exception.
            if (!"application/json".equals(SerializationUtils.getStringConfiguration(
                    "contentTypeIdentifier", configurations, null))) {
                return false;
            }
            return true;
        }

    }

    @Override
    public FactorySpecification getSpecification() {
        // A new specification object is built on every call, including the one inside
        // createModelSerialization.
        return new ThisFactorySpecification();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(
            Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass,
            Map<String, String> configurations) throws ModelSerializationException {
        if (!getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
            throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", SerializedType " + serializedTypeClass.getSimpleName() + " and/or configuration");
        }
        // After the supports check above has passed, this value is "application/json", so the
        // equals calls in the static getters are not made on null.
        String contentTypeIdentifier = SerializationUtils.getStringConfiguration(
                "contentTypeIdentifier",
                configurations, null);

        // the specification only supports String as serialized type
        Serializer<ModelType, SerializedType> serializer = (Serializer<ModelType, SerializedType>) getSerializer(
                modelTypeClass,
                contentTypeIdentifier,
                configurations);

        Deserializer<ModelType, SerializedType> deserializer = (Deserializer<ModelType, SerializedType>) getDeserializer(
                modelTypeClass,
                contentTypeIdentifier,
                configurations);

        return new SimpleModelSerialization<ModelType, SerializedType>(
                serializer, deserializer);
    }

    /**
     * Returns a serializer only when the content type is exactly "application/json" and the model
     * class is ModelAPICommunicationObject or one of its subtypes; a String model class, for
     * example, is refused with ModelSerializationException. contentTypeIdentifier must not be
     * null, since equals is called on it.
     */
    public static <ModelType> Serializer<ModelType, String> getSerializer(
            Class<ModelType> modelTypeClass, String contentTypeIdentifier,
            Map<String, String> configurations) throws ModelSerializationException {
        if (contentTypeIdentifier.equals("application/json") && ModelAPICommunicationObject.class.isAssignableFrom(modelTypeClass)) {
            return new JavaObjectsToJSONSerializer<ModelType>();
        } else {
            throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \"" + contentTypeIdentifier + "\" and/or configuration");
        }
    }

    /**
     * Same acceptance rule as getSerializer; the returned deserializer only produces
     * ModelAPIRequest and ModelAPIResponse subtypes and fails at deserialize time for any other
     * subtype.
     */
    public static <ModelType> Deserializer<ModelType, String> getDeserializer(
            Class<ModelType> modelTypeClass, String contentTypeIdentifier,
            Map<String, String> configurations) throws ModelSerializationException {
        if (contentTypeIdentifier.equals("application/json") && ModelAPICommunicationObject.class.isAssignableFrom(modelTypeClass)) {
            return new DefaultJavaObjectsToJSONDeserializer<ModelType>();
        } else {
            throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \"" + contentTypeIdentifier + "\" and/or configuration");
        }
    }

}

/*
 * Builds model serializations that turn EObject models into JSON strings and back.
 * createModelSerialization first checks the request against the nested specification, then picks a
 * serializer and a deserializer for the content type and pairs them in a SimpleModelSerialization.
 * The "useCaching" boolean configuration, false by default, chooses between a stringified
 * serializer built on an EcoreModelToJSONSerializerFactory and the default JSON serializer. The
 * deserializer is the same in both cases.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.modelserialization.AbstractModelToContentFactorySpecification;
import de.syrazo.utilities.modelserialization.Deserializer;
import de.syrazo.utilities.modelserialization.FactorySpecification;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ModelSerializationFactory;
import de.syrazo.utilities.modelserialization.SerializationUtils;
import de.syrazo.utilities.modelserialization.Serializer;
import de.syrazo.utilities.modelserialization.SimpleModelSerialization;
import de.syrazo.utilities.modelserialization.ecore.EcoreToStringifiedSerializer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class EcoreToJSONSerializationFactory implements ModelSerializationFactory {

    protected static class ThisFactorySpecification extends AbstractModelToContentFactorySpecification {

        @Override
        public Class<?> getSerializedTypeClass() {

            return String.class;
        }

        @Override
        public Class<?> getModelTypeClass() {

            return EObject.class;
        }

        /**
         * A new map is built on every call, so a caller that changes the returned defaults does
         * not affect later calls.
         */
        @Override
        public Map<String, String> getDefaultConfigurations() {

            Map<String, String> configurations = new HashMap<>();
            configurations.put("contentTypeIdentifier", "application/json");
            return configurations;
        }

        @Override
        public <ModelType, SerializedType> boolean supports(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass,
            Map<String, String> configurations) {

            // The inherited check runs first; the String and content-type checks below only narrow
            // what it already accepts.
            if (!super.supports(modelTypeClass, serializedTypeClass, configurations)) {
                return false;
            }

            // Identity comparison on Class objects, so only exactly String passes; a supertype
            // such as CharSequence is rejected.
            if (serializedTypeClass != this.getSerializedTypeClass()) {
                return false;
            }

            // With a null default, a missing "contentTypeIdentifier" yields null and is rejected;
            // calling equals on the constant keeps that null from throwing.
            if (!"application/json".equals(SerializationUtils.getStringConfiguration("contentTypeIdentifier",
                configurations, null))) {
                return false;
            }

            return true;
        }
    }

    @Override
    public FactorySpecification getSpecification() {

        return new ThisFactorySpecification();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(Class<ModelType> modelTypeClass,
        Class<SerializedType> serializedTypeClass, Map<String, String> configurations) throws ModelSerializationException {

        // Make sure the given configuration and type classes are supported
        if (!this.getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
            throw new ModelSerializationException(
                "Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", SerializedType " + serializedTypeClass.getSimpleName() + " and/or configuration");
        }

        // Get serializer and deserializer for the given configuration and model type class
        String contentTypeIdentifier = SerializationUtils.getStringConfiguration("contentTypeIdentifier", configurations, null);
        // The unchecked casts depend on supports having confirmed that SerializedType is String,
        // matching the String-typed serializer and deserializer returned here.
        Serializer<ModelType, SerializedType> serializer = (Serializer<ModelType, SerializedType>)this.getSerializer(modelTypeClass, contentTypeIdentifier, configurations);
        Deserializer<ModelType, SerializedType> deserializer = (Deserializer<ModelType, SerializedType>)this.getDeserializer(modelTypeClass, contentTypeIdentifier, configurations);

        // Create and return the model serialization based on the previously retrieved serializer and deserializer
        return new SimpleModelSerialization<ModelType, SerializedType>(serializer, deserializer);
    }

    /**
     * contentTypeIdentifier must not be null, since equals is called on it directly;
     * createModelSerialization guarantees this by validating it first.
     */
    public <ModelType> Serializer<ModelType, String> getSerializer(Class<ModelType> modelTypeClass, String contentTypeIdentifier, Map<String, String> configurations)
        throws ModelSerializationException {

        if (contentTypeIdentifier.equals("application/json")) {
            boolean useCaching = SerializationUtils.getBooleanConfiguration("useCaching", configurations, false);
            // The model class must be EObject or a subtype; anything else falls through to the
            // exception below.
            if (EObject.class.isAssignableFrom(modelTypeClass)) {
                // For example, configurations with "useCaching" set to true give the stringified
                // serializer, while an empty map gives the default one.
                if (useCaching) {
                    return new EcoreToStringifiedSerializer<>(new EcoreModelToJSONSerializerFactory());
                }
                else {
                    return new DefaultEcoreToJSONSerializer<>();
                }
            }
        }
        throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \""
            + contentTypeIdentifier + "\" and/or configuration");
    }

    /**
     * Unlike getSerializer, this ignores "useCaching"; the same default deserializer is returned
     * whenever the content type and model class are supported.
     */
    public <ModelType> Deserializer<ModelType, String> getDeserializer(Class<ModelType> modelTypeClass, String contentTypeIdentifier, Map<String, String> configurations)
        throws ModelSerializationException {

        if (contentTypeIdentifier.equals("application/json") && EObject.class.isAssignableFrom(modelTypeClass)) {
            return new DefaultEcoreToJSONDeserializer<>();
        }
        throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \""
            + contentTypeIdentifier + "\" and/or configuration");
    }

}

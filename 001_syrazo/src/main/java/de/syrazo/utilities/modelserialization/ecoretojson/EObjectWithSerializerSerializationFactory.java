/*
 * Creates serializer/deserializer pairs for EObjectWithSerializer models held as String with
 * content type application/json. The nested specification decides whether a requested type and
 * configuration combination is accepted. createModelSerialization checks the specification, then
 * builds the pair from getSerializer and getDeserializer. Serialization is left to the model,
 * which is handed the JSON converter; deserialization uses the generic JSON deserializer.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.modelserialization.AbstractModelToContentFactorySpecification;
import de.syrazo.utilities.modelserialization.Deserializer;
import de.syrazo.utilities.modelserialization.FactorySpecification;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ModelSerializationFactory;
import de.syrazo.utilities.modelserialization.SerializationUtils;
import de.syrazo.utilities.modelserialization.Serializer;
import de.syrazo.utilities.modelserialization.SimpleModelSerialization;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for creating model serializations for models of type
 * {@link EObjectWithSerializer} and content-type "application/json".
 */
public final class EObjectWithSerializerSerializationFactory implements ModelSerializationFactory {

    /**
     * Holds no state, so a new instance can be created on every getSpecification call.
     */
    private static final class ThisFactorySpecification extends AbstractModelToContentFactorySpecification {
        @Override
        public Class<?> getSerializedTypeClass() {
            return String.class;
        }

        @Override
        public Class<?> getModelTypeClass() {
            return EObjectWithSerializer.class;
        }

        @Override
        public Map<String, String> getDefaultConfigurations() {
            // A new mutable map is returned each time, so callers may change it without affecting
            // later calls.
            final Map<String, String> configurations = new HashMap<String, String>();

            configurations.put("contentTypeIdentifier", "application/json");

            return configurations;
        }

        @Override
        public <ModelType, SerializedType> boolean supports(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass, Map<String, String> configurations) {
            // Acceptance needs three checks: the base checks, a serialized type that is exactly
            // String by class identity, and the configured content type.
            if (!super.supports(modelTypeClass, serializedTypeClass, configurations)) {
                return false;
            }

            if (serializedTypeClass != this.getSerializedTypeClass()) {
                return false;
            }

            // The null default never equals application/json, so a configuration without this key
            // is rejected.
            if (!"application/json".equals(SerializationUtils.getStringConfiguration("contentTypeIdentifier", configurations, null))) {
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
    public <ModelType, SerializedType> ModelSerialization<ModelType, SerializedType> createModelSerialization(Class<ModelType> modelTypeClass, Class<SerializedType> serializedTypeClass, Map<String, String> configurations) throws ModelSerializationException {
        // An unsupported combination fails here, before any serializer is built.
        if (!getSpecification().supports(modelTypeClass, serializedTypeClass, configurations)) {
            throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", SerializedType " + serializedTypeClass.getSimpleName() + " and/or configuration");
        }

        String contentTypeIdentifier = SerializationUtils.getStringConfiguration("contentTypeIdentifier", configurations, null);
        // the specification only supports String as serialized type
        Serializer<ModelType, SerializedType> serializer = (Serializer<ModelType, SerializedType>) getSerializer(modelTypeClass, contentTypeIdentifier, configurations);
        Deserializer<ModelType, SerializedType> deserializer = (Deserializer<ModelType, SerializedType>) getDeserializer(modelTypeClass, contentTypeIdentifier, configurations);

        return new SimpleModelSerialization<ModelType, SerializedType>(serializer, deserializer);
    }

    public <ModelType> Serializer<ModelType, String> getSerializer(final Class<ModelType> modelTypeClass, final String contentTypeIdentifier, final Map<String, String> configurations) throws ModelSerializationException {
        // The same check is repeated because these public methods can be called directly; other
        // combinations throw a ModelSerializationException.
        if (contentTypeIdentifier.equals("application/json") && EObjectWithSerializer.class.isAssignableFrom(modelTypeClass)) {
            @SuppressWarnings("unchecked")
            Serializer<ModelType, String> castSerializer = (Serializer<ModelType, String>) new Serializer<EObjectWithSerializer, String>() {

                @Override
                public String serialize(EObjectWithSerializer model) throws ModelSerializationException {
                    // The model builds its own serialized form from JSONEcoreConverter::toJSON,
                    // and that result's string form is returned.
                    return model.getSerializedForm(JSONEcoreConverter::toJSON).toString();
                }
            };

            return castSerializer;
        }

        throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \"" + contentTypeIdentifier + "\" and/or configuration");
    }

    public <ModelType> Deserializer<ModelType, String> getDeserializer(final Class<ModelType> modelTypeClass, final String contentTypeIdentifier, final Map<String, String> configurations) throws ModelSerializationException {
        if (contentTypeIdentifier.equals("application/json") && EObjectWithSerializer.class.isAssignableFrom(modelTypeClass)) {
            // Deserialization needs no model-specific handling and uses the generic JSON
            // deserializer.
            return new DefaultEcoreToJSONDeserializer<ModelType>();
        }

        throw new ModelSerializationException("Unsupported combination of ModelType \"" + modelTypeClass.getSimpleName() + "\", content-type-identifier \"" + contentTypeIdentifier + "\" and/or configuration");
    }
}

/*
 * Turns a serialized value back into a model object. Failures raise ModelSerializationException.
 */
package de.syrazo.utilities.modelserialization;

public interface Deserializer<ModelType, SerializedType> {

    ModelType deserialize(SerializedType serializedValue) throws ModelSerializationException;
}

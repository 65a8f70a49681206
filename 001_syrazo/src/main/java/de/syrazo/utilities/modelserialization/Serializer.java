/*
 * Converts a model object into its serialized form. Failures raise ModelSerializationException.
 */
package de.syrazo.utilities.modelserialization;

public interface Serializer<ModelType, SerializedType> {

    SerializedType serialize(ModelType model) throws ModelSerializationException;
}

/*
 * Implements ModelSerialization by asking subclass hooks for a Serializer or Deserializer on every
 * call and passing the value to it. Anything the delegate throws is logged at error level and
 * rethrown wrapped in ModelSerializationException, so callers only ever handle that one checked
 * exception type.
 */
package de.syrazo.utilities.modelserialization;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractModelSerialization<ModelType, SerializedType> implements ModelSerialization<ModelType, SerializedType> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractModelSerialization.class);

    public AbstractModelSerialization() {
        super();
    }

    public abstract Serializer<ModelType, SerializedType> getSerializer();

    public abstract Deserializer<ModelType, SerializedType> getDeserializer();

    @Override
    public SerializedType serialize(final ModelType model) throws ModelSerializationException {
        // Fetched before the try block, so an exception thrown by the getter itself is not
        // wrapped. A null result fails inside the try block and is wrapped.
        Serializer<ModelType, SerializedType> serializer = this.getSerializer();

        try {
            return serializer.serialize(model);
        } catch (Throwable t) {
            String message = MessageFormat.format("Failed to serialize {0}", model);
            LOGGER.error(message, t);
            throw new ModelSerializationException(message, t);
        }
    }

    @Override
    public ModelType deserialize(final SerializedType serializedValue) throws ModelSerializationException {
        Deserializer<ModelType, SerializedType> deserializer = this.getDeserializer();

        try {
            return deserializer.deserialize(serializedValue);
        } catch (Throwable t) {
            String message = MessageFormat.format("Failed to deserialize {0}", serializedValue);
            LOGGER.error(message, t);
            throw new ModelSerializationException(message, t);
        }
    }
}

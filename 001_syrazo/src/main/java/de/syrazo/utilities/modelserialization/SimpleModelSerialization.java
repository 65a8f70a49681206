/*
 * Concrete serialization that passes work to a serializer and a deserializer fixed at
 * construction. It inherits the logging and exception wrapping from AbstractModelSerialization.
 */
package de.syrazo.utilities.modelserialization;

import org.apache.commons.lang3.Validate;

public class SimpleModelSerialization<T, S> extends AbstractModelSerialization<T, S> {

    private final Serializer<T, S> serializer;
    private final Deserializer<T, S> deserializer;

    public SimpleModelSerialization(final Serializer<T, S> serializerIn, final Deserializer<T, S> deserializerIn) {
        // Both delegates are required, so neither getter ever returns null and the inherited
        // methods always have a delegate to call.
        Validate.notNull(serializerIn, "serializerIn");
        Validate.notNull(deserializerIn, "deserializerIn");

        this.serializer = serializerIn;
        this.deserializer = deserializerIn;
    }

    @Override
    public Serializer<T, S> getSerializer() {
        return this.serializer;
    }

    @Override
    public Deserializer<T, S> getDeserializer() {
        return this.deserializer;
    }

}

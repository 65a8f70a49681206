/*
 * Pairs one serializer with one deserializer as a ModelSerialization whose parts are fixed at
 * construction; the getters return exactly the instances passed in.
 */
package de.syrazo.utilities.modelserialization;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Immutable implementation of {@link ModelSerialization}.
 */
@Immutable
public class ImmutableSerialization<ModelType, SerializedType> extends AbstractModelSerialization<ModelType, SerializedType> {

    @Nonnull
    private final Serializer<ModelType, SerializedType> serializer;

    @Nonnull
    private final Deserializer<ModelType, SerializedType> deserializer;

    public ImmutableSerialization(@Nonnull Serializer<ModelType, SerializedType> serializerIn, @Nonnull Deserializer<ModelType, SerializedType> deserializerIn) {
        // requireNonNull returns its argument, so the check and the assignment happen in one step;
        // a null part fails construction with a NullPointerException naming the parameter.
        this.serializer = Objects.requireNonNull(serializerIn, "serializerIn");
        this.deserializer = Objects.requireNonNull(deserializerIn, "deserializerIn");
    }

    @Override
    public @Nonnull
    Deserializer<ModelType, SerializedType> getDeserializer() {
        return deserializer;
    }

    @Override
    public @Nonnull
    Serializer<ModelType, SerializedType> getSerializer() {
        return serializer;
    }
    
}

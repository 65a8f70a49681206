package de.syrazo.utilities.modelserialization;

import java.util.Objects;

/**
 * Generic base implementation of {@link SerializerDelegation}. Implementers must specify
 * {@link #accepts(Object, Class)} method in concrete subclass.
 */
public abstract class AbstractSerializerDelegation<ModelType, SerializedType> implements SerializerDelegation<ModelType, SerializedType> {
    private final Serializer<ModelType, SerializedType> serializer;

    /**
     * The serializer is required at construction so getSerializer never returns null.
     */
    protected AbstractSerializerDelegation(Serializer<ModelType, SerializedType> serializer) {
        Objects.requireNonNull(serializer, "serializer");
        this.serializer = serializer;
    }

    /**
     * Redeclared abstract so each concrete delegation must decide which models and target types it
     * handles.
     */
    @Override
    public abstract boolean accepts(Object model, Class<?> serializedTypeClass);

    @Override
    public Serializer<ModelType, SerializedType> getSerializer() {
        return serializer;
    }
}

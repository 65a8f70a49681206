package de.syrazo.utilities.modelserialization;

import org.apache.commons.lang3.Validate;

/**
 * Delegation whose serializer is fixed and never null. Subclasses decide acceptance.
 */
public abstract class AbstractSerializerDelegation<ModelType, SerializedType> implements SerializerDelegation<ModelType, SerializedType> {

    private final Serializer<ModelType, SerializedType> serializer;

    /**
     * This constructor variant is only available for sub-classes because this
     * abstract class enforces a final serializer instance for the
     * {@link SerializerDelegation}.
     *
     * @param serializer the serializer instance to be returned by
     *            {@link #getSerializer()}
     */
    protected AbstractSerializerDelegation(final Serializer<ModelType, SerializedType> serializer) {
        // A null serializer is rejected here so that getSerializer never returns null.
        Validate.notNull(serializer, "serializer");

        this.serializer = serializer;
    }

    @Override
    public abstract boolean accepts(Object model, Class<?> declaredType);

    /**
     * @return the instance provided via this type's constructor call,
     *         never {@code null}
     */
    @Override
    public Serializer<ModelType, SerializedType> getSerializer() {
        return this.serializer;
    }

}

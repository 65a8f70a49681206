package de.syrazo.utilities.modelserialization;

/**
 * Serialization whose content type comes from its serializer.
 */
public abstract class AbstractModelToContentSerialization<ModelType, SerializedType> extends
        AbstractModelSerialization<ModelType, SerializedType> implements ModelToContentTypeAware {

    public AbstractModelToContentSerialization() {
        super();
    }

    /**
     * This default implementation assumes that
     * {@link #getSerializer()} returns an instance of
     * {@link ModelToContentTypeAware}.
     */
    @Override
    public String getContentTypeIdentifier() {
        // This throws ClassCastException if the serializer is not ModelToContentTypeAware.
        return ((ModelToContentTypeAware) this.getSerializer()).getContentTypeIdentifier();
    }

}

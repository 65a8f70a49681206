/*
 * Holds the content-type identifier and serialized Java type that describe a model serializer;
 * both are required and fixed at construction. The getters are final, so subclasses always report
 * exactly the pair that was validated here.
 */
package de.syrazo.utilities.modelserialization.ecore;

public abstract class AbstractEcoreModelSerializer<SerializedType> implements EcoreModelSerializer<SerializedType> {
    private final String contentTypeIdentifier;
    private final Class<SerializedType> serializedType;
    
    /**
     * Arguments are checked in order, so when both are null the message names
     * contentTypeIdentifier.
     */
    protected AbstractEcoreModelSerializer(final String contentTypeIdentifier, final Class<SerializedType> serializedType) {
        if (contentTypeIdentifier == null) {
            throw new IllegalArgumentException("contentTypeIdentifier argument must not be null");
        }
        if (serializedType == null) {
            throw new IllegalArgumentException("serializedType argument must not be null");
        }
        this.contentTypeIdentifier = contentTypeIdentifier;
        this.serializedType = serializedType;
    }

    @Override
    public final String getContentTypeIdentifier() {
        return this.contentTypeIdentifier;
    }

    @Override
    public final Class<SerializedType> getSerializedType() {
        return this.serializedType;
    }

}

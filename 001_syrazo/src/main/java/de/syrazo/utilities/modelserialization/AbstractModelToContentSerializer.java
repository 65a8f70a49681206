/*
 * Base for serializers that carry a fixed content type identifier, which is checked once at
 * construction and returned unchanged afterwards.
 */
package de.syrazo.utilities.modelserialization;

import org.apache.commons.lang3.Validate;

public abstract class AbstractModelToContentSerializer<ModelType, SerializedType> implements Serializer<ModelType, SerializedType>,
        ModelToContentTypeAware {

    private final String contentTypeIdentifier;

    /**
     * This constructor variant is protected because subclasses must be able to
     * use it.
     *
     * @param contentTypeIdentifier
     */
    protected AbstractModelToContentSerializer(final String contentTypeIdentifier) {
        Validate.notNull(contentTypeIdentifier, "contentTypeIdentifier");
        // Null is rejected by Validate.notNull with a NullPointerException. Blank text such as " "
        // trims to length 0 and raises IllegalArgumentException. The value is stored untrimmed.
        if (contentTypeIdentifier.trim().length() < 1) {
            throw new IllegalArgumentException("Argument \"contentTypeIdentifier\" must be non-empty String");
        }

        this.contentTypeIdentifier = contentTypeIdentifier;
    }

    @Override
    public String getContentTypeIdentifier() {
        return this.contentTypeIdentifier;
    }

}

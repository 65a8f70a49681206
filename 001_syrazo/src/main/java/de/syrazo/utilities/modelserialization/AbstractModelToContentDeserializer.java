/*
 * Base for deserializers that carry a fixed content type identifier, which is checked once at
 * construction and returned unchanged afterwards.
 */
package de.syrazo.utilities.modelserialization;

import org.apache.commons.lang3.Validate;

public abstract class AbstractModelToContentDeserializer<ModelType, SerializedType> implements Deserializer<ModelType, SerializedType>,
        ModelToContentTypeAware {

    private final String contentTypeIdentifier;

    /**
     * This constructor variant is protected because subclasses must be able to
     * use it.
     *
     * @param contentTypeIdentifier
     */
    protected AbstractModelToContentDeserializer(final String contentTypeIdentifier) {
        Validate.notNull(contentTypeIdentifier, "contentTypeIdentifier");
        // Validate.notNull throws NullPointerException for null. This check then rejects blank
        // text: "  " trims to length 0 and raises IllegalArgumentException. The untrimmed string
        // is what gets stored.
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

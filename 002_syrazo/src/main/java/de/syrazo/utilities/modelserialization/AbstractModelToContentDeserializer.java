/*
 * Gives deserializers a fixed content type identifier: the constructor rejects a null or blank
 * identifier and stores the value unchanged, and the getter returns it for the
 * ModelToContentTypeAware contract.
 */
package de.syrazo.utilities.modelserialization;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Abstract base class for {@link Deserializer} implementations. Implementations must implement
 * {@link ModelToContentTypeAware}.
 */
public abstract class AbstractModelToContentDeserializer<ModelType, SerializedType> implements Deserializer<ModelType, SerializedType>, ModelToContentTypeAware {

    @Nonnull
    private final String contentTypeIdentifier;

    protected AbstractModelToContentDeserializer(String contentTypeIdentifier) {
        Objects.requireNonNull(contentTypeIdentifier, "contentTypeIdentifier");
        // Trimming first means whitespace-only input such as "  " counts as empty and is rejected,
        // while the untrimmed original is what gets stored.
        if (contentTypeIdentifier.trim().length() < 1) {
            throw new IllegalArgumentException("Argument \"contentTypeIdentifier\" must be non-empty String");
        }

        this.contentTypeIdentifier = contentTypeIdentifier;
    }

    @Override
    public @Nonnull
    String getContentTypeIdentifier() {
        return contentTypeIdentifier;
    }

}

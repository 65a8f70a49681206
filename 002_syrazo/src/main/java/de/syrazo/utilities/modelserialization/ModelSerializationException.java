/*
 * Checked exception for failures in model serialization factories and serializers; its four
 * constructors mirror those of Exception, passing message and cause straight to the superclass.
 */
package de.syrazo.utilities.modelserialization;

import javax.annotation.Nullable;

/**
 * Exception thrown by {@link ModelSerializationFactory}.
 */
public class ModelSerializationException extends Exception {

    private static final long serialVersionUID = -8973086193974255510L;

    public ModelSerializationException() {
        super();
    }

    public ModelSerializationException(@Nullable String message) {
        super(message);
    }

    public ModelSerializationException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public ModelSerializationException(Throwable cause) {
        super(cause);
    }
}

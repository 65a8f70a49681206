/*
 * Checked exception for failed serialization, deserialization and factory lookup. Each constructor
 * just forwards its arguments to Exception.
 */
package de.syrazo.utilities.modelserialization;

public class ModelSerializationException extends Exception {

    /**
     * Fixes the Java serialization identity of this exception class.
     */
    private static final long serialVersionUID = -8973086193974255510L;

    public ModelSerializationException() {
        super();
    }

    public ModelSerializationException(final String message) {
        super(message);
    }

    public ModelSerializationException(final Throwable cause) {
        super(cause);
    }

    public ModelSerializationException(final String message, final Throwable cause) {
        super(message, cause);
    }

}

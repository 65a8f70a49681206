package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the values present in the {@code literal} tags are illegal values.
 *
 */
public final class IllegalLiteralValuesException
        extends
            MalformedConfigurationEntryTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -4435125571103387653L;

    /**
     * Create a new illegal literal values exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public IllegalLiteralValuesException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

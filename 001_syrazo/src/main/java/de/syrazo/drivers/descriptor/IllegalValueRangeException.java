package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the bounds present in the {@code minimum}/, and {@code maximum} tags are illegal values.
 *
 */
public final class IllegalValueRangeException
        extends
            MalformedConfigurationEntryTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 4693803580719813626L;

    /**
     * Create a new illegal value range exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public IllegalValueRangeException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

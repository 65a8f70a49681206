package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the value present in the {@code defaultValue} tag is an illegal value.
 *
 */
public final class IllegalDefaultValueException
        extends
            MalformedConfigurationEntryTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -3328107927978657879L;

    /**
     * Create a new illegal default value exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public IllegalDefaultValueException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

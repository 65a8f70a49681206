package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the identifier of an SYRAZO driver is missing.
 *
 */
public final class MissingDriverIdentifierException
        extends
            MalformedDriverDescriptorException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 3129936957284301100L;

    /**
     * Create a new missing driver identifier exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public MissingDriverIdentifierException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

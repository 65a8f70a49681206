package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the name of a data point type is missing.
 *
 */
public final class DataPointTypeNameMissingException
        extends
            MalformedDataPointTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -2190250260928101289L;

    /**
     * Create a new data point type name missing exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public DataPointTypeNameMissingException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

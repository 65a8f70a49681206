package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Root class for exclusively DataPointType related malformed descriptor exceptions.
 *
 * Type specific errors  are further denoted with {@code Unknown*Exception}
 *
 */
public abstract class MalformedDataPointTypeException
        extends
            MalformedDriverDescriptorException {

    /**
     * Fixed serial version so serialized subclasses stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -8747720553416752126L;

    /**
     * Create a new malformed data point type exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    protected MalformedDataPointTypeException(@Nullable final String message) {
        // The constructor is protected, so callers catch this type to handle every data point type
        // defect at once.
        super(message);
    }

}

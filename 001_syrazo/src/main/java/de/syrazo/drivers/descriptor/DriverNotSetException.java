package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that {@code getDriver()} returns null, eventhough another exception derived from
 * MalformedDataPointTypeException is present.
 *
 */
public final class DriverNotSetException
        extends
            MalformedDataPointTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -194214584032873048L;

    /**
     * Create a new driver not set exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public DriverNotSetException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

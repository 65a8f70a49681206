package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Common base class for malformed driver descriptor exceptions.
 */
public abstract class MalformedDriverDescriptorException
        extends
            Exception {

    /**
     * Fixed serial version so serialized subclasses stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -8471464876205520531L;

    /**
     * Create a new malformed driver descriptor exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    protected MalformedDriverDescriptorException(@Nullable final String message) {
        // The message may be null. It is a checked exception, so every descriptor validation path
        // has to declare or handle it.
        super(message);
    }

    /**
     * Create a new malformed driver descriptor exception with {@code message} as the exception message and {@code cause}
     * as the exception cause
     *
     * @param message
     *            Exception message
     * @param cause
     *            Exception cause
     */
    protected MalformedDriverDescriptorException(@Nullable final String message, @Nullable final Throwable cause) {
        // Keeps the underlying cause, for example a parse failure, so the stack trace still shows
        // it.
        super(message, cause);
    }

}

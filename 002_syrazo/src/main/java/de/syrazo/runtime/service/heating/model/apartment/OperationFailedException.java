package de.syrazo.runtime.service.heating.model.apartment;

import javax.annotation.Nullable;

/**
 * Signals that an operation was not successful, e.g. target temperature couldn't be set.
 */
public class OperationFailedException extends Exception {

    /**
     * Fixed serial form version, so serialized instances stay compatible as long as the class
     * fields are unchanged.
     */
    private static final long serialVersionUID = 7135671841368496013L;

    /**
     * Create a new exception with the given 'message'.
     * 
     * @param message
     *            details of the failure
     */
    public OperationFailedException(@Nullable String message) {
        // A null message is allowed and simply yields a null detail message.
        super(message);
    }

    /**
     * Create a new exception with the given 'message' and 'cause'.
     * 
     * @param message
     *            details of the failure
     * @param cause
     *            underlying exception, indicating the reason
     */
    public OperationFailedException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}

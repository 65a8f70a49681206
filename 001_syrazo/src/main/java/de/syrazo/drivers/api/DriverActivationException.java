package de.syrazo.drivers.api;

/**
 * This exception is thrown when a driver can't be activated.
 */
public final class DriverActivationException extends Exception {
    /**
     * Fixed so serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = -2481096548321981805L;

    /**
     * Creates a driver activation exception with the given message.
     * 
     * @param message the message to attach for the exception
     */
    public DriverActivationException(final String message) {
        // Message only; no cause is attached.
        super(message);
    }

    /**
     * Creates a driver activation exception with the given message.
     * 
     * @param message the message to attach for the exception
     * @param cause the cause of the exception
     */
    public DriverActivationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

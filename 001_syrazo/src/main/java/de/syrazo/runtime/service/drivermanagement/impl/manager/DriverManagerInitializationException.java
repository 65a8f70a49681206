package de.syrazo.runtime.service.drivermanagement.impl.manager;

/**
 * Indicates that a driver manager could not be initialized.
 */
public final class DriverManagerInitializationException extends DriverManagerException {

    /**
     * Serialization ID.
     */
    private static final long serialVersionUID = 984998630119453334L;

    /**
     * Creates an exception without causing exception.
     *
     * @param message
     *            the exception message.
     */
    DriverManagerInitializationException(final String message) {
        // Package-private so that only code in this package, such as the DriverManager factory
        // methods, raises this exception.
        super(message);
    }

    /**
     * Creates an exception with a causing exception.
     *
     * @param message
     *            the exception message.
     * @param cause
     *            the causing exception.
     */
    DriverManagerInitializationException(final String message, final Throwable cause) {
        // Keeps the original failure as the cause so its stack trace is preserved.
        super(message, cause);
    }

}

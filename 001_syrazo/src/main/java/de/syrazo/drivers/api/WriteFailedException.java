package de.syrazo.drivers.api;

/**
 * Is thrown when a value could not be written to a data point for another reason than the data
 * point not being writable.
 */
public final class WriteFailedException extends SYRAZODriverException {

    private static final long serialVersionUID = 6331785432417964412L;

    public WriteFailedException(final String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace stays attached.
     */
    public WriteFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }

}

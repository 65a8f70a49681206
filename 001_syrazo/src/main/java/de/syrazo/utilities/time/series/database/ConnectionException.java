package de.syrazo.utilities.time.series.database;

/**
 * Custom Exception implementation used when a connection to a <i>database</i> cannot be established or an existing
 * connection is terminated unexpectedly.
 */
public final class ConnectionException extends Exception {

    /** Serial version uid. */
    private static final long serialVersionUID = -4814553966309324317L;

    /**
     * Creates a new {@code ConnectionException} with the given detail message and cause.
     *
     * @param message the detail message
     * @param cause the cause
     */
    public ConnectionException(final String message, final Throwable cause) {
        // The cause is kept so the underlying driver or SQL error stays visible in stack traces.
        super(message, cause);
    }
}

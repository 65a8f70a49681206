package de.syrazo.runtime.service.usermanagement;

/**
 * The base class of exceptions thrown by the SYRAZOUserManagementService.
 * As this is a base class for other exceptions, most clients do not need to
 * check for this specific exception. Use subclasses instead.
 */
public abstract class SYRAZOUserManagementServiceException extends Exception {
    /** The serial version UID.*/
    private static final long serialVersionUID = -7340534183279783036L;

    /**
     * Instantiates a new user management service exception.
     *
     * @param message the message
     */
    protected SYRAZOUserManagementServiceException(final String message) {
        // Abstract with protected constructors, so only concrete subclasses are ever thrown.
        super(message);
    }

    /**
     * @param cause    the cause
     */
    protected SYRAZOUserManagementServiceException(final Throwable cause) {
        // With only a cause, Throwable takes cause.toString() as the message, or null if the cause
        // is null.
        super(cause);
    }

    /**
     * @param message the message
     * @param cause the cause
     */
    protected SYRAZOUserManagementServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

package de.syrazo.runtime.service.usermanagement;

/**
 * The Class InconsistentUserInformationException is thrown if an update or creation of user information is not allowed.
 */
public class InconsistentUserInformationException extends SYRAZOUserManagementServiceException {
    /** The serial version UID.*/
    private static final long serialVersionUID = -757837646247912169L;

    /**
     * Instantiates a new inconsistent user information exception.
     *
     * @param message the message
     */
    public InconsistentUserInformationException(final String message) {
        // A checked parent of the password length exceptions. Catching it also covers those
        // rejections.
        super(message);
    }
}

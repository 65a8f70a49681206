package de.syrazo.runtime.service.usermanagement;

/**
 * The PasswordTooLongException is thrown if an password is rejected due to maximum length constraints.
 */
public class PasswordTooLongException extends InconsistentUserInformationException {
    /** The serial version UID. */
    private static final long serialVersionUID = -6343174171368932965L;

    /**
     * Instantiates a new password too long exception.
     *
     * @param message the message
     */
    public PasswordTooLongException(final String message) {
        // Extends InconsistentUserInformationException, so callers catching that type also receive
        // this.
        super(message);
    }
}

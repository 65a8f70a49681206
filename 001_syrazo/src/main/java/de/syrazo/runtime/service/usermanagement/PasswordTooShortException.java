package de.syrazo.runtime.service.usermanagement;

/**
 * The PasswordTooShortException is thrown if an password is rejected due to minimum length constraints.
 */
public class PasswordTooShortException extends InconsistentUserInformationException {
    /** The serial version UID. */
    private static final long serialVersionUID = -2137480923651639268L;

    /**
     * Instantiates a new password too short exception.
     *
     * @param message the message
     */
    public PasswordTooShortException(final String message) {
        // Extends InconsistentUserInformationException, so callers catching that type also receive
        // this.
        super(message);
    }
}

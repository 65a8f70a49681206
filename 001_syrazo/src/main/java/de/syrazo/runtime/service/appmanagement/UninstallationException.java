/*
 * Checked exception for a failed uninstall, declared by uninstallApp and update; it takes a
 * message and, optionally, the underlying cause.
 */
package de.syrazo.runtime.service.appmanagement;

public class UninstallationException extends AppManagementException {

    private static final long serialVersionUID = 924547440612314315L;

    public UninstallationException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public UninstallationException(final String message) {
        super(message);
    }

}

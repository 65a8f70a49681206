/*
 * Checked exception for a failed app state change. Its public constructors let code outside the
 * package throw it, with or without a cause.
 */
package de.syrazo.runtime.service.appmanagement;

public class AppStateChangeException extends AppManagementException {

    private static final long serialVersionUID = -7184242451819060040L;

    public AppStateChangeException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public AppStateChangeException(final String message) {
        super(message);
    }

}

/*
 * Checked exception for a failed app store query, as declared by getAvailableApps; it takes a
 * message and, optionally, a cause.
 */
package de.syrazo.runtime.service.appmanagement;

public class StoreQueryException extends AppManagementException {

    private static final long serialVersionUID = -2302913791863113208L;

    public StoreQueryException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public StoreQueryException(final String message) {
        super(message);
    }

}

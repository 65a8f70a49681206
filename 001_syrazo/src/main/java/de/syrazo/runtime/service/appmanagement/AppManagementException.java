/*
 * Checked base exception for app management failures. Its constructors are package-private, so
 * only classes in this package can create it directly.
 */
package de.syrazo.runtime.service.appmanagement;

public class AppManagementException extends Exception {

    private static final long serialVersionUID = 1853400711233357715L;

    AppManagementException(final String message, final Throwable cause) {
        super(message, cause);
    }

    AppManagementException(final String message) {
        super(message);
    }

}

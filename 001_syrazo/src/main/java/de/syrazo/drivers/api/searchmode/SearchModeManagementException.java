package de.syrazo.drivers.api.searchmode;

/**
 * Base class for errors of the search mode management
 */
public abstract class SearchModeManagementException extends Exception {

    /**
     * The serial version ID for serialization.
     */
    private static final long serialVersionUID = 19486419513043704L;

    /**
     * Package-private constructors limit subclasses to this package, so callers can handle every
     * subtype in one catch block.
     */
    SearchModeManagementException(final String message) {
        super(message);
    }

    SearchModeManagementException(final String message, final Throwable cause) {
        super(message, cause);
    }

}

package de.syrazo.drivers.api.searchmode;

/**
 * This exception is thrown if the application tries to add a null search mode.
 */
public final class SearchModeCallbackNullException extends SearchModeManagementException {

    /**
     * The serial version ID for serialization.
     */
    private static final long serialVersionUID = -1276166683681426773L;

    /**
     * Thrown before any state changes, so a rejected null callback does not mark the search mode
     * as active.
     */
    public SearchModeCallbackNullException() {
        super("Search mode callback must not be null");
    }
}

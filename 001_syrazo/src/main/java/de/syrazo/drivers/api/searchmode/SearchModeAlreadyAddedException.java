package de.syrazo.drivers.api.searchmode;

/**
 * This exception is thrown if the application tries to add a search mode but one is
 * active.
 */
public final class SearchModeAlreadyAddedException extends SearchModeManagementException {

    /**
     * The serial version ID for serialization.
     */
    private static final long serialVersionUID = -1276166683681426773L;

    /**
     * Thrown by addSearchMode while an earlier search mode has not yet been disposed; dispose it
     * before adding another.
     */
    public SearchModeAlreadyAddedException() {
        super("Search mode has already been added");
    }
}

package de.syrazo.drivers.api.searchmode;

import de.syrazo.utilities.disposeable.Disposeable;

/**
 * Implement this interface for notifying the system that your driver may support search mode. Search
 * mode tells the driver to search for hardware and is an optional feature.
 *
 */
public interface SearchModeManagement {

    /**
     * Add your search mode callback. The callback will only be active if the disposeable is not
     * disposed.
     *
     * @param callback The callback to call for searching for hardware, must not be <code>null</code>.
     *
     * @return The disposeable for the added search mode; disposing it removes the search mode.
     */
    Disposeable addSearchMode(SearchModeCallback callback) throws SearchModeManagementException;
}

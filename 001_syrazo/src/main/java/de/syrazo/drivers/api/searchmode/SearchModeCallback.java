package de.syrazo.drivers.api.searchmode;

/**
 * This interface is the callback for the hardware search mode. The normal flow is:
 * <ol>
 * <li>Driver is initialized, STOPPED is sent</li>
 * <li>User takes action (e.g. press search button or unlock screen), START is sent</li>
 * <li>Driver searches for hardware</li>
 * <li>The user is asked if the found hardware may be added</li>
 * <li>Hardware is added, STOP is sent</li>
 * <li>User starts search mode again</li>
 * </ol>
 */
public interface SearchModeCallback {

    /**
     * Called when the search for hardware should begin, after the user has taken the triggering
     * action.
     */
    void startSearch();

    /**
     * Called when searching should end, for example after found hardware has been added.
     */
    void stopSearch();

}

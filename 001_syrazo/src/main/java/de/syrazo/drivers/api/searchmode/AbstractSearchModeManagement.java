package de.syrazo.drivers.api.searchmode;

import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

/**
 * This abstract class manages a single search mode callback and notifies subclasses through
 * <code>searchModeAvailable</code> and <code>searchModeNotAvailable</code> when the callback is
 * added or disposed.
 */
public abstract class AbstractSearchModeManagement implements SearchModeManagement {

    /**
     * {@code true} if the search mode is active (once), else {@code false}.
     */
    private boolean searchModeActive = false;

    /**
     * A dedicated lock object guards the flag, so the add and dispose paths serialise without
     * locking on this instance.
     */
    private final Object searchModeActiveLock = new Object();

    @Override
    public final Disposeable addSearchMode(final SearchModeCallback callback) throws SearchModeManagementException {
        if (callback == null) {
            throw new SearchModeCallbackNullException();
        }
        // Testing and setting the flag under one lock means only one of two concurrent adds
        // succeeds and the other throws.
        synchronized (this.searchModeActiveLock) {
            if (this.searchModeActive) {
                throw new SearchModeAlreadyAddedException();
            }
            this.searchModeActive = true;
            // The subclass hook runs while the lock is held, so it must not call back into
            // addSearchMode or dispose.
            searchModeAvailable(callback);
        }
        return new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                // Resets the flag so that a new callback can be added after disposal.
                disposeSearchMode();
            }
        };
    }

    /**
     * Called when a search mode callback has been added to this driver.
     */
    protected abstract void searchModeAvailable(SearchModeCallback callback);

    /**
     * Called when the added search mode of this driver has been disposed.
     */
    protected abstract void searchModeNotAvailable();

    final void disposeSearchMode() {
        synchronized (this.searchModeActiveLock) {
            this.searchModeActive = false;
            searchModeNotAvailable();
        }
    }

}

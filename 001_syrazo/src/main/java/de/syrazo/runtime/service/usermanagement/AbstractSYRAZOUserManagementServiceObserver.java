package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

/**
 * Abstract implementation of {@link SYRAZOUserManagementServiceObserver}, mainly to reduce boilerplate.
 */
public abstract class AbstractSYRAZOUserManagementServiceObserver implements SYRAZOUserManagementServiceObserver {


    @Override
    public void onUserDeleted(final UserIdentifier userIdentifier) {
        // Do nothing.
    }

    /**
     * Keeps the throws clause so subclasses may still throw InterruptedException from onUserAdded
     * when stopping.
     */
    @Override
    public void onUserAdded(final SYRAZOUser userInfo) throws InterruptedException {
        // Do nothing.

    }

    @Override
    public void onUserUpdated(final SYRAZOUser userInfo) {
        // Do nothing.
    }

}

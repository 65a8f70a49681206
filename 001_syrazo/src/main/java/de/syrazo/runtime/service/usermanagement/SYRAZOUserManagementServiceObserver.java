package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

/**
 * The UserManagementServiceObserver interface allows the user to cooperate
 * with the UserManagementService by implementing the observer pattern.
 */
public interface SYRAZOUserManagementServiceObserver {
    /**
     * Called when an user was deleted.
     * <p>
     * Do not throw.
     *
     * @param userIdentifier
     *            The user's id.
     */
    void onUserDeleted(UserIdentifier userIdentifier);

    /**
     * Called when an user was created.
     * The user with the specified id has been added.
     * <p>
     * Reasons for throwing InterruptedException include but are not limited to handling of user dispose signal, stop command or any other method of terminating user's process.
     *
     * @param userInfo    the info of the added user.
     * @throws InterruptedException if the service should be stopped and the thread should quit
     */
    void onUserAdded(SYRAZOUser userInfo) throws InterruptedException;

    /**
     * Called when an user was updated.
     * The user with the specified id has been updated. The given
     * UserInformation contains the new information, including the id.
     * <p>
     * Do not throw.
     *
     * @param userInfo    the new information of the user.
     */
    void onUserUpdated(SYRAZOUser userInfo);
}

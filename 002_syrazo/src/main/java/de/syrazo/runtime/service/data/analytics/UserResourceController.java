package de.syrazo.runtime.service.data.analytics;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;

import javax.annotation.Nonnull;

/**
 * Closing the controller is expected to free the resources it created for users.
 */
public interface UserResourceController extends AutoCloseable {
    /**
     * The controller will react to changes in the list of available resources by managing them, e.g. creation or
     * removal of resources.
     *
     * @param user created user
     * @see SYRAZOUser
     */
    void onUserCreated(@Nonnull SYRAZOUser user);

    /**
     * The controller will react to changes in the list of available resources by managing them, e.g. creation or
     * removal of resources.
     *
     * @param userIdentifier identifier of the user whose resources were deleted
     */
    void onUserRemoved(@Nonnull UserIdentifier userIdentifier);
}

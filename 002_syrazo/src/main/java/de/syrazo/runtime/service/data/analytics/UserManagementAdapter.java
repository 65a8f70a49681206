/*
 * Receives user-management notifications and forwards additions and deletions to a
 * UserResourceController, while updates are only logged. Each callback rejects a null argument
 * with NullPointerException before logging or calling the controller. The trace lines before and
 * after bracket the controller call.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter for the user management to the {@link UserResourceController} for managing the resources of
 * SYRAZO users.
 */
public class UserManagementAdapter implements SYRAZOUserManagementServiceObserver {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserManagementAdapter.class);

    @Nonnull
    private final UserResourceController controller;

    public UserManagementAdapter(@Nonnull UserResourceController adaptee) {
        controller = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
    }

    @Override
    public final void onUserAdded(SYRAZOUser userInfo) {
        Objects.requireNonNull(userInfo, "'userInfo' must not be null");

        LOGGER.trace("Notification about the creation of user '{}' received.", userInfo.getIdentifier());

        // Called synchronously on the notifying thread; an exception from the controller skips the
        // second trace line and reaches the caller.
        controller.onUserCreated(userInfo);

        LOGGER.trace("Notification about the creation of user '{}' processed.", userInfo.getIdentifier());
    }

    @Override
    public final void onUserDeleted(UserIdentifier userIdentifier) {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

        LOGGER.trace("Notification about removal of user '{}' received.", userIdentifier);

        // Only the identifier is available on deletion, so the controller gets that instead of a
        // full user object.
        controller.onUserRemoved(userIdentifier);

        LOGGER.trace("Removal of user '{}' was processed.", userIdentifier);
    }

    @Override
    public final void onUserUpdated(SYRAZOUser userInfo) {
        // The null check still applies although the notification is otherwise ignored.
        Objects.requireNonNull(userInfo, "'userInfo' must not be null");

        LOGGER.trace("User '{}' was updated. " +
                "Notification was ignored as the existence is of interest only.", userInfo.getIdentifier());
    }

    @Override
    public final String toString() {
        return String.format("%s{controller=%s}", this.getClass().getSimpleName(), controller);
    }
}

/*
 * Relays user management service events to a UserInterfaceController: an added user goes to
 * userCreated, a deleted user to userRemoved, and an updated user to userChanged. Each event is
 * null-checked before it is forwarded.
 */
package de.syrazo.runtime.service.heating;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.heating.controller.UserInterfaceController;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.util.Objects;

import javax.annotation.Nonnull;

class UserManagementObserverAdapter implements SYRAZOUserManagementServiceObserver {
    @Nonnull
    private final UserInterfaceController adaptee;

    UserManagementObserverAdapter(@Nonnull final UserInterfaceController mediator) {
        // A null controller fails here, at construction, with NullPointerException; the message
        // names 'adaptee'.
        adaptee = Objects.requireNonNull(mediator, "'adaptee' must not be null");
    }

    @Override
    public final void onUserAdded(final SYRAZOUser userInfo) {
        // Null events are rejected with NullPointerException before they reach the controller.
        Objects.requireNonNull(userInfo, "'userInfo' must not be null");
        adaptee.userCreated(userInfo);
    }

    @Override
    public final void onUserDeleted(final UserIdentifier userIdentifier) {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
        adaptee.userRemoved(userIdentifier);
    }

    @Override
    public final void onUserUpdated(final SYRAZOUser userInfo) {
        Objects.requireNonNull(userInfo, "'user' must not be null");
        adaptee.userChanged(userInfo);
    }

    @Override
    public final String toString() {
        return String.format("%s{adaptee=%s}", getClass().getSimpleName(), adaptee);
    }
}

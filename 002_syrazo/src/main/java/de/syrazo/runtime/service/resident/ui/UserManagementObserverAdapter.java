/*
 * Forwards user management events to a UI controller: added users become userCreated, updated
 * users become userChanged, and deleted identifiers become userRemoved. It rejects null arguments
 * before delegating.
 */
package de.syrazo.runtime.service.resident.ui;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Adapts the {@link SYRAZOUserManagementServiceObserver} interface to the
 * {@link UserInterfaceController} interface.
 */
class UserManagementObserverAdapter implements SYRAZOUserManagementServiceObserver {
    @Nonnull
    private final UserInterfaceController adaptee;

    UserManagementObserverAdapter(@Nonnull final UserInterfaceController mediator) {
        // The controller is fixed for the adapter's lifetime.
        this.adaptee = Objects.requireNonNull(mediator, "'adaptee' must not be null");
    }

    @Override
    public final void onUserAdded(final SYRAZOUser userInfo) {
        Objects.requireNonNull(userInfo, "'userInfo' must not be null");

        // Null users fail fast here instead of reaching the controller.
        this.adaptee.userCreated(userInfo);
    }

    @Override
    public final void onUserDeleted(final UserIdentifier userIdentifier) {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

        // Deletions carry only the identifier, so the controller gets no user object.
        this.adaptee.userRemoved(userIdentifier);
    }

    @Override
    public final void onUserUpdated(final SYRAZOUser userInfo) {
        Objects.requireNonNull(userInfo, "'user' must not be null");

        this.adaptee.userChanged(userInfo);
    }

    @Override
    public final String toString() {
        // Prints the wrapped controller so that log lines name the controller being fed.
        return String.format("%s{adaptee=%s}", this.getClass().getSimpleName(), this.adaptee);
    }
}

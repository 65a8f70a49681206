/*
 * Fans out user addition and removal events to every attached UserManagementObserver. The
 * CopyOnWriteArraySet ignores duplicates, so attaching the same observer twice returns false. Each
 * notification iterates a snapshot, so observers attached or detached during a notification do not
 * affect that round. An exception thrown by one observer stops delivery to the observers after it.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class UserExistenceSubject implements UserManagementObserver {

    @Nonnull
    private final Collection<UserManagementObserver> attachedObservers = new CopyOnWriteArraySet<>();

    public final boolean attach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return attachedObservers.add(observer);
    }

    public final boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return attachedObservers.remove(observer);
    }

    @Override
    public final void onAdded(@Nonnull final User newUser) {
        attachedObservers.forEach(observer -> observer.onAdded(newUser));
    }

    @Override
    public final void onRemoved(@Nonnull final User droppedUser) {
        attachedObservers.forEach(observer -> observer.onRemoved(droppedUser));
    }

    /**
     * Reports only the number of observers, not the observers themselves.
     */
    @Override
    public final String toString() {
        return String.format("%s{attachedObservers=%s}",
                getClass().getSimpleName(), attachedObservers.size());
    }

}

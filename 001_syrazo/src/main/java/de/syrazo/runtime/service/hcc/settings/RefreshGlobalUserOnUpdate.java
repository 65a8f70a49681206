/*
 * Wraps a GlobalUserManagementFacade built over the given user management service, and forwards
 * user listing, user creation, observer attachment and disposal to it. The constructor also
 * subscribes an anonymous service observer. When the service reports an updated user that the
 * supplied predicate accepts, the matching global User is looked up through getUsers. Every
 * observer attached through this facade is then told that user was removed and then added again.
 * Only observers the delegate accepted are kept locally, so only they receive this pair, and
 * dispose unsubscribes the service observer before disposing the delegate.
 */
package de.syrazo.runtime.service.hcc.settings;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.users.facade.GlobalUserManagementFacade;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Global user management facade that triggers a remove/add sequence on
 * observers during user updates.
 *
 *
 */
public final class RefreshGlobalUserOnUpdate implements UserManagementFacade {

    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(RefreshGlobalUserOnUpdate.class);

    @Nonnull private final UserManagementFacade delegate;
    /**
     * Observers the delegate accepted, kept so removeAndAdd can notify them. The copy-on-write set
     * lets removeAndAdd iterate a snapshot while attach or detach run on other threads, and it
     * ignores a duplicate add of the same observer.
     */
    @Nonnull private final Set<UserManagementObserver> observers = new CopyOnWriteArraySet<>();
    /**
     * Undoes the service subscription made in the constructor; dispose runs it.
     */
    @Nonnull private final Runnable removeObserver;

    /**
     * Creates a new facade.
     *
     * @param userManagement User management to be managed
     * @param shouldBeRefreshed Predicate that matches users that should get
     *                          refreshed when updated
     */
    public RefreshGlobalUserOnUpdate(@Nonnull final SYRAZOUserManagementServiceAccess userManagement, @Nonnull final Predicate<SYRAZOUser> shouldBeRefreshed) {
        delegate = new GlobalUserManagementFacade(
            Validate.notNull(userManagement, "'userManagement' must not be null")
        );

        Validate.notNull(shouldBeRefreshed, "'shouldBeRefreshed' must not be null");

        final SYRAZOUserManagementServiceObserver observer = new SYRAZOUserManagementServiceObserver() {
            @Override
            public void onUserAdded(@Nullable final SYRAZOUser userInfo) throws InterruptedException {
                // We only handle changes except add
            }

            @Override
            public void onUserDeleted(@Nullable final UserIdentifier userIdentifier) {
                // We only handle changes except delete
            }

            @Override
            public void onUserUpdated(@Nullable final SYRAZOUser userInfo) {
                // We can only handle non-null values
                Validate.notNull(userInfo, "'userInfo' must not be null");

                // Only users accepted by the predicate trigger the remove/add pair; all other
                // updates are ignored.
                if (shouldBeRefreshed.test(userInfo)) {
                    removeAndAdd(userInfo);
                }
            }
        };

        // The lambda captures this same observer instance, so unsubscribing later removes exactly
        // the subscription made here.
        userManagement.subscribeObserver(observer);
        removeObserver = () -> userManagement.unsubscribeObserver(observer);
    }

    @Override
    @Nonnull
    public User addUser(@Nonnull final String userId, @Nonnull final char[] password) throws UserManagementException {
        return delegate.addUser(userId, password);
    }

    @Override
    public boolean attach(@Nonnull final UserManagementObserver observer) {
        // The observer is recorded locally only when the delegate accepted it, so a rejected
        // observer never receives the refresh pair.
        if (delegate.attach(observer)) {
            observers.add(observer);

            return true;
        }

        return false;
    }

    @Override
    public boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        // Removed locally before delegating, so the observer stops getting refresh events even if
        // the delegate reports it was not attached.
        observers.remove(observer);

        return delegate.detach(observer);
    }

    @Override
    public void dispose() {
        // Unsubscribes from the service before disposing the delegate, so later service updates no
        // longer reach removeAndAdd.
        removeObserver.run();
        delegate.dispose();
    }

    @Override
    @Nonnull
    public Collection<User> getUsers() throws UserManagementException {
        return delegate.getUsers();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }

    @Nonnull
    private Optional<User> getUser(@Nonnull final SYRAZOUser syrazoUser) {
        // The global identifier is matched exactly against User usernames. A SYRAZO user without
        // one has no global counterpart and yields empty.
        final Optional<String> globalIdentifier = syrazoUser.getGlobalIdentifier();

        if (!globalIdentifier.isPresent()) {
            return Optional.empty();
        }

        try {
            return getUsers()
                .stream()
                .filter((user) -> user.getUsername().equals(globalIdentifier.get()))
                .findAny();
        } catch (final UserManagementException e) {
            // A listing failure is logged and reported as empty, which makes removeAndAdd skip the
            // refresh.
            LOGGER.error("Failed to retrieve users list", e);
        }

        return Optional.empty();
    }

    private void removeAndAdd(@Nonnull final SYRAZOUser syrazoUser) {
        final Optional<User> userOptional = getUser(syrazoUser);

        if (!userOptional.isPresent()) {
            LOGGER.error("Failed to retrieve user object for SYRAZO user '{}'. User will not be re-added", syrazoUser);
            return;
        }

        // Each observer gets onRemoved immediately followed by onAdded with the same User. For
        // example, with observers A and B the calls run A removed, A added, B removed, B added.
        for (final UserManagementObserver observer : observers) {
            observer.onRemoved(userOptional.get());
            observer.onAdded(userOptional.get());
        }

        LOGGER.debug("Re-added user '{}'", userOptional.get().getUsername());
    }

}

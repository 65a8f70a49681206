package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Collection;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Local {@link UserManagementFacade} interface implementation that accepts all users.
 */
public class LocalUserManagementFacade implements UserManagementFacade {
    /**
     * Chain with no global filter: every user is cached, each wrapped as
     * UnregisteringUserDecorator around ObservableUser, and no GlobalUser state tracking is
     * involved.
     */
    @Nonnull
    private final UserManagementFacade delegate;
    @Nonnull
    private final SYRAZOUserManagementServiceAccess serviceAccess;

    public LocalUserManagementFacade(@Nonnull final SYRAZOUserManagementServiceAccess access) {
        serviceAccess = Validate.notNull(access, "'access' must not be null");

        final Function<SYRAZOUser, DisposableUser> factory =
                user -> new UnregisteringUserDecorator(access, new ObservableUser(access, user));
        // The identifier adding decorator is still used, so a local user whose name is on the
        // global access list also receives a global identifier when added.
        delegate = new GlobalUserIdentifierAddingFacadeDecorator(access,
                new CachingUserManagementFacade(
                        access,
                        user -> true, // accept all users
                        factory));
    }

    /**
     * Adds a new user with the given credentials.
     * <p>
     * In case the username already exists or the username / password is empty, an exception is thrown.
     *
     * @param username the name of the user to add
     * @param password the new user's password
     * @return the user that was created
     * @throws UserManagementException in case an error occurred while adding the user
     * @throws UserManagementException in case a user with the given username already exists
     * @throws IllegalArgumentException in case the username or password is empty
     */
    @Nonnull
    @Override
    public final User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
        Validate.notNull(username, "'username' must not be null");
        Validate.notNull(password, "'password' must not be null");

        // Empty checks come after the null checks because isEmpty and length would fail on null.
        if (username.isEmpty()) {
            throw new IllegalArgumentException("Username must not be empty");
        }
        if (password.length == 0) {
            throw new IllegalArgumentException("Password must not be empty");
        }

        // Checked against every name the service knows, not only cached users. Another thread can
        // still add the same name between this check and addUser.
        final Set<String> allUsernames = serviceAccess.getAllUsernames();
        if (allUsernames.contains(username)) {
            throw new UserManagementException(String.format("Username '%s' already exists.", username),
                                              UserManagementException.NlsKey.LOGIN_NAME_EXISTS);
        }

        // The delegate may still fail on its own rules; its exceptions pass through unchanged.
        return delegate.addUser(username, password);
    }

    /**
     * Attaches the given {@link UserManagementObserver} to this facade instance.
     * <p>
     * Once attached, the observer will be notified about any change made to the set of users.
     *
     * @param observer the {@link UserManagementObserver} that shall be notified when something changes
     * @return {@link true} if and only if the caller just started observing
     */
    @Override
    public final boolean attach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return delegate.attach(observer);
    }

    /**
     * Detaches the given {@link UserManagementObserver} from this facade instance.
     * <p>
     * Once detached, the observer will not be notified about any change made to the set of users.
     *
     * @param observer the {@link UserManagementObserver} that should not be notified any longer
     * @return {@link true} if and only if the caller just stopped observing
     */
    @Override
    public final boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return delegate.detach(observer);
    }

    /**
     * Disposes this facade instance.
     * <p>
     * This facade instance must not be used after this method.
     * Doing so will result in an {@link IllegalStateException} being thrown exception.
     */
    @Override
    public final void dispose() {
        // The outer decorator disposes the caching facade inside it as well.
        delegate.dispose();
    }

    /**
     * Gets a list containing all registered users.
     *
     * @return all users that are currently registered
     * @throws UserManagementException in case an error occurs while retrieving the registered users
     */
    @Nonnull
    @Override
    public final Collection<User> getUsers() throws UserManagementException {
        return delegate.getUsers();
    }

    /**
     * Gets a flag indicating whether this facade instance is disposed and thus does not need to be freed.
     *
     * @return {@link true} if and only if this facade instance is disposed
     */
    @Override
    public final boolean isDisposed() {
        return delegate.isDisposed();
    }

    /**
     * serviceAccess is kept for the duplicate username check in addUser and is left out of this
     * output.
     */
    @Override
    public final String toString() {
        return String.format("%s{delegate=%s}",
                this.getClass().getSimpleName(), delegate
        );
    }
}

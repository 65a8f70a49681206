package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.hcc.settings.users.facade.global.only.GlobalUserOnlyFacade;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Collection;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Global {@link UserManagementFacade} interface implementation.
 */
public class GlobalUserManagementFacade implements UserManagementFacade {
    /**
     * Logger declared but not used in this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalUserManagementFacade.class);

    @Nonnull
    private final UserManagementFacade delegate;
    @Nonnull
    private final SYRAZOUserManagementServiceAccess serviceAccess;

    /**
     * Builds the decorator chain for global users. From outside in: identifier adding, then
     * GlobalUserOnlyFacade, then global access granting, then caching, which admits only users
     * whose record has a global identifier.
     */
    public GlobalUserManagementFacade(@Nonnull final SYRAZOUserManagementServiceAccess access) {
        serviceAccess = Validate.notNull(access, "'access' must not be null");

        // Each cached user is an ObservableUser inside a GlobalUser, so it tracks deletion and
        // loss of global access; the same SYRAZOUser is used for both.
        final Function<SYRAZOUser, DisposableUser> globalUserFactory = user -> new GlobalUser(access, new ObservableUser(access, user), user);
        // UnregisteringUserDecorator sits outermost, so the cache hands out that wrapper and not
        // the GlobalUser itself.
        final Function<SYRAZOUser, DisposableUser> factory = user -> new UnregisteringUserDecorator(access, globalUserFactory.apply(user));
        final UserManagementFacade cachingFacade = new CachingUserManagementFacade(access, SYRAZOUser::hasGlobalIdentifier, factory);
        final UserManagementFacade globalAccessGranting = new GlobalAccessGrantingUserManagementFacade(access, cachingFacade);
        final UserManagementFacade globalUserAdding = new GlobalUserOnlyFacade(access, globalAccessGranting);

        // Outermost layer, so a newly added user whose name is on the global access list gets its
        // global identifier before any result reaches the caller.
        delegate = new GlobalUserIdentifierAddingFacadeDecorator(access, globalUserAdding);
    }

    /**
     * Adds a new user with the given credentials to the global user management.
     *
     * @param username the name of the user to add
     * @param password the new user's password
     * @return the user that was created
     * @throws UserManagementException in case an error occurred while adding the user
     */
    @Nonnull
    @Override
    public final User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
        // Null is rejected here although the decorator checks again, so the error names this
        // facade's arguments.
        Validate.notNull(username, "'username' must not be null");
        Validate.notNull(password, "'password' must not be null");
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
        // The outer decorator passes disposal on to the facades inside it.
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

    @Override
    public final String toString() {
        // serviceAccess is kept only for this output; all other calls go through the delegate.
        return String.format("%s{delegate=%s, serviceAccess=%s}",
                this.getClass().getSimpleName(),
                delegate,
                serviceAccess
        );
    }
}

package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decorator that sets the global identifier of a user added using the delegate facade, if that user has global access to this box.
 */
class GlobalUserIdentifierAddingFacadeDecorator implements UserManagementFacade {
    /**
     * State pattern for the decorator: DECORATING forwards to the delegate facade, DISPOSED
     * rejects every call.
     */
    private interface FacadeState {
        @Nonnull
        User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException;

        boolean attach(@Nonnull final UserManagementObserver observer);

        boolean detach(@Nonnull final UserManagementObserver observer);

        @Nonnull
        Collection<User> getUsers() throws UserManagementException;

        void dispose(@Nonnull final GlobalUserIdentifierAddingFacadeDecorator context);

        boolean isDisposed();
    }

    private static final class DecoratingState implements FacadeState {
        @Nonnull
        private final UserManagementFacade delegate;
        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;

        private DecoratingState(@Nonnull final UserManagementFacade facade,
                                @Nonnull final SYRAZOUserManagementServiceAccess access) {
            delegate = facade;
            serviceAccess = access;
        }

        /**
         * Adds the user through the delegate first, then gives it a global identifier equal to the
         * username when that name is on the box's global access list.
         */
        @Nonnull
        @Override
        public User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
            // If this throws, nothing below runs and no identifier is set.
            final User user = delegate.addUser(username, password);

            final Set<String> globalAccessList;
            try {
                globalAccessList = serviceAccess.getGlobalAccessList();
                if (!globalAccessList.contains(username)) {
                    return user;
                }
            } catch (final IDServerException e) {
                LOGGER.warn("Unable to determine weather a user named '{}' has global access to this box: {}", username, e.getMessage());
                // we can not assume that this user does not exist / has no global access.
                return user;
            }

            // The user is looked up again through the service because the returned User does not
            // expose the underlying record needed for updateUser.
            try {
                final UserIdentifier userIdentifier = serviceAccess.getUserByUsername(username);
                final SYRAZOUser userInfo = serviceAccess.getUserInfo(userIdentifier);
                userInfo.setGlobalIdentifier(username);
                serviceAccess.updateUser(userInfo);
            } catch (final SYRAZOUserManagementServiceException e) {
                throw new UserManagementException(e.getMessage(), UserManagementException.NlsKey.USER_UPDATE_ERROR, e);
            }
            return user;
        }

        @Override
        public boolean attach(@Nonnull final UserManagementObserver observer) {
            return delegate.attach(observer);
        }

        @Override
        public boolean detach(@Nonnull final UserManagementObserver observer) {
            return delegate.detach(observer);
        }

        @Nonnull
        @Override
        public Collection<User> getUsers() throws UserManagementException {
            return delegate.getUsers();
        }

        /**
         * This decorator moves to DISPOSED and the delegate facade is disposed as well.
         */
        @Override
        public void dispose(@Nonnull final GlobalUserIdentifierAddingFacadeDecorator context) {
            context.setState(DisposedState.INSTANCE);
            if (!delegate.isDisposed()) {
                delegate.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return false; // the state of the object guarantees that we are not disposed yet
        }

        @Nonnull
        @Override
        public String toString() {
            return "DECORATING";
        }
    }

    private enum DisposedState implements FacadeState {
        INSTANCE;

        private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed";

        @Nonnull
        @Override
        public User addUser(@Nonnull final String userId, @Nonnull final char[] password) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean attach(@Nonnull final UserManagementObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean detach(@Nonnull final UserManagementObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Nonnull
        @Override
        public Collection<User> getUsers() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public void dispose(@Nonnull final GlobalUserIdentifierAddingFacadeDecorator context) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean isDisposed() {
            return true; // the state of the object guarantees that we are disposed
        }

        @Nonnull
        @Override
        public String toString() {
            return "DISPOSED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalUserIdentifierAddingFacadeDecorator.class);

    @Nonnull
    private FacadeState state;

    GlobalUserIdentifierAddingFacadeDecorator(@Nonnull final SYRAZOUserManagementServiceAccess access,
                                              @Nonnull final UserManagementFacade facade) {
        Validate.notNull(facade, "'facade' must not be null");
        Validate.notNull(access, "'access' must not be null");
        state = new DecoratingState(facade, access);
    }

    /**
     * Synchronized, but the public methods that read state are not, so a call racing with dispose
     * may still run against the old state.
     */
    private synchronized void setState(@Nonnull final FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    /**
     * Adds a new user with the given credentials using the delegate facade.
     * <p>
     * If the user has global access to this box, its global identifier is set to the given identifier.
     *
     * @param userId   the identifier of the user to add
     * @param password the new user's password
     * @return the user that was created
     * @throws UserManagementException in case an error occurred while adding the user
     */
    @Nonnull
    @Override
    public final User addUser(@Nonnull final String userId, @Nonnull final char[] password) throws UserManagementException {
        Validate.notNull(userId, "'userId' must not be null");
        Validate.notNull(password, "'password' must not be null");
        return state.addUser(userId, password);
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
        return state.attach(observer);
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
        return state.detach(observer);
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
        return state.getUsers();
    }

    /**
     * Disposes this facade instance.
     * <p>
     * This facade instance must not be used after this method.
     * Doing so will result in an {@link IllegalStateException} being thrown exception.
     */
    @Override
    public final void dispose() {
        state.dispose(this);
    }

    /**
     * Gets a flag indicating whether this facade instance is disposed and thus does not need to be freed.
     *
     * @return {@link true} if and only if this facade instance is disposed
     */
    @Override
    public final boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}",
                this.getClass().getSimpleName(), state);
    }
}

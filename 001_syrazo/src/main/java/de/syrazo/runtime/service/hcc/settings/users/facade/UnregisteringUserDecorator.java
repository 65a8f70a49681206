/*
 * Wraps another User so that removing it also withdraws the user's global access before the
 * wrapped user is removed. While the decorator is in DecoratingState, all other calls pass
 * straight to the wrapped user. After dispose, the DisposedState singleton makes every call except
 * isDisposed throw IllegalStateException. Each public method is synchronized and forwards to the
 * current state, and state changes go through setState.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException.NlsKey;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UnregisteringUserDecorator implements DisposableUser {

    /**
     * Live state holding the service handle and the wrapped user. Disposing it only swaps the
     * decorator's state and does not touch the wrapped user.
     */
    private static final class DecoratingState implements DecoratorState {

        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;

        @Nonnull
        private final User delegate;

        private DecoratingState(@Nonnull final SYRAZOUserManagementServiceAccess access,
                                @Nonnull final User user) {
            serviceAccess = access;
            delegate = user;
        }

        @Override
        public boolean attach(@Nonnull final UserObserver observer) {
            return delegate.attach(observer);
        }

        @Override
        public boolean detach(@Nonnull final UserObserver observer) {
            return delegate.detach(observer);
        }

        @Override
        public void dispose(@Nonnull final UnregisteringUserDecorator context) {
            context.setState(DisposedState.INSTANCE);
        }

        @Override
        @Nonnull
        public String getUsername() {
            return delegate.getUsername();
        }

        @Override
        public boolean isAdmin() {
            return delegate.isAdmin();
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public boolean remove() throws UserManagementException {
            // Global access is revoked first, and if that throws, delegate.remove is not called
            // and the user stays in place. Example: for a user with no global identifier,
            // revocation returns at once and only delegate.remove runs.
            revokeGlobalAccess();
            return delegate.remove();
        }

        /**
         * Fetches current service data for the user by name. It removes the global identifier from
         * the global access list only when one is present and the service reports that it has
         * access. An IDServerException from either service call becomes a UserManagementException
         * with USER_UPDATE_ERROR.
         */
        private void revokeGlobalAccess() throws UserManagementException {
            final SYRAZOUser userInfo = getSyrazoUser();
            final Optional<String> optionalGlobalIdentifier = userInfo.getGlobalIdentifier();
            if (!optionalGlobalIdentifier.isPresent()) {
                return;
            }
            final String globalIdentifier = optionalGlobalIdentifier.get();
            try {
                // Checking first means a user without global access triggers no removal call.
                if (serviceAccess.hasGlobalAccess(globalIdentifier)) {
                    serviceAccess.removeUserFromGlobalAccessList(globalIdentifier);
                }
            } catch (final IDServerException e) {
                throw new UserManagementException(e.getMessage(), NlsKey.USER_UPDATE_ERROR, e);
            }
        }

        @Nonnull
        private SYRAZOUser getSyrazoUser() throws UserManagementException {
            try {
                final String username = delegate.getUsername();
                final UserIdentifier identifier = serviceAccess.getUserByUsername(username);
                return serviceAccess.getUserInfo(identifier);
            } catch (final SYRAZOUserManagementServiceException e) {
                throw new UserManagementException(e.getMessage(), NlsKey.USER_UPDATE_ERROR, e);
            }
        }

        @Override
        public boolean setAdmin() throws UserManagementException {
            return delegate.setAdmin();
        }

        @Override
        public boolean setNoAdmin() throws UserManagementException {
            return delegate.setNoAdmin();
        }

        @Override
        @Nonnull
        public String toString() {
            return "DECORATING";
        }

    }

    /**
     * A single INSTANCE serves all decorators because it keeps no data; unlike the live state it
     * also rejects attach and detach.
     */
    private enum DisposedState implements DecoratorState {
        INSTANCE;

        private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed.";

        @Override
        public boolean attach(@Nonnull final UserObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean detach(@Nonnull final UserObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public void dispose(@Nonnull final UnregisteringUserDecorator context) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        @Nonnull
        public String getUsername() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean isAdmin() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public boolean remove() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean setAdmin() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean setNoAdmin() {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        @Nonnull
        public String toString() {
            return "DISPOSED";
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UnregisteringUserDecorator.class);

    /**
     * Each write happens under this object's lock, either in the constructor or through setState.
     */
    @Nonnull
    private DecoratorState state;

    UnregisteringUserDecorator(@Nonnull final SYRAZOUserManagementServiceAccess access,
                               @Nonnull final User user) {
        Validate.notNull(access, "'access' must not be null");
        Validate.notNull(user, "'user' must not be null");
        state = new DecoratingState(access, user);
    }

    /**
     * Unlike ObservableUser, attach and detach here are synchronized and go through the state, so
     * they fail once the decorator is disposed.
     */
    @Override
    public final synchronized boolean attach(@Nonnull final UserObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return state.attach(observer);
    }

    @Override
    public final synchronized boolean detach(@Nonnull final UserObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return state.detach(observer);
    }

    @Override
    public final synchronized void dispose() {
        state.dispose(this);
    }

    @Override
    @Nonnull
    public final synchronized String getUsername() {
        return state.getUsername();
    }

    @Override
    public final synchronized boolean isAdmin() {
        return state.isAdmin();
    }

    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final synchronized boolean remove() throws UserManagementException {
        return state.remove();
    }

    @Override
    public final synchronized boolean setAdmin() throws UserManagementException {
        return state.setAdmin();
    }

    @Override
    public final synchronized boolean setNoAdmin() throws UserManagementException {
        return state.setNoAdmin();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Synchronized as well; it is reached from dispose, which already holds this lock, and Java
     * monitors are reentrant.
     */
    private synchronized void setState(@Nonnull final DecoratorState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    /**
     * Extends User so the states can answer every User call directly; dispose receives the owning
     * decorator so that the state can replace itself.
     */
    private interface DecoratorState extends User {

        void dispose(@Nonnull final UnregisteringUserDecorator context);

        boolean isDisposed();

    }

}

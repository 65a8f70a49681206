/*
 * Represents one user of the user management service as a small state machine driven both by
 * callers and by service callbacks. Every User call is handed to the current UserState.
 * ExistingState holds a local record of the user and a filtered service subscription, RemovedState
 * keeps only the name after deletion, and the DisposedState singleton ends the lifecycle. Admin
 * flag changes, whether made here or reported by the service through onUserUpdated, are announced
 * to UserObservers through the shared AdminStateSubject. States only move forward, from Existing
 * to Removed to Disposed or from Existing straight to Disposed, by calling back into setState.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException.NlsKey;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ObservableUser implements DisposableUser {

    /**
     * Terminal state: every operation except isDisposed throws IllegalStateException, so calling
     * dispose a second time also fails.
     */
    private enum DisposedState implements UserState {
        INSTANCE;

        @Nonnull
        private static final String ERROR_MSG_DISPOSED = "Already disposed";

        @Override
        public void dispose(@Nonnull final ObservableUser context) {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

        @Override
        @Nonnull
        public String getName() {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

        @Override
        public boolean isAdmin() {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public boolean remove() {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

        @Override
        public boolean setAdmin() {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

        @Override
        public boolean setNoAdmin() {
            throw new IllegalStateException(ERROR_MSG_DISPOSED);
        }

    }

    /**
     * Live state, and also the subscriber to service events for this user's identifier through the
     * filtering proxy, so remote updates and deletions reach it directly.
     */
    private static final class ExistingState implements UserState, SYRAZOUserManagementServiceObserver {

        @Nonnull
        private final SYRAZOUserManagementServiceObserver serviceObserver;

        @Nonnull
        private final ObservableUser localUser;

        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;

        /**
         * The local record that the admin setters edit and updateUser sends to the service;
         * onUserUpdated replaces it as a whole.
         */
        @Nonnull
        private SYRAZOUser syrazoUser;

        @Nonnull
        private final AdminStateSubject adminStateSubject;

        /**
         * The proxy is built around this instance and subscribed at once, so the state receives
         * events from construction on. Each way out of this state (dispose, remove and
         * onUserDeleted) unsubscribes it again.
         */
        private ExistingState(@Nonnull final SYRAZOUserManagementServiceAccess access,
                              @Nonnull final SYRAZOUser user,
                              @Nonnull final AdminStateSubject stateSubject,
                              @Nonnull final ObservableUser context) {
            serviceAccess = access;
            // setAdmin, setNoAdmin and updateUser all work on the record built here.
            syrazoUser = new SYRAZOUserInformationRecord(user);
            adminStateSubject = stateSubject;
            localUser = context;
            serviceObserver = new UserFilteringManagementObserverProxy(user.getIdentifier(), this);
            serviceAccess.subscribeObserver(serviceObserver);
        }

        @Override
        public void dispose(@Nonnull final ObservableUser context) {
            // Unsubscribing before the swap stops further service callbacks from reaching a state
            // that is no longer current.
            serviceAccess.unsubscribeObserver(serviceObserver);
            context.setState(DisposedState.INSTANCE);
        }

        @Override
        @Nonnull
        public String getName() {
            final String username = syrazoUser.getUsername();
            // Validate.notNull throws NullPointerException with this message when the record has
            // no name, so callers never receive null.
            Validate.notNull(username, "SYRAZOUser does not have an user name");
            return username;
        }

        @Override
        public boolean isAdmin() {
            return syrazoUser.isAdmin();
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void onUserAdded(final SYRAZOUser userInfo) {
            //Do nothing, as user is already present.
        }

        /**
         * Called by the service under its own lock, not through ObservableUser's synchronized
         * methods; setState takes no lock for the swap itself.
         */
        @Override
        public void onUserDeleted(final UserIdentifier userIdentifier) {
            Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
            serviceAccess.unsubscribeObserver(serviceObserver);
            // The name is captured from the current record and carried into RemovedState, which
            // keeps nothing else of the user.
            localUser.setState(new RemovedState(getName()));
        }

        @Override
        public void onUserUpdated(final SYRAZOUser userInfo) {
            Validate.notNull(userInfo, "'userInfo' must not be null");
            // The old flag is read before syrazoUser is replaced so that a change can be detected,
            // and observers are told only when the flag flips. Example: wasAdmin is false and the
            // update carries admin true, so onAdmin fires; an update that leaves it false only
            // refreshes the record.
            final boolean wasAdmin = syrazoUser.isAdmin();
            syrazoUser = new SYRAZOUserInformationRecord(userInfo);
            if (wasAdmin == userInfo.isAdmin()) {
                return;
            }
            if (userInfo.isAdmin()) {
                adminStateSubject.onAdmin();
            } else {
                adminStateSubject.onNoAdmin();
            }
        }

        @Override
        public boolean remove() throws UserManagementException {
            // Unsubscribing first means any deletion event the service raises for this removal no
            // longer reaches onUserDeleted, so the state is switched only once, below.
            serviceAccess.unsubscribeObserver(serviceObserver);
            try {
                serviceAccess.removeUser(syrazoUser.getIdentifier());
            } catch (final UserNotFoundException e) {
                // A user the service no longer knows is reported with the USER_NOT_FOUND key,
                // keeping the original exception as the cause.
                throw new UserManagementException(e.getMessage(), NlsKey.USER_NOT_FOUND, e);
            }
            localUser.setState(new RemovedState(getName()));
            return true;
        }

        @Override
        public boolean setAdmin() throws UserManagementException {
            // Already admin: nothing is sent and false is returned. If updateUser throws, the
            // local copy is set back to non-admin and observers are not notified.
            if (syrazoUser.isAdmin()) {
                return false;
            }
            // The flag is set before the call because updateUser sends the whole local record to
            // the service.
            syrazoUser.setAdmin(true);
            try {
                updateUser();
            } catch (final UserManagementException e) {
                syrazoUser.setAdmin(false);
                throw e;
            }
            // Observers are notified only after the service has accepted the change.
            adminStateSubject.onAdmin();
            LOGGER.trace("User '{}' privileges elevated to admin.", syrazoUser);
            return true;
        }

        @Override
        public boolean setNoAdmin() throws UserManagementException {
            // Works like setAdmin in reverse. An already non-admin user returns false without a
            // service call, a failed update restores the admin flag and rethrows, and onNoAdmin
            // fires only after success.
            if (!syrazoUser.isAdmin()) {
                return false;
            }
            syrazoUser.setAdmin(false);
            try {
                updateUser();
            } catch (final UserManagementException e) {
                syrazoUser.setAdmin(true);
                throw e;
            }
            adminStateSubject.onNoAdmin();
            LOGGER.trace("User '{}' privileges dropped.", syrazoUser);
            return true;
        }

        @Override
        @Nonnull
        public String toString() {
            return "EXISTING";
        }

        /**
         * Sends the current record and maps each of the three service failures to one
         * UserManagementException with USER_UPDATE_ERROR, keeping the cause.
         */
        private void updateUser() throws UserManagementException {
            try {
                serviceAccess.updateUser(syrazoUser);
                LOGGER.debug("Updated user '{}'", syrazoUser);
            } catch (InconsistentUserInformationException | UserAlreadyExistsException | UserNotFoundException e) {
                throw new UserManagementException(e.getMessage(), NlsKey.USER_UPDATE_ERROR, e);
            }
        }

    }

    /**
     * State after the user was removed here or reported deleted by the service. Reads still work:
     * getName gives the kept name and isAdmin is false. remove returns false, and the admin
     * setters throw UserManagementException with USER_NOT_FOUND. It holds no subscription, so
     * dispose only swaps to DisposedState.
     */
    private static final class RemovedState implements UserState {

        @Nonnull
        private final String name;

        private RemovedState(@Nonnull final String userName) {
            name = userName;
        }

        @Override
        public void dispose(@Nonnull final ObservableUser context) {
            context.setState(DisposedState.INSTANCE);
        }

        @Override
        @Nonnull
        public String getName() {
            return name;
        }

        @Override
        public boolean isAdmin() {
            return false;
        }

        @Override
        public boolean isDisposed() {
            // A removed user does not count as disposed until dispose is called on it.
            return false;
        }

        @Override
        public boolean remove() {
            return false;
        }

        @Override
        public boolean setAdmin() throws UserManagementException {
            throw new UserManagementException("User was removed", NlsKey.USER_NOT_FOUND);
        }

        @Override
        public boolean setNoAdmin() throws UserManagementException {
            throw new UserManagementException("User was removed", NlsKey.USER_NOT_FOUND);
        }

        @Override
        @Nonnull
        public String toString() {
            return "REMOVED";
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ObservableUser.class);

    /**
     * Volatile because setState may write it from a service callback thread while toString reads
     * it without the lock.
     */
    @Nonnull
    private volatile UserState state;

    /**
     * Shared with ExistingState, which fires onAdmin and onNoAdmin on it. It is kept across state
     * changes, so attached observers stay attached after removal or disposal.
     */
    @Nonnull
    private final AdminStateSubject observerDelegator = new CopyOnWriteAdminStateSubject();

    ObservableUser(@Nonnull final SYRAZOUserManagementServiceAccess access, @Nonnull final SYRAZOUser user) {
        Validate.notNull(access, "'access' must not be null");
        Validate.notNull(user, "'user' must not be null");
        // The ExistingState subscribes to the service as it is built, so the object receives
        // service events from construction on.
        state = new ExistingState(access, user, observerDelegator, this);
    }

    /**
     * attach and detach are not synchronized and do not consult the state, so they keep working in
     * every state, including after dispose.
     */
    @Override
    public final boolean attach(@Nonnull final UserObserver observer) {
        Validate.notNull(observer, "'serviceObserver' must not be null");
        return observerDelegator.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull final UserObserver observer) {
        return observerDelegator.detach(observer);
    }

    /**
     * Every other User call is synchronized and handed to the current state, which may replace
     * itself through setState during the call.
     */
    @Override
    public final synchronized void dispose() {
        state.dispose(this);
    }

    @Override
    @Nonnull
    public final synchronized String getUsername() {
        return state.getName();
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
        return String.format("%s{state=%s, observerDelegator=%s}", getClass().getSimpleName(), state, observerDelegator);
    }

    /**
     * Called from states both under the caller's lock and from service callbacks, which hold the
     * service's lock; it takes no lock, as callers hold this object's lock while they call the
     * service.
     */
    private void setState(@Nonnull final UserState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    /**
     * dispose receives the owning ObservableUser because RemovedState holds no reference to it but
     * must still switch it to DisposedState.
     */
    private interface UserState {

        void dispose(@Nonnull final ObservableUser context);

        @Nonnull
        String getName();

        boolean isAdmin();

        boolean isDisposed();

        boolean remove() throws UserManagementException;

        boolean setAdmin() throws UserManagementException;

        boolean setNoAdmin() throws UserManagementException;

    }

}

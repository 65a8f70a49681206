/*
 * Wraps a cached user in a three-state machine (EXISTING, REMOVED, DISPOSED) that tracks whether
 * the user still has global access. Each public method except toString is synchronized on the
 * GlobalUser and forwards to the current UserState, and states switch it through setState, given
 * the GlobalUser as context. The EXISTING state subscribes to the user management service. A
 * deletion event, an update that drops the global identifier, or a successful remove moves it to
 * REMOVED. Dispose from either live state disposes the wrapped user and moves to DISPOSED, where
 * every call except isDisposed and toString throws IllegalStateException.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Global implementation of the {@link User} interface.
 */
class GlobalUser implements DisposableUser {
    /**
     * Live state: it forwards user operations to the wrapped user and listens to service events
     * for this one user, keeping a private copy of its record to match identifiers and read the
     * global identifier.
     */
    private static final class ExistingState implements UserState, SYRAZOUserManagementServiceObserver {
        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;
        @Nonnull
        private final DisposableUser delegate;
        @Nonnull
        private final GlobalUser userContext;
        @Nonnull
        private SYRAZOUser syrazoUser;

        private ExistingState(@Nonnull final SYRAZOUserManagementServiceAccess access,
                              @Nonnull final DisposableUser disposableUser,
                              @Nonnull final GlobalUser globalUser,
                              @Nonnull final SYRAZOUser user) {
            serviceAccess = access;
            delegate = disposableUser;
            this.userContext = globalUser;
            syrazoUser = new SYRAZOUserInformationRecord(user); // defensive copy

            // From here until one of the unsubscribe calls, the service may call onUserUpdated or
            // onUserDeleted on this state.
            serviceAccess.subscribeObserver(this);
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
        public void dispose(@Nonnull final GlobalUser context) {
            // Unsubscribing before the switch means no later deletion event can replace DISPOSED
            // with REMOVED, since unsubscribe waits for any running notification.
            delegate.dispose();
            serviceAccess.unsubscribeObserver(this);
            context.setState(DisposedState.INSTANCE);
        }

        @Nonnull
        @Override
        public String getUsername() {
            return delegate.getUsername();
        }

        @Override
        public boolean isAdmin() {
            return delegate.isAdmin();
        }

        @Override
        public void onUserAdded(final SYRAZOUser userInfo) {
            // we do not care for other users
        }

        /**
         * Runs on the service's notification path, under the service's lock, so it is synchronized
         * against onUserUpdated, which also replaces syrazoUser; remove reads it only after its
         * unsubscribe, which waits for that lock, so no event runs beside it.
         */
        @Override
        public synchronized void onUserDeleted(final UserIdentifier userIdentifier) {
            if (!syrazoUser.getIdentifier().equals(userIdentifier)) {
                return; // we do not care for other users
            }

            // REMOVED keeps only the delegate and needs no events, so the subscription ends here
            // and RemovedState.dispose does not unsubscribe again.
            serviceAccess.unsubscribeObserver(this);
            userContext.setState(new RemovedState(delegate));
        }

        @Override
        public synchronized void onUserUpdated(final SYRAZOUser userInfo) {
            // noinspection ConstantConditions // can happen
            Validate.notNull(userInfo, "'userInfo' must not be null");
            if (!syrazoUser.getIdentifier().equals(userInfo.getIdentifier())) {
                return; // we do not care for other users
            }

            // A record that still has a global identifier only refreshes the copy; losing it
            // counts as removal, handled by the deletion path with this user's own identifier so
            // its guard passes.
            if (userInfo.hasGlobalIdentifier()) {
                syrazoUser = new SYRAZOUserInformationRecord(userInfo); // defensive copy
            } else {
                // The call re-enters this object's monitor, which the current thread already
                // holds, so it cannot block.
                onUserDeleted(syrazoUser.getIdentifier());
            }
        }

        @Override
        public boolean remove() throws UserManagementException {
            // Unsubscribed first so the update pushed below does not come back through
            // onUserUpdated and trigger a second transition. The subscription is restored if an
            // exception is thrown further down, as the user then stays EXISTING.
            serviceAccess.unsubscribeObserver(this);
            boolean removed = false;
            try {
                final Optional<String> optionalGUID = syrazoUser.getGlobalIdentifier();
                // IllegalStateException is not caught below and reaches the caller as it is, but
                // the finally block still restores the subscription.
                if (!optionalGUID.isPresent()) {
                    throw new IllegalStateException("Global user does not have a global identifier.");
                }
                final String globalUserId = optionalGUID.get();
                // The box owner must keep global access; this exception leaves the state EXISTING
                // and the record untouched.
                if (serviceAccess.isGlobalBoxOwner(globalUserId)) {
                    throw new UserManagementException("Can not remove global access for the box owner.", UserManagementException.NlsKey.INVALID_PARAMETERS);
                }
                // Mutates a copy for the service update, so if updateUser fails the local copy
                // still has the global identifier, as the stored record does.
                final SYRAZOUser update = new SYRAZOUserInformationRecord(syrazoUser);
                update.removeGlobalIdentifier();
                serviceAccess.updateUser(update);
                // Set only after updateUser returns, so any exception above leaves it false and
                // the finally block subscribes again.
                removed = true;
            } catch (final SYRAZOUserManagementServiceException | IDServerException e) {
                // Service and ID-server failures surface as INTERNAL_ERROR, with the cause kept
                // for the log.
                throw new UserManagementException(e.getMessage(), UserManagementException.NlsKey.INTERNAL_ERROR, e);
            } finally {
                if (!removed) {
                    serviceAccess.subscribeObserver(this);
                }
            }
            // Only reached on success, since each failure above throws past this line after the
            // finally block.
            userContext.setState(new RemovedState(delegate));
            return true; // had an effect
        }

        @Override
        public boolean setAdmin() throws UserManagementException {
            // Admin changes pass to the wrapped user only while EXISTING; in REMOVED they throw
            // BAD_GLOBAL_LOGIN_NAME.
            return delegate.setAdmin();
        }

        @Override
        public boolean setNoAdmin() throws UserManagementException {
            return delegate.setNoAdmin();
        }

        @Nonnull
        @Override
        public String toString() {
            // These state names appear in setState's debug log and in GlobalUser.toString.
            return "EXISTING";
        }
    }

    /**
     * State after deletion or loss of global access: observers and the username still reach the
     * wrapped user, admin checks report false, remove reports no effect, and admin changes throw.
     */
    private static final class RemovedState implements UserState {
        @Nonnull
        private final DisposableUser delegate;

        private RemovedState(@Nonnull final DisposableUser user) {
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
        public void dispose(@Nonnull final GlobalUser context) {
            // No unsubscribe is needed, because both ways into REMOVED have already ended the
            // subscription.
            delegate.dispose();
            context.setState(DisposedState.INSTANCE);
        }

        @Nonnull
        @Override
        public String getUsername() {
            return delegate.getUsername();
        }

        @Override
        public boolean isAdmin() {
            return false; // since this user no longer exists we can only assume that this flag does not exist
        }

        @Override
        public boolean remove() {
            return false; // since this user has already been removed we can not remove it again
        }

        @Override
        public boolean setAdmin() throws UserManagementException {
            throw new UserManagementException(
                    String.format("No global user named '%s' exists.", delegate.getUsername()),
                    UserManagementException.NlsKey.BAD_GLOBAL_LOGIN_NAME);
        }

        @Override
        public boolean setNoAdmin() throws UserManagementException {
            throw new UserManagementException(
                    String.format("No global user named '%s' exists.", delegate.getUsername()),
                    UserManagementException.NlsKey.BAD_GLOBAL_LOGIN_NAME);
        }

        @Nonnull
        @Override
        public String toString() {
            return "REMOVED";
        }
    }

    /**
     * One shared instance serves all GlobalUser objects, since this state holds no per-user data.
     */
    private enum DisposedState implements UserState {
        INSTANCE;

        @Nonnull
        private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed";

        @Override
        public boolean attach(@Nonnull final UserObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public boolean detach(@Nonnull final UserObserver observer) {
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Override
        public void dispose(@Nonnull final GlobalUser context) {
            // A second dispose throws, so callers should check isDisposed first.
            throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
        }

        @Nonnull
        @Override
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
        public boolean remove()  {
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

        @Nonnull
        @Override
        public String toString() {
            return "DISPOSED";
        }
    }

    /**
     * Each state implements User and gets the owning GlobalUser in dispose, so it can call
     * setState on it.
     */
    private interface UserState extends User {
        void dispose(@Nonnull final GlobalUser context);

        default boolean isDisposed() {
            // Only DisposedState overrides this and returns true.
            return false;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalUser.class);
    /**
     * Volatile because setState also writes it from service callback threads that do not hold this
     * object's monitor, and toString reads it unsynchronized.
     */
    @Nonnull
    private volatile UserState state;

    /**
     * The third argument is a SYRAZOUser record, despite its name; the EXISTING state copies it
     * and matches service events against its identifier.
     */
    GlobalUser(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess,
               @Nonnull final DisposableUser user,
               @Nonnull final SYRAZOUser identifier) {
        Validate.notNull(serviceAccess, "'serviceAccess' must not be null");
        Validate.notNull(user, "'user' must not be null");
        Validate.notNull(identifier, "'identifier' must not be null");

        // Passing this lets the state switch the context from service callback threads, which
        // hold the service's lock, so setState takes no lock that a caller may hold while it
        // calls the service.
        state = new ExistingState(serviceAccess, user, this, identifier);
    }

    /**
     * Each of these methods validates its argument, holds this object's monitor and forwards to
     * the state current at call time, so a transition made inside the call affects only later
     * calls.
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

    @Nonnull
    @Override
    public final synchronized String getUsername() {
        return state.getUsername();
    }

    @Override
    public final synchronized boolean isAdmin() {
        return state.isAdmin();
    }

    /**
     * True only once dispose has switched to DISPOSED; REMOVED still reports false and still needs
     * dispose.
     */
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

    /**
     * Not synchronized, so it may print a state that is changing concurrently.
     */
    @Override
    public final String toString() {
        return String.format("%s{state=%s}",
                this.getClass().getSimpleName(),
                state);
    }

    /**
     * Called under this object's monitor from dispose and remove, and without it from service
     * callbacks, so it relies on the volatile field rather than on locking.
     */
    private void setState(@Nonnull final UserState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }
}

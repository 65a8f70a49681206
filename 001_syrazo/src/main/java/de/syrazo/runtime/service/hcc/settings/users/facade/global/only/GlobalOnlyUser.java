/*
 * Represents a user known only by an identifier on the global access list, with no local account
 * behind it. Admin status is always false, and both admin setters only log an error and return
 * false. Removal is a two-step state machine. A user starts in the existing state, whose remove
 * asks the user management service to drop the name from the global access list and then switches
 * to the removed state. In the removed state, any further remove returns false. Observers can be
 * attached and detached, but here they are only stored and shown by toString.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade.global.only;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of users that are only a placeholder for an existing global but not local identifier.
 */
class GlobalOnlyUser implements User {
    /**
     * Terminal state. It holds no data, so one shared instance serves every removed user.
     */
    private enum RemovedState implements UserState {
        /** Singleton */
        INSTANCE;

        /**
         * Returning false tells the caller nothing changed, so a repeated remove on the same user
         * does no harm.
         */
        @Override
        public boolean remove(@Nonnull final GlobalOnlyUser context) {
            // Nothing to do, we are already removed
            return false;
        }

        @Nonnull
        @Override
        public String toString() {
            return "REMOVED";
        }
    }

    /**
     * Initial state. It holds the service access, so only a user that still exists can reach the
     * global access list.
     */
    private final static class ExistingState implements UserState {
        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;

        private ExistingState(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess) {
            this.serviceAccess = serviceAccess;
        }

        @Override
        public boolean remove(@Nonnull final GlobalOnlyUser context) throws UserManagementException {
            try {
                // If the service throws, the exception is rewrapped and the state stays EXISTING,
                // so a later remove can try again.
                serviceAccess.removeUserFromGlobalAccessList(context.name);
            } catch (final IDServerException e) {
                throw new UserManagementException(e.getMessage(), UserManagementException.NlsKey.USER_UPDATE_ERROR, e);
            }

            // The switch happens only after the service call succeeded. remove() already holds
            // this user's lock, and setState, synchronized on the same monitor, re-enters it.
            context.setState(RemovedState.INSTANCE);
            return true;
        }

        @Nonnull
        @Override
        public String toString() {
            return "EXISTING";
        }
    }

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(GlobalOnlyUser.class);

    @Nonnull
    private final Set<UserObserver> observers = new CopyOnWriteArraySet<>();

    @Nonnull
    private final String name;

    /**
     * Starts as ExistingState and only ever moves to RemovedState, always through setState.
     */
    @Nonnull
    private UserState state;

    GlobalOnlyUser(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess, @Nonnull final String username) {
        this.name = Validate.notNull(username, "'username' must not be null");
        state = new ExistingState(serviceAccess);
    }

    private synchronized void setState(@Nonnull final UserState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        this.state = newState;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean attach(@Nonnull final UserObserver observer) {
        Validate.notNull(observer, "'userManagementObserver' must not be null");
        return observers.add(observer);
    }

    /** {@inheritDoc} */
    @Override
    public final boolean detach(@Nonnull final UserObserver observer) {
        Validate.notNull(observer, "'userManagementObserver' must not be null");
        return observers.remove(observer);
    }

    /** {@inheritDoc} */
    @Nonnull
    @Override
    public final String getUsername() {
        return name;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isAdmin() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized boolean remove() throws UserManagementException {
        // Synchronized together with setState, so two concurrent calls cannot both reach the
        // service. The second one sees RemovedState and returns false.
        return state.remove(this);
    }

    /** {@inheritDoc} */
    @Override
    public final boolean setAdmin() {
        // A global-only user has no local account to promote, so this returns false instead of
        // throwing.
        LOGGER.error(
                "Unable to make the user with global identifier '{}' an admin: This user represents remote access without a local user.",
                name);
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean setNoAdmin() {
        LOGGER.error(
                "Unable to remove the admin state from the user with global identifier '{}': This user represents remote access without a local user.",
                name);
        return false;
    }

    @Override
    public final String toString() {
        return String.format("%s{name=%s, state=%s, observers=%s}", getClass().getSimpleName(), name, state, observers);
    }

    /**
     * Strategy for the state-dependent remove. Each implementation receives the owning user, so it
     * can read the name and switch the state.
     */
    private interface UserState {
        boolean remove(@Nonnull final GlobalOnlyUser context) throws UserManagementException;
    }
}

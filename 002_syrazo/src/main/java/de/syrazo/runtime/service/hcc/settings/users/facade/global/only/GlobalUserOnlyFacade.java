/*
 * Merges the users of a wrapped UserManagementFacade with users that the user management service
 * grants access to globally, and exposes the combined set as one facade. Construction creates a
 * NormalState, which subscribes to both sources and fills a map keyed by username from the wrapped
 * facade; later events from either source update that map and are forwarded to the observers
 * attached here. A global-only entry is added only when no user holds that name, and revocation
 * removes an entry only while it is still global-only. Public methods synchronize on the facade
 * and delegate to the current state; dispose switches to DisposedState, after which every
 * state-backed call except isDisposed throws IllegalStateException.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade.global.only;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.usermanagement.AccessListObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalUserOnlyFacade implements UserManagementFacade {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalUserOnlyFacade.class);

    @Nonnull
    private DisposalState state;

    public GlobalUserOnlyFacade(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess,
                                @Nonnull final UserManagementFacade facade) {
        Validate.notNull(facade, "'facade' must not be null");
        Validate.notNull(serviceAccess, "'serviceAccess' must not be null");

        // Building NormalState registers it as an observer and reads existing users, so a read
        // failure makes this constructor throw IllegalStateException.
        this.state = new NormalState(serviceAccess, facade);
    }

    /**
     * Only called from dispose, which already holds this monitor; Java monitors are re-entrant, so
     * this does not block.
     */
    private synchronized void setState(@Nonnull final DisposalState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        this.state = newState;
    }

    @Override
    @Nonnull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public final synchronized User addUser(@Nonnull final String userId,
                                           @Nonnull final char[] password) throws UserManagementException {
        Validate.notNull(userId, "'userId' must not be null");
        Validate.notNull(password, "'password' must not be null");

        // The new user reaches the merged map only when the wrapped facade reports it through
        // onAdded, not through this return value.
        return state.addUser(userId, password);
    }

    @Override
    public final synchronized boolean attach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return state.attach(observer);
    }

    @Override
    public final synchronized boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return state.detach(observer);
    }

    @Override
    @Nonnull
    public final synchronized Collection<User> getUsers() throws UserManagementException {
        return state.getUsers();
    }

    @Override
    public final synchronized void dispose() {
        // The facade passes itself so the state can swap itself out; a second dispose throws
        // IllegalStateException from DisposedState.
        state.dispose(this);
    }

    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    private interface DisposalState {
        Collection<User> getUsers() throws UserManagementException;

        User addUser(@Nonnull String id, @Nonnull char[] password) throws UserManagementException;

        boolean attach(@Nonnull UserManagementObserver observer);

        boolean detach(@Nonnull UserManagementObserver observer);

        void dispose(@Nonnull GlobalUserOnlyFacade context);

        boolean isDisposed();
    }

    @SuppressWarnings("Duplicates")
    private static final class NormalState implements DisposalState, UserManagementObserver, AccessListObserver {
        @Nonnull
        private final Collection<UserManagementObserver> observers = new CopyOnWriteArraySet<>();
        @Nonnull
        private final SYRAZOUserManagementServiceAccess access;
        @Nonnull
        private final UserManagementFacade delegate;
        /**
         * Values are either users of the wrapped facade or GlobalOnlyUser instances created on
         * access grants.
         */
        private final Map<String, User> users = new HashMap<>();

        private NormalState(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess, @Nonnull final UserManagementFacade facade) {
            this.access = serviceAccess;
            this.delegate = facade;

            // Register observers first and then query existing users to make sure not to miss any modification.
            this.access.attach(this);
            this.delegate.attach(this);

            // Add existing users of another facade.
            try {
                final Collection<User> localUsers = delegate.getUsers();
                synchronized (users) {
                    // If two users share a username, the later one in the collection replaces the
                    // earlier.
                    localUsers.forEach(u -> users.put(u.getUsername(), u));
                }
            } catch (UserManagementException e) {
                throw new IllegalStateException(String.format("Unable to read existing users: '%s'", e.getMessage()), e);
            }
        }

        @Override
        public Collection<User> getUsers() {
            synchronized (users) {
                // Returns a copy, so callers neither see later changes nor alter the map.
                return new HashSet<>(users.values());
            }
        }

        @Override
        public void onAdded(@Nonnull final User user) {
            Validate.notNull(user, "'user' must not be null");
            final User newUser;

            synchronized (users) {
                // put returns the previous entry for that username, not the new one. For example,
                // with a global-only "alice" mapped, a local "alice" replaces it and observers
                // receive onRemoved for the old entry, then onAdded for the new one.
                newUser = users.put(user.getUsername(), user);
            }

            if (newUser != null) {
                observers.forEach(obs -> obs.onRemoved(newUser));
            }

            // Sent even when the name was already mapped, right after the removal notice.
            observers.forEach(obs -> obs.onAdded(user));
        }

        @Override
        public void onRemoved(@Nonnull final User user) {
            Validate.notNull(user, "'user' must not be null");
            final User removedUsed;

            synchronized (users) {
                // Removes whatever entry holds the name, local or global-only; nothing is reported
                // when the name was not mapped.
                removedUsed = users.remove(user.getUsername());
            }

            if (removedUsed != null) {
                observers.forEach(obs -> obs.onRemoved(removedUsed));
            }
        }

        @Override
        public void onAccessGranted(@Nonnull final String globalUserIdentifier) {
            final User newUser;
            synchronized (users) {
                // Any existing entry, local or global-only, takes precedence, so repeated grants
                // for one name are ignored.
                if (users.containsKey(globalUserIdentifier)) {
                    // Ignoring globally granted access because there's already a user with this name.
                    return;
                }

                newUser = new GlobalOnlyUser(access, globalUserIdentifier);

                final User oldMapping = users.put(globalUserIdentifier, newUser);
                // put follows containsKey under the same lock, so a previous mapping here means
                // the map was changed outside this lock.
                if (oldMapping != null) {
                    throw new ConcurrentModificationException("Internal user map was unexpectedly changed!");
                }
            }

            observers.forEach(obs -> obs.onAdded(newUser));
        }

        @Override
        public void onAccessRevoked(@Nonnull final String globalUserIdentifier) {
            // Removes the user holding this name only if it is global-only; a local user of the
            // wrapped facade with the same username is kept.
            final User remove;
            synchronized (users) {
                // instanceof is false for null, so unknown names also return here.
                if (!(users.get(globalUserIdentifier) instanceof GlobalOnlyUser)) {
                    return; // Ignoring unknown or local user.
                }
                remove = users.remove(globalUserIdentifier);
            }

            observers.forEach(obs -> obs.onRemoved(remove));
        }

        @Override
        @Nonnull
        public String toString() {
            return "NORMAL";
        }

        @Override
        public boolean attach(@Nonnull final UserManagementObserver observer) {
            // Returns false when the observer is already attached.
            final boolean attached = observers.add(observer);

            LOGGER.debug("Observer '{}' {} attached.", observer, attached ? "successfully" : "already");

            return attached;
        }

        @Override
        public boolean detach(@Nonnull final UserManagementObserver observer) {
            final boolean detached = observers.remove(observer);

            LOGGER.debug("Observer '{}' {}.", observer, detached ? "detached" : "is unknown");

            return detached;
        }

        @Override
        public User addUser(@Nonnull final String id, @Nonnull final char[] password) throws UserManagementException {
            // Passed straight to the wrapped facade; the map is updated later through onAdded.
            return delegate.addUser(id, password);
        }

        @Override
        public void dispose(@Nonnull final GlobalUserOnlyFacade context) {
            // Both subscriptions are dropped before the wrapped facade is disposed, so events it
            // sends while shutting down no longer reach this state.
            access.detach(this);
            delegate.detach(this);

            delegate.dispose();

            context.setState(DisposedState.INSTANCE);
        }

        @Override
        public boolean isDisposed() {
            return false;
        }
    }

    /**
     * Single shared terminal state: every operation throws IllegalStateException except
     * isDisposed, which returns true.
     */
    private enum DisposedState implements DisposalState {
        INSTANCE;

        private static final String ERROR_MESSAGE_DISPOSED = "Already disposed.";

        @Override
        @Nonnull
        public String toString() {
            return "DISPOSED";
        }

        @Override
        public Collection<User> getUsers() {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public User addUser(@Nonnull final String id, @Nonnull final char[] password) {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public boolean attach(@Nonnull final UserManagementObserver observer) {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public boolean detach(@Nonnull final UserManagementObserver observer) {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public void dispose(@Nonnull final GlobalUserOnlyFacade context) {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}

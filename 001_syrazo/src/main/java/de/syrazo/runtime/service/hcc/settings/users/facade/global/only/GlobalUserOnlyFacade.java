/*
 * Merges two sources into one user view: the users of a local user management facade and the
 * identifiers on the global access list. An identifier becomes a GlobalOnlyUser only when no user
 * of that name is already present. All users sit in one map keyed by username. The map is fed by
 * the delegate's add and remove events and by access-list grant and revoke events, and each change
 * is passed on to this facade's own observers. Public methods are synchronized and forward to a
 * state object. NormalState does the work; after dispose, DisposedState makes every call except
 * isDisposed throw IllegalStateException. addUser only forwards to the delegate, so new users
 * reach the map solely through the delegate's onAdded event.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade.global.only;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.usermanagement.AccessListObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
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

/**
 * Facade that lists the local users together with users only known from the global access list, whilst delegating
 * user creation and disposal to a local user facade.
 */
public class GlobalUserOnlyFacade implements UserManagementFacade {
    /**
     * Terminal state. A second dispose also throws here, so dispose may be called at most once.
     */
    private enum DisposedState implements DisposalState {
        /** Singleton */
        INSTANCE;

        private static final String ERROR_MESSAGE_DISPOSED = "Already disposed.";

        @Nonnull
        @Override
        public String toString() {
            return "DISPOSED";
        }

        @Override
        public Collection<User> getUsers() {
            throw new IllegalStateException(ERROR_MESSAGE_DISPOSED);
        }

        @Override
        public User addUser(@Nonnull final String userId, @Nonnull final char[] password) {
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

    /**
     * The live state, which is also the listener registered on both the service access and the
     * delegate. It therefore owns both the username map and the facade's observer set.
     */
    private static final class NormalState implements DisposalState, UserManagementObserver, AccessListObserver {
        @Nonnull
        private final Collection<UserManagementObserver> observers = new CopyOnWriteArraySet<>();

        @Nonnull
        private final SYRAZOUserManagementServiceAccess access;
        @Nonnull
        private final UserManagementFacade delegate;
        /**
         * Maps username to user. Local users and GlobalOnlyUser placeholders share this map, and
         * every read and write synchronizes on the map itself.
         */
        private final Map<String, User> users = new HashMap<>();

        private NormalState(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess,
                @Nonnull final UserManagementFacade facade) {
            this.access = serviceAccess;
            this.delegate = facade;

            // Listeners are attached before the initial reads, so changes made during the reads
            // are not missed. The put and containsKey logic absorbs a name that is seen twice.
            access.attach(this);
            delegate.attach(this);
            try {
                final Collection<User> localUsers = delegate.getUsers();
                synchronized (users) {
                    localUsers.forEach(user -> users.put(user.getUsername(), user));
                }
            } catch (final UserManagementException e) {
                // A failure to read the local users aborts construction. A failing global list
                // read below is only logged, and the facade then starts with local users alone.
                throw new IllegalStateException(String.format("Unable to read existing users: '%s'", e.getMessage()), e);
            }

            try {
                // Each global identifier goes through the same path as a live grant, so names
                // already held by a local user are skipped. The observer set is still empty at
                // this point, so no notifications go out.
                access.getGlobalAccessList().forEach(this::onAccessGranted);
            } catch (final IDServerException e) {
                LOGGER.error("Unable to read global access list: '{}'", e.getMessage());
            }
        }

        @Override
        public Collection<User> getUsers() {
            // Returns a snapshot copy, so callers may iterate or modify it freely. This read is
            // synchronized on the map.
            synchronized (users) {
                return new HashSet<>(users.values());
            }
        }

        @Override
        public void onAdded(@Nonnull final User user) {
            Validate.notNull(user, "'user' must not be null");

            // In case the User had existed already, it is replaced and observers are told about the removal first
            final User newUser;
            synchronized (users) {
                // put returns the previous user for the name. For example, when a local user is
                // created with an identifier that has a GlobalOnlyUser placeholder, the
                // placeholder comes back here and is reported as removed before the add.
                newUser = users.put(user.getUsername(), user);
            }

            if (newUser != null) {
                observers.forEach(obs -> obs.onRemoved(newUser));
            }
            observers.forEach(obs -> obs.onAdded(user));
        }

        @Override
        public void onRemoved(@Nonnull final User user) {
            Validate.notNull(user, "'user' must not be null");

            final User removedUsed;
            synchronized (users) {
                // Removal goes by name, so whichever user is stored under that name is dropped and
                // reported, not necessarily the instance passed in.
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
                // Users already present take precedence. A grant for a name already in the map,
                // local or placeholder, adds nothing and notifies no one.
                if (users.containsKey(globalUserIdentifier)) {
                    // If the map contains this key, it is either part of the local users, or a GlobalOnly User
                    //  In both cases, there is nothing to do
                    return;
                }

                newUser = new GlobalOnlyUser(access, globalUserIdentifier);

                // IMPORTANT: This operation has to be atomic to the map check above,
                //      in order to prevent a potential disjunction of map content and notified listeners
                final User oldMapping = users.put(globalUserIdentifier, newUser);
                // Cannot occur while every writer holds the map lock. The check turns a broken
                // rule into an exception instead of a silent replacement.
                if (oldMapping != null) {
                    throw new ConcurrentModificationException("Internal user map was unexpectedly changed!");
                }
            }
            // Notification runs after the lock is released, so observers are called without
            // holding the map.
            observers.forEach(obs -> obs.onAdded(newUser));
        }

        @Override
        public void onAccessRevoked(@Nonnull final String globalUserIdentifier) {
            // Like the other writers, this runs under the map lock. Revoking a local user's
            // name also removes that local user from this view.
            final User remove;
            synchronized (users) {
                remove = users.remove(globalUserIdentifier);
            }
            if (remove == null) {
                // The identifier is unknown to the map, so there is nothing to do
                return;
            }

            observers.forEach(obs -> obs.onRemoved(remove));
        }

        @Nonnull
        @Override
        public String toString() {
            return "NORMAL";
        }

        @Override
        public boolean attach(@Nonnull final UserManagementObserver observer) {
            // The set ignores duplicates, so attaching the same observer twice returns false and
            // the observer is still notified only once.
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
        public User addUser(@Nonnull final String userId, @Nonnull final char[] password)
                throws UserManagementException {
            return delegate.addUser(userId, password);
        }

        @Override
        public void dispose(@Nonnull final GlobalUserOnlyFacade context) {
            // Unregistering from both sources first stops further events from reaching this state.
            // Only then is the delegate disposed and the state switched.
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

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(GlobalUserOnlyFacade.class);

    @Nonnull
    private DisposalState state;

    /**
     * Constructor
     *
     * @param serviceAccess the serviceAccess this facade uses to listen for access list changes
     * @param facade the local user management facade this facade delegates to
     */
    public GlobalUserOnlyFacade(@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess,
            @Nonnull final UserManagementFacade facade) {
        Validate.notNull(facade, "'facade' must not be null");
        Validate.notNull(serviceAccess, "'serviceAccess' must not be null");
        // The NormalState constructor registers listeners and loads the users. Construction
        // therefore fails with IllegalStateException when the local users cannot be read.
        state = new NormalState(serviceAccess, facade);
    }

    /**
     * Called only from NormalState.dispose, which runs inside the synchronized dispose, so this
     * lock is re-entered.
     */
    private synchronized void setState(@Nonnull final DisposalState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        this.state = newState;
    }

    @Nonnull
    @Override
    public final synchronized User addUser(@Nonnull final String userId, @Nonnull final char[] password)
            throws UserManagementException {
        Validate.notNull(userId, "'userId' must not be null");
        Validate.notNull(password, "'password' must not be null");

        return state.addUser(userId, password);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized boolean attach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return state.attach(observer);
    }

    /** {@inheritDoc} */
    @Nonnull
    @Override
    public final synchronized Collection<User> getUsers() throws UserManagementException {
        return state.getUsers();
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return state.detach(observer);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized void dispose() {
        state.dispose(this);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Mirrors the facade methods. dispose takes the facade as context so a state can replace
     * itself.
     */
    private interface DisposalState {
        Collection<User> getUsers() throws UserManagementException;

        User addUser(@Nonnull final String userId, @Nonnull final char[] password) throws UserManagementException;

        boolean attach(@Nonnull final UserManagementObserver observer);

        boolean detach(@Nonnull final UserManagementObserver observer);

        void dispose(@Nonnull final GlobalUserOnlyFacade context);

        boolean isDisposed();
    }
}

/*
 * Wraps a user management facade so that users matching a predicate are returned inside a
 * read-only decorator, whose remove, setAdmin and setNoAdmin throw UserManagementException. Reads
 * and observer registration pass through. One mapping function makes the choice. It is applied to
 * users from getUsers and to the result of addUser. Through a wrapping observer, it is also
 * applied to every add and remove event before the caller's observer sees it. Observers are
 * tracked by the caller's instance, so detach can find the wrapper that was attached to the
 * delegate. dispose clears the cache of mapped users from addUser and then disposes the delegate.
 */
package de.syrazo.runtime.service.hcc.settings.users.unmodifiable;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.users.UserObserver;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Decorator for {@link UserManagementFacade}s to only allow some {@link User}s being editable, i.e. {@link User#setAdmin()}, {@link User#setNoAdmin()} and {@link User#remove()}.
 */
public final class UnmodifiableUserManagementDecorator implements UserManagementFacade {
    /**
     * Forwards every call to the wrapped user except the three edit operations, which throw before
     * reaching it.
     */
    private static final class UnmodifiableUserDecorator implements User {
        @Nonnull
        private final User delegate;

        private UnmodifiableUserDecorator(@Nonnull final User user) {
            this.delegate = user;
        }

        /** {@inheritDoc} */
        @Override
        public boolean attach(@Nonnull final UserObserver observer) {
            return delegate.attach(observer);
        }

        /** {@inheritDoc} */
        @Override
        public boolean detach(@Nonnull final UserObserver observer) {
            return delegate.detach(observer);
        }

        /** {@inheritDoc} */
        @Override
        @Nonnull
        public String getUsername() {
            return delegate.getUsername();
        }

        /** {@inheritDoc} */
        @Override
        public boolean isAdmin() {
            return delegate.isAdmin();
        }

        /** {@inheritDoc} */
        @Override
        public boolean remove() throws UserManagementException {
            // Throws instead of returning false, so callers learn that a user is read-only only by
            // handling this exception.
            throw new UserManagementException("User is not modifiable",
                    UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }

        /** {@inheritDoc} */
        @Override
        public boolean setAdmin() throws UserManagementException {
            throw new UserManagementException("User is not modifiable",
                    UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }

        /** {@inheritDoc} */
        @Override
        public boolean setNoAdmin() throws UserManagementException {
            throw new UserManagementException("User is not modifiable",
                    UserManagementException.NlsKey.USER_UPDATE_ERROR);
        }

        @Override
        public String toString() {
            return String.format("%s[username='%s']", getClass().getSimpleName(), delegate.getUsername());
        }
    }

    private static final class UnmodifiableUserManagementObserver implements UserManagementObserver {
        @Nonnull
        private final Function<User, User> mapping;
        @Nonnull
        private final UserManagementObserver delegate;

        private UnmodifiableUserManagementObserver(@Nonnull final Function<User, User> userMapping,
                @Nonnull final UserManagementObserver observer) {
            this.mapping = userMapping;
            this.delegate = observer;
        }

        @Override
        public void onAdded(@Nonnull final User user) {
            // The mapping creates a new decorator on each event, and the decorator does not
            // override equals. For a read-only user, the instances passed to onAdded and onRemoved
            // therefore differ; the username is the stable key.
            final User mappedUser = mapping.apply(user);
            Validate.notNull(mappedUser, "Unexpectedly failed to map user '%s'", user.getUsername());
            delegate.onAdded(mappedUser);
        }

        @Override
        public void onRemoved(@Nonnull final User user) {
            final User mappedUser = mapping.apply(user);
            Validate.notNull(mappedUser, "Unexpectedly failed to map user '%s'", user.getUsername());
            delegate.onRemoved(mappedUser);
        }
    }

    @Nonnull
    private final UserManagementFacade delegate;
    @Nonnull
    private final Map<User, User> unmodifiableUsers = new HashMap<>();
    @Nonnull
    private final Map<UserManagementObserver, UserManagementObserver> mappedObservers = new HashMap<>();
    @Nonnull
    private final Function<User, User> mapping;

    /**
     * Constructor
     *
     * @param userManagement the facade to be decorated
     * @param isUnmodifiable a predicate that returns true if the {@link User} passed in should reject all edit operations
     */
    public UnmodifiableUserManagementDecorator(@Nonnull final UserManagementFacade userManagement,
            final Predicate<User> isUnmodifiable) {
        delegate = Validate.notNull(userManagement, "'userManagement' must not be null");
        Validate.notNull(isUnmodifiable, "'isUnmodifiable' must not be null");

        // Editable users are returned as they are, so callers get the delegate's own instance for
        // them.
        mapping = user -> {
            Validate.notNull(user, "'user' must not be null");

            if (isUnmodifiable.test(user)) {
                return new UnmodifiableUserDecorator(user);
            }

            return user;
        };
    }

    /** {@inheritDoc} */
    @Nonnull
    @Override
    public User addUser(@Nonnull final String userId, @Nonnull final char[] password) throws UserManagementException {
        Validate.notNull(userId, "'userId' must not be null");
        Validate.notNull(password, "'password' must not be null");

        return getMappedUser(delegate.addUser(userId, password));
    }

    /** {@inheritDoc} */
    @Override
    public boolean attach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        final UnmodifiableUserManagementObserver mappedObserver = new UnmodifiableUserManagementObserver(mapping,
                observer);
        // The wrapper is stored under the caller's observer before attaching, so detach can look
        // it up later.
        mappedObservers.put(observer, mappedObserver);
        return delegate.attach(mappedObserver);
    }

    /** {@inheritDoc} */
    @Override
    public boolean detach(@Nonnull final UserManagementObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        final UserManagementObserver mappedObserver = mappedObservers.remove(observer);
        // An observer that was never attached here returns false without calling the delegate.
        return mappedObserver != null && delegate.detach(mappedObserver);
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        synchronized (unmodifiableUsers) {
            unmodifiableUsers.clear();
        }
        delegate.dispose();
    }

    /** {@inheritDoc} */
    @Nonnull
    @Override
    public Collection<User> getUsers() throws UserManagementException {
        // Each call maps afresh, so read-only users get new decorator instances every time instead
        // of the cached ones.
        return delegate.getUsers().stream().map(mapping).collect(Collectors.toList());
    }

    /** {@inheritDoc} */
    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }

    @Nonnull
    private User getMappedUser(@Nonnull final User user) {
        final User mappedUser;
        synchronized (unmodifiableUsers) {
            // computeIfAbsent reuses an earlier mapping. For example, if addUser returns the same
            // delegate user twice, both calls yield one decorator. The lookup relies on the
            // delegate user's equals and hashCode.
            mappedUser = unmodifiableUsers.computeIfAbsent(user, mapping);
        }
        Validate.notNull(mappedUser, "Unexpectedly failed to map user '%s'", user.getUsername());
        return mappedUser;
    }
}

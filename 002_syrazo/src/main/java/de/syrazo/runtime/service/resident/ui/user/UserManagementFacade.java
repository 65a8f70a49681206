package de.syrazo.runtime.service.resident.ui.user;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes on as many task of {@link SYRAZOUserManagementServiceAccess} as possible, allows accepting some
 * {@link SYRAZOUserManagementServiceException}s silently to reduce overall exception handling effort (the
 * facade performs some kind of error handling).
 */
public class UserManagementFacade {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserManagementFacade.class);
    @Nonnull
    private final SYRAZOUserManagementServiceAccess serviceAccess;

    /**
     * @param userServiceAccess User management service access to wrap.
     */
    public UserManagementFacade(@Nonnull final SYRAZOUserManagementServiceAccess userServiceAccess) {
        serviceAccess = Objects.requireNonNull(userServiceAccess, "'userServiceAccess' must not be null");
    }

    /**
     * Attaches the specified observer to the user management service.
     *
     * @param observer The observer.
     * @see SYRAZOUserManagementServiceAccess#subscribeObserver(SYRAZOUserManagementServiceObserver)
     */
    public final void attach(@Nonnull final SYRAZOUserManagementServiceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        serviceAccess.subscribeObserver(observer);
    }

    /**
     * Verifies a password. Returns {@code false} if no such user could be found for {@code userIdentifier}.
     *
     * @param userIdentifier User identifier to use for selecting the correct credential.
     * @param password       The password to verify.
     * @return {@code true} if the {@code password} is correct, {@code false} otherwise.
     */
    public final boolean authenticate(@Nonnull final UserIdentifier userIdentifier,
            @Nonnull final char[] password) {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
        Objects.requireNonNull(password, "'password' must not be null");

        // Only a missing user is turned into false. Any other failure of the service still reaches
        // the caller.
        try {
            return serviceAccess.isPasswordCorrect(userIdentifier, password);
        } catch (final UserNotFoundException ignored) {
            LOGGER.trace("Unable to verify password: No user with identifier '{}' found", userIdentifier);
            return false;
        }
    }

    /**
     * Detaches the specified observer from the user management service.
     *
     * @param observer The observer.
     * @see SYRAZOUserManagementServiceAccess#unsubscribeObserver(SYRAZOUserManagementServiceObserver)
     */
    public final void detach(@Nonnull final SYRAZOUserManagementServiceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        serviceAccess.unsubscribeObserver(observer);
    }

    /**
     * Returns a user identifier for the user with the specified user name.
     *
     * @param username User name.
     * @return User identifier for the user with the given user name upon success, {@link Optional#empty()}
     * if the user name is not associated with any user.
     */
    @Nonnull
    public final Optional<UserIdentifier> getUserByName(@Nonnull final String username) {
        Objects.requireNonNull(username, "'username' must not be null");
        // An unknown user name gives an empty result instead of an exception. Other service
        // failures propagate.
        try {
            return Optional.of(serviceAccess.getUserByUsername(username));
        } catch (final UserNotFoundException e) {
            LOGGER.trace("Unable to identify user '{}': {}", username, e.getMessage());
        }
        return Optional.empty();
    }

    /**
     * Returns the user information for all registered users.
     *
     * @return User information for all registered users.
     * @throws SYRAZOUserManagementServiceException If an user specific error occurs while retrieving the set of users.
     */
    @Nonnull
    public final Set<SYRAZOUser> getUsers() throws SYRAZOUserManagementServiceException {
        // Each identifier costs one further service call. If any lookup fails, the whole call
        // fails and no partial set is returned.
        final var userIdentifier = serviceAccess.getUsers();
        // Presized to the identifier count. Users whose info compares equal are kept only once.
        final var user = new HashSet<SYRAZOUser>(userIdentifier.size());
        for (final var identifier : userIdentifier) {
            user.add(serviceAccess.getUserInfo(identifier));
        }
        return user;
    }

    @Override
    public final String toString() {
        return String.format("%s{serviceAccess=%s}", this.getClass().getSimpleName(), this.serviceAccess);
    }
}

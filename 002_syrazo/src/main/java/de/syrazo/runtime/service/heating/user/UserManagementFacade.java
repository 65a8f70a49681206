package de.syrazo.runtime.service.heating.user;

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
 * Facade class to wrap the user management service.
 */
public class UserManagementFacade {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserManagementFacade.class);

    @Nonnull
    private final SYRAZOUserManagementServiceAccess serviceAccess;

    public UserManagementFacade(@Nonnull SYRAZOUserManagementServiceAccess userServiceAccess) {
        this.serviceAccess = Objects.requireNonNull(userServiceAccess, "'userServiceAccess' must not be null");
    }

    /**
     * Fetches each user's info with a separate service call; one failing lookup aborts the whole
     * result.
     */
    @Nonnull
    public final Set<SYRAZOUser> getUsers() throws SYRAZOUserManagementServiceException {
        Set<UserIdentifier> userIdentifier = serviceAccess.getUsers();
        // Duplicates returned by getUserInfo collapse in the set according to SYRAZOUser equality.
        Set<SYRAZOUser> user = new HashSet<>(userIdentifier.size());
        for (UserIdentifier identifier : userIdentifier) {
            user.add(serviceAccess.getUserInfo(identifier));
        }
        return user;
    }

    /**
     * Observers are passed straight to the service; subscribing the same observer twice is left to
     * the service.
     */
    public final void attach(@Nonnull SYRAZOUserManagementServiceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        serviceAccess.subscribeObserver(observer);
    }

    public final void detach(@Nonnull SYRAZOUserManagementServiceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        serviceAccess.unsubscribeObserver(observer);
    }

    /**
     * @param userIdentifier
     *            The identifier of the user
     * @param password
     *            The password that is checked
     * @return {@code true} if the given password is equal to the password that is saved with
     *         that {@link UserIdentifier}. {@code false} if the saved user password differs
     *         from that one that got provided by parameter.
     */
    public final boolean authenticate(@Nonnull UserIdentifier userIdentifier, @Nonnull char[] password) {
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
        Objects.requireNonNull(password, "'password' must not be null");

        // An unknown user is treated like a wrong password, so the result does not reveal whether
        // the user exists.
        try {
            return serviceAccess.isPasswordCorrect(userIdentifier, password);
        } catch (UserNotFoundException ignored) {
            LOGGER.trace("Unable to verify password: No user with identifier '{}' found", userIdentifier);
            return false;
        }
    }

    /**
     * @param username
     *            The username of the user to find
     * @return The identifier of the user with the given name or {@link Optional#empty()} if
     *         the user does not exist
     */
    @Nonnull
    public final Optional<UserIdentifier> getUserByName(@Nonnull String username) {
        Objects.requireNonNull(username, "'username' must not be null");

        // Only UserNotFoundException maps to empty; other runtime failures from the service
        // propagate.
        try {
            return Optional.of(serviceAccess.getUserByUsername(username));
        } catch (UserNotFoundException e) {
            LOGGER.trace("Unable to identify user '{}': {}", username, e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Prints the wrapped service access only, with no user data.
     */
    @Override
    public final String toString() {
        //@formatter:off
        return String.format("%s{serviceAccess=%s}",
                             getClass().getSimpleName(),
                             serviceAccess);
        //@formatter:on
    }

}

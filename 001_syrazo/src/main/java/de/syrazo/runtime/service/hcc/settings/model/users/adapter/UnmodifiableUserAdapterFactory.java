/*
 * Chooses, per user, which kind of setting facade to build: users accepted by the predicate given
 * at construction get an UnmodifiableUserAdapter, and every other user gets a UserAdapter. The
 * predicate is checked anew on each create call, so the same user can get a different kind of
 * adapter if the predicate's answer changes.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.users.User;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates unmodifiable adapters for users matching a filter and modifiable adapters for all others.
 */
public class UnmodifiableUserAdapterFactory implements UserAdapterFactory {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UnmodifiableUserAdapterFactory.class);
    @Nonnull
    private final Predicate<User> isUnmodifiable;

    /**
     * @param unmodifiableUsersFilter matches the users whose settings must not be modified, not {@code null}
     */
    public UnmodifiableUserAdapterFactory(final Predicate<User> unmodifiableUsersFilter) {
        // Validate.notNull returns its argument, so the check and the assignment happen in one
        // step, and a null filter fails here with a NullPointerException rather than at the first
        // create call.
        isUnmodifiable = Validate.notNull(unmodifiableUsersFilter, "'unmodifiableUsersFilter' must not be null");
    }

    @Override
    @Nonnull
    public final UserSettingFacade create(@Nonnull final User user) {
        Validate.notNull(user, "'user' must not be null");

        if (isUnmodifiable.test(user)) {
            LOGGER.trace("Creating unmodifiable setting for user '{}'", user.getUsername());
            return new UnmodifiableUserAdapter(user);
        }
        LOGGER.trace("Creating modifiable setting for user '{}'", user.getUsername());
        return new UserAdapter(user);
    }

    @Override
    public final String toString() {
        return String.format("%s{isUnmodifiable=%s}", getClass().getSimpleName(), isUnmodifiable);
    }
}

package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.users.User;

import javax.annotation.Nonnull;

/**
 * Factory to create a {@link UserSettingFacade} for a {@link User}.
 *
 * @see UserAdapter
 */
@FunctionalInterface
public interface UserAdapterFactory {
    /**
     * Create a {@link UserSettingFacade}.
     *
     * @param user the user to be adapted, not {@code null}
     * @return not {@code null}
     */
    @Nonnull
    UserSettingFacade create(@Nonnull final User user);
}

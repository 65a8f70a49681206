/*
 * Holds a user identifier and a user management access, both validated non-null at construction,
 * and builds a new AccountSettingsGroupFacade for that user on each create call. A user management
 * failure while the facade loads the profile is rethrown as SettingsGroupFacadeFactoryException
 * naming the user.
 */
package de.syrazo.runtime.service.hcc.settings.model.account;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacade;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacadeFactory;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacadeFactoryException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Creates account settings group facades for a given SYRAZO user.
 *
 *
 */
public final class AccountSettingsGroupFacadeFactory implements SettingsGroupFacadeFactory {

    @Nonnull private final UserIdentifier user;
    @Nonnull private final SYRAZOUserManagementServiceAccess userManagement;

    /**
     * Creates a new factory.
     *
     * @param userIdentifier User identifier
     * @param userManagementAccess User management access
     */
    public AccountSettingsGroupFacadeFactory(@Nonnull final UserIdentifier userIdentifier, @Nonnull final SYRAZOUserManagementServiceAccess userManagementAccess) {
        this.user = Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        this.userManagement = Validate.notNull(userManagementAccess, "'userManagementAccess' must not be null");
    }

    @Override
    @Nonnull
    public SettingsGroupFacade create() throws SettingsGroupFacadeFactoryException {
        try {
            // Each call yields a separate facade that subscribes itself to the service, so the
            // caller must dispose it to unsubscribe.
            return new AccountSettingsGroupFacade(user, userManagement);
        } catch (final SYRAZOUserManagementServiceException e) {
            // The identifier enters the message through its toString text, and the original
            // exception is kept as the cause.
            throw new SettingsGroupFacadeFactoryException(String.format("Failed to initialize account settings of user '%s' due to a user management error", user), e);
        }
    }

}

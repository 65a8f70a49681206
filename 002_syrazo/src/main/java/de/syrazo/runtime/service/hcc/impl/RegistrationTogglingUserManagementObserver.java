/*
 * Keeps first-time registration on the registration request handler in step with whether any user
 * exists. The constructor sets the starting state from the current user list. The user management
 * callbacks then switch it: an added user turns registration off, and a deleted user turns it back
 * on only once the list is empty.
 */
package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.http.registration.RegistrationRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see RegistrationRequestHandler
 *         This enables "first-time"-Registration if no user is available on the platform and disables it if there is
 *         at least one user.
 * 
 */
class RegistrationTogglingUserManagementObserver implements SYRAZOUserManagementServiceObserver {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RegistrationTogglingUserManagementObserver.class);
    @Nonnull
    private static final String URL_PATTERN = "/{0}/{1}";

    /**
     * Status-only 405 Method Not Allowed response that is passed to the handler each time
     * registration is disabled. The same instance is reused for every call.
     */
    @Nonnull
    private static final IOLITEHTTPResponse REDIRECT_TO_LOGIN = new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(
            HTTPStatus.METHOD_NOT_ALLOWED);

    @Nonnull
    private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;
    @Nonnull
    private final RegistrationRequestHandler handler;

    RegistrationTogglingUserManagementObserver(@Nonnull final RegistrationRequestHandler handler,
            @Nonnull final SYRAZOUserManagementServiceAccess serviceAccess) {

        this.handler = Validate.notNull(handler, "'handler' must not be null");
        this.userManagementServiceAccess = Validate.notNull(serviceAccess, "'serviceAccess' must not be null");

        // This runs after both fields are set because the check reads the user list through the
        // service access. With no users, registration opens; otherwise it is closed.
        if (this.isRegistrationRequired()) {
            this.handler.enableRegistration();
        } else {
            this.handler.disableRegistration(REDIRECT_TO_LOGIN);
        }
    }

    @Override
    public final void onUserAdded(final SYRAZOUser userInfo) {
        // Disables without reading the user list, since at least one user exists after any
        // addition. Repeated additions just disable again.
        this.handler.disableRegistration(REDIRECT_TO_LOGIN);
    }

    @Override
    public void onUserUpdated(final SYRAZOUser userInfo) {
    }

    @Override
    public final void onUserDeleted(final UserIdentifier userIdentifier) {
        // Deleting one user does not mean that none remain, so the list is read again. If users
        // are left, the current state is kept.
        if (this.isRegistrationRequired()) {
            this.handler.enableRegistration();
            LOGGER.debug("No users registered. Registration enabled");
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{userManagementServiceAccess=%s, handler=%s}", this.getClass().getSimpleName(),
                this.userManagementServiceAccess, this.handler);
    }

    private boolean isRegistrationRequired() {
        return this.userManagementServiceAccess.getUsers().isEmpty();
    }
}

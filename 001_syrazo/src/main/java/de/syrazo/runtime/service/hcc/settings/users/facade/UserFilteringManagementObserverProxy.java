/*
 * Passes service observer events on to a delegate only when they concern one user, matched by
 * UserIdentifier equality. Each callback rejects a null argument with NullPointerException, takes
 * the identifier, and forwards the event unchanged only on a match; events for other users are
 * dropped without logging. Example: a proxy built for identifier A forwards onUserUpdated for A
 * but ignores one for B.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UserFilteringManagementObserverProxy implements SYRAZOUserManagementServiceObserver {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserFilteringManagementObserverProxy.class);

    @Nonnull
    private static final String ERROR_MSG_USER_INFO_NULL = "'userInfo' must not be null";

    /**
     * The only identifier whose events are forwarded; it is fixed at construction.
     */
    @Nonnull
    private final UserIdentifier requiredUser;

    @Nonnull
    private final SYRAZOUserManagementServiceObserver delegate;

    UserFilteringManagementObserverProxy(@Nonnull final UserIdentifier user,
                                         @Nonnull final SYRAZOUserManagementServiceObserver observer) {
        // Validate.notNull returns its argument, so the check and the assignment happen in one
        // step.
        requiredUser = Validate.notNull(user, "'user' must not be null");
        delegate = Validate.notNull(observer, "'observer' must not be null");
    }

    /**
     * An InterruptedException thrown by the delegate propagates unchanged to the caller.
     */
    @Override
    public final void onUserAdded(final SYRAZOUser syrazoUser) throws InterruptedException {
        Validate.notNull(syrazoUser, ERROR_MSG_USER_INFO_NULL);
        final UserIdentifier userIdentifier = syrazoUser.getIdentifier();
        if (isRequiredIdentifier(userIdentifier)) {
            LOGGER.trace("Passed notification about user addition for user identified by '{}'.", userIdentifier);
            delegate.onUserAdded(syrazoUser);
        }
    }

    @Override
    public final void onUserDeleted(final UserIdentifier userIdentifier) {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        if (isRequiredIdentifier(userIdentifier)) {
            LOGGER.trace("Passed deletion notification for user identified by '{}'.", userIdentifier);
            delegate.onUserDeleted(userIdentifier);
        }
    }

    @Override
    public final void onUserUpdated(final SYRAZOUser syrazoUser) {
        Validate.notNull(syrazoUser, ERROR_MSG_USER_INFO_NULL);
        final UserIdentifier userIdentifier = syrazoUser.getIdentifier();
        if (isRequiredIdentifier(userIdentifier)) {
            LOGGER.trace("Passed notification about updated information for user identified by '{}'.", userIdentifier);
            delegate.onUserUpdated(syrazoUser);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{requiredUser=%s, delegate=%s}",
                getClass().getSimpleName(), requiredUser, delegate);
    }

    /**
     * requiredUser is the receiver, so a null identifier returned by getIdentifier yields false
     * rather than an exception.
     */
    private boolean isRequiredIdentifier(@Nonnull final UserIdentifier identifier) {
        return requiredUser.equals(identifier);
    }

}

/*
 * Ties whether the registration handler is enabled to whether user management currently has any
 * users. The constructor checks the user list once and enables registration when it is empty;
 * otherwise it disables registration with a status-only response. After that, user-management
 * callbacks adjust the state: adding a user always disables registration, deleting a user
 * re-enables it only once no users remain, and updating a user changes nothing.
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

class RegistrationTogglingUserManagementObserver implements SYRAZOUserManagementServiceObserver {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RegistrationTogglingUserManagementObserver.class);

	@Nonnull
	private static final String URL_PATTERN = "/{0}/{1}";

	@Nonnull
	private static final IOLITEHTTPResponse REDIRECT_TO_LOGIN = new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.MethodNotAllowed);

	@Nonnull
	private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;

	@Nonnull
	private final RegistrationRequestHandler handler;

	RegistrationTogglingUserManagementObserver(@Nonnull final RegistrationRequestHandler handler,
			@Nonnull final SYRAZOUserManagementServiceAccess serviceAccess) {
		this.handler = Validate.notNull(handler, "'handler' must not be null");
		this.userManagementServiceAccess = Validate.notNull(serviceAccess, "'serviceAccess' must not be null");

		// Enable or disable registration on instantiation depending on whether any users exist
		if (this.isRegistrationRequired()) {
			this.handler.enableRegistration();
		} else {
			this.handler.disableRegistration(REDIRECT_TO_LOGIN);
		}
	}

	@Override
	public void onUserUpdated(SYRAZOUser userInfo) {
		// NO-OP
	}

	/**
	 * This runs without checking the user count, so disableRegistration is called again for every
	 * added user even when registration is already off.
	 */
	@Override
	public final void onUserAdded(final SYRAZOUser userInfo) {
		// Another user was added, so we can disable the registration feature.
		this.handler.disableRegistration(REDIRECT_TO_LOGIN);
	}

	/**
	 * Deleting a user while others remain triggers no handler call, so registration stays
	 * disabled.
	 */
	@Override
	public final void onUserDeleted(final UserIdentifier userid) {
		// A user was removed, so registration is enabled again if no user is left.
		if (this.isRegistrationRequired()) {
			this.handler.enableRegistration();
			LOGGER.debug("No users registered. Registration enabled");
		}
	}

	@Override
	public final String toString() {
		return String.format("%s{userManagementServiceAccess=%s, handler=%s}", this.getClass().getSimpleName(), this.userManagementServiceAccess, this.handler);
	}

	private boolean isRegistrationRequired() {
		// This queries the service on every call instead of caching a count, so each decision uses
		// the service's current user list.
		return this.userManagementServiceAccess.getUsers().isEmpty();
	}
}

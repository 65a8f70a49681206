/*
 * Builds the set of users to notify about devices by asking the user management for every known
 * user identifier and keeping those whose user info reports admin. A user whose info lookup throws
 * the service exception is logged and skipped, so one failing lookup does not stop the loop; a new
 * set is built on each call.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides all administrators.
 */
final class UsersToNotifyAboutDevices implements SYRAZOUserSetProvider {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(UsersToNotifyAboutDevices.class);

	@Nonnull
	private final SYRAZOUserManagementServiceAccess userManagement;


	UsersToNotifyAboutDevices(@Nonnull SYRAZOUserManagementServiceAccess userManagementAccess) {
		this.userManagement = Validate.notNull(userManagementAccess, "'userManagementAccess' must not be null");
	}

	@Override
	@Nonnull
	public Set<SYRAZOUser> getUserSet() {
		final Set<SYRAZOUser> usersToNotify = new HashSet<>();

		// Each identifier costs a separate getUserInfo call; with no users the method returns an
		// empty set.
		for(UserIdentifier userIdentifier : this.userManagement.getUsers()) {
			try {
				final SYRAZOUser user = this.userManagement.getUserInfo(userIdentifier);

				if (user.isAdmin())
					usersToNotify.add(user);
			} catch(SYRAZOUserManagementServiceException e) {
				LOGGER.error("Failed to retrieve information about user '{}'", userIdentifier, e);
			}
		}

		return usersToNotify;
	}

}

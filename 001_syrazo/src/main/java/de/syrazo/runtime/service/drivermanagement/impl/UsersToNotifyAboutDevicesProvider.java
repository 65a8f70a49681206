package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * An {@link SYRAZOUserSetProvider} implementation to provide a set of
 * administrators to notify those users about devices that have been added
 * or removed.
 *
 */
final class UsersToNotifyAboutDevicesProvider implements
		SYRAZOUserSetProvider {
	/**
	 * The logger.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(UsersToNotifyAboutDevicesProvider.class);

	/**
	 * User management to retrieve the users from.
	 */
	private final SYRAZOUserManagementServiceAccess userManagement;

	/**
	 * Constructor.
	 * @param userManagementAccess to be used
	 */
	UsersToNotifyAboutDevicesProvider(
			final SYRAZOUserManagementServiceAccess userManagementAccess) {
		if (userManagementAccess == null) {
			throw new IllegalArgumentException(
					"'userManagementAccess' argument must not be null");
		}
		userManagement = userManagementAccess;
	}

	@Override
	public Set<SYRAZOUser> getUserSet() {
		final Set<SYRAZOUser> usersToNotify = new HashSet<SYRAZOUser>();
		for (final UserIdentifier userIdentifier : userManagement.getUsers()) {
			// A lookup failure for one user is logged and skipped; the remaining users are still
			// checked.
			try {
				final SYRAZOUser user = userManagement.getUserInfo(userIdentifier);
				// Only administrators are notified about added or removed devices.
				if (user.isAdmin()) {
					usersToNotify.add(user);
				}
			} catch (final SYRAZOUserManagementServiceException e) {
				LOGGER.error("Failed to retrieve information about user '{}'",
						userIdentifier, e);
			}
		}
		// Empty, never null, when no administrator could be read.
		return usersToNotify;
	}
}

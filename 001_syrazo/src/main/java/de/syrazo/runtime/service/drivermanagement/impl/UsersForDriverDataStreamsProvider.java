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
 * An {@link SYRAZOUserSetProvider} implementation to provide the set of all
 * users to notify them about driver data stream actions.
 *
 */
final class UsersForDriverDataStreamsProvider implements
		SYRAZOUserSetProvider {
	/**
	 * The logger.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(UsersForDriverDataStreamsProvider.class);

	/**
	 * User management to retrieve the users from.
	 */
	private final SYRAZOUserManagementServiceAccess userManagement;

	/**
	 * Constructor.
	 * @param userManagementAccess to be used
	 */
	UsersForDriverDataStreamsProvider(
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
		// Every known user is included, administrators or not.
		for (final UserIdentifier userIdentifier : userManagement.getUsers()) {
			// A user whose information cannot be read is logged and skipped, so one failure does
			// not drop the whole set.
			try {
				usersToNotify.add(userManagement.getUserInfo(userIdentifier));
			} catch (final SYRAZOUserManagementServiceException e) {
				LOGGER.error("Failed to retrieve information about user '{}'",
						userIdentifier, e);
			}
		}
		// May be empty if there are no users or every lookup failed; never null.
		return usersToNotify;
	}
}

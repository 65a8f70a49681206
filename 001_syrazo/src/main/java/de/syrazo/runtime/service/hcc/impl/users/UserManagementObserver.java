/*
 * Forwards user-management events to the HCC2 service: additions and deletions go straight to its
 * callbacks, while update events are dropped.
 */
package de.syrazo.runtime.service.hcc.impl.users;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.HCC2Service;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

/**
 * Implementation for user observer.
 */
public final class UserManagementObserver implements SYRAZOUserManagementServiceObserver {

	/**
	 * Set once in the constructor and never checked for null, so a null service fails only when an
	 * add or delete event arrives.
	 */
	private final HCC2Service hccService;

	public UserManagementObserver(HCC2Service hccService) {
		this.hccService = hccService;
	}

	/**
	 * Returns without action, so the HCC2 service never sees user changes.
	 */
	@Override
	public void onUserUpdated(SYRAZOUser userInfo) {
		// FIXME : Must be implemented if it will be used by HCC
	}

	@Override
	public void onUserDeleted(UserIdentifier userIdentifier) {
		this.hccService.onUserDeletedCallback(userIdentifier);
	}

	@Override
	public void onUserAdded(SYRAZOUser userInfo) {
		this.hccService.onUserAddedCallback(userInfo);
	}
}

package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

/**
 * Thrown when no user matches the given identifier, username, e-mail, global ID or subject ID.
 */
public class UserNotFoundException extends SYRAZOUserManagementServiceException {

	private static final long serialVersionUID = 1L;

	public UserNotFoundException(@Nullable final String message) {
		super(message);
	}
}

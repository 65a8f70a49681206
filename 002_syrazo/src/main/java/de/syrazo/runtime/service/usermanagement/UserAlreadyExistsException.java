package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

/**
 * Thrown when a user is created or changed so that its username, e-mail or global ID is already taken.
 */
public class UserAlreadyExistsException extends SYRAZOUserManagementServiceException {

	private static final long serialVersionUID = 1L;

	public UserAlreadyExistsException(@Nullable final String message) {
		super(message);
	}
}

package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * Raised when a user owns no instance of the requested app.
 */
public class NoSuchInstanceException extends AppManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * A message is the only thing this exception carries.
	 */
	public NoSuchInstanceException(@Nullable final String message) {
		super(message);
	}
}

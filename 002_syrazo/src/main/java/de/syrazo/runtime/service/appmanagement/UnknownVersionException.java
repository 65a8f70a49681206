package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * Raised when an app description holds no version that fits the request, such as no installable version.
 */
public class UnknownVersionException extends AppManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * A message is the only thing this exception carries.
	 */
	public UnknownVersionException(@Nullable final String message) {
		super(message);
	}
}

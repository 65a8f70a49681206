package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * This exception indicates a problem during the installation or purchase of an application.
 */
public class InstallationException extends AppManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * For installation or purchase failures with no underlying error.
	 */
	public InstallationException(@Nullable final String message) {
		super(message);
	}

	/**
	 * Keeps the triggering exception as cause.
	 */
	public InstallationException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

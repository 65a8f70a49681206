package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * Raised when an app has no controller of the requested kind, such as a frontend API controller.
 */
public class ControllerNotFoundException extends AppManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * For a missing controller with no underlying error.
	 */
	public ControllerNotFoundException(@Nullable final String message) {
		super(message);
	}

	/**
	 * Keeps the failing lookup's exception, which getCause returns.
	 */
	public ControllerNotFoundException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

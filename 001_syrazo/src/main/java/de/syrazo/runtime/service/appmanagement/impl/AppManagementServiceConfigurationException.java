package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

/**
 * A configuration exception of the app management service.
 */
class AppManagementServiceConfigurationException extends ConfigurationException {

	/**
	 * For serialization.
	 */
	private static final long serialVersionUID = 2573887220239396440L;

	/**
	 * Creates a new configuration exception with {@code message}.
	 *
	 * @param message description of the exception
	 */
	public AppManagementServiceConfigurationException(String message) {
		// Message-only variant for configuration errors that have no underlying exception.
		super(message);
	}

	/**
	 * Creates a new configuration exception with {@code message} and {@code cause}.
	 *
	 * @param message description of the exception
	 * @param cause the cause of the exception
	 */
	public AppManagementServiceConfigurationException(String message, Throwable cause) {
		// Keeps the underlying exception as the cause so the original failure is not lost.
		super(message, cause);
	}

}

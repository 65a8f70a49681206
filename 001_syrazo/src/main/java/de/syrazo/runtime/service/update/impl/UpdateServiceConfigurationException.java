package de.syrazo.runtime.service.update.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

/**
 * {@link UpdateServiceConfigurationException} is a specific {@link ConfigurationException} thrown by the {@link UpdateService}.
 * 
 */
class UpdateServiceConfigurationException extends ConfigurationException {

	/**
	 * Fixed serialization id, so serialized instances stay compatible while this class keeps its
	 * shape.
	 */
	private static final long serialVersionUID = 2573887220239396440L;

	/**
	 * Constructs a new {@link UpdateServiceConfigurationException}.
	 * 
	 * @param message
	 *            the message of the exception to be thrown.
	 */
	public UpdateServiceConfigurationException(final String message) {
		// Used for configuration rules such as negative intervals or an unsupported update method.
		super(message);
	}

	/**
	 * Constructs a new {@link UpdateServiceConfigurationException}.
	 * 
	 * @param message
	 *            the message of the exception to be thrown.
	 * @param cause
	 *            an {@link Throwable} describing the cause for the exception thrown.
	 */
	public UpdateServiceConfigurationException(String message, Throwable cause) {
		// Keeps the original parse failure, for example a NumberFormatException, as the cause.
		super(message, cause);
	}
}

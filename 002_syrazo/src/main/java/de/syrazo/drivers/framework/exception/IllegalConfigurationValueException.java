package de.syrazo.drivers.framework.exception;

/**
 * Signals that a configuration entry has a value which is not valid for its configuration entry type.
 */
public final class IllegalConfigurationValueException extends DataPointConfigurationException {

	private final static long serialVersionUID = 3787459155863482163l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public IllegalConfigurationValueException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public IllegalConfigurationValueException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

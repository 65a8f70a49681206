package de.syrazo.drivers.framework.exception;

/**
 * Signals that the driver a device refers to is not known.
 */
public final class UnknownDriverException extends DeviceConfigurationException {

	private final static long serialVersionUID = 1928478689004316506l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public UnknownDriverException(final String message) {
		super(message);
	}

}

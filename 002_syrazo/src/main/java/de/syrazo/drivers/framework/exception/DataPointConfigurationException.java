package de.syrazo.drivers.framework.exception;

/**
 * Signals that the configuration of a data point is invalid, incomplete or could not be applied.
 */
public class DataPointConfigurationException extends DeviceConfigurationException {

	/**
	 * Fixed so serialized instances stay compatible. Callers catching DeviceConfigurationException
	 * also catch this type and its subclasses.
	 */
	private final static long serialVersionUID = 222681842206352464l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DataPointConfigurationException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DataPointConfigurationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that the configuration of a device is invalid or could not be applied.
 */
public class DeviceConfigurationException extends Exception {

	/**
	 * Fixed for serialization. It is the common base of the device and data point configuration
	 * exceptions.
	 */
	private final static long serialVersionUID = 1820801989368220983l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DeviceConfigurationException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DeviceConfigurationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that a data point could not be created for a property.
 */
public final class DataPointInstantiationException extends Exception {

	/**
	 * Fixed for serialization. This extends Exception directly, so catching
	 * DeviceConfigurationException does not catch it.
	 */
	private final static long serialVersionUID = 1109862194316708751l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DataPointInstantiationException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DataPointInstantiationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

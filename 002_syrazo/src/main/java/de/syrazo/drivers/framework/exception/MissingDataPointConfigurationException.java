package de.syrazo.drivers.framework.exception;

/**
 * Signals that a property of a device has no data point configuration.
 */
public final class MissingDataPointConfigurationException extends DeviceConfigurationException {

	private final static long serialVersionUID = 4195269513192211573l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public MissingDataPointConfigurationException(final String message) {
		super(message);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that a driver descriptor does not define a requested data point type.
 */
public final class UnknownDataPointTypeException extends DataPointConfigurationException {

	private final static long serialVersionUID = 2687635328174246392l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public UnknownDataPointTypeException(final String message) {
		super(message);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that a property has no property type or that a property type does not exist in a property profile.
 */
public final class MissingPropertyTypeException extends DeviceConfigurationException {

	private final static long serialVersionUID = 990120612517596917l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public MissingPropertyTypeException(final String message) {
		super(message);
	}

}

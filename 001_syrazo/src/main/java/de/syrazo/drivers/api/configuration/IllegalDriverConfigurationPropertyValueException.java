package de.syrazo.drivers.api.configuration;

/**
 * {@link IllegalDriverConfigurationPropertyValueException} is being thrown whenever the user or SYRAZO system wants to set a value that the driver does not accept.
 */
public final class IllegalDriverConfigurationPropertyValueException extends DriverConfigurationPropertyException {

	private static final long serialVersionUID = 5675300372728775785L;

	/**
	 * A checked exception: callback implementations throw it to reject a value that the user or
	 * the system tries to set.
	 */
	public IllegalDriverConfigurationPropertyValueException(String message) {
		super(message);
	}
	
	public IllegalDriverConfigurationPropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}
}

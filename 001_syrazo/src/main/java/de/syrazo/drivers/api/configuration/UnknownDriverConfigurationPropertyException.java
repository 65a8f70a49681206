package de.syrazo.drivers.api.configuration;

/**
 * {@link UnknownDriverConfigurationPropertyException} is being thrown whenever a driver makes a request for removal for a non existing configuration property.
 */
public final class UnknownDriverConfigurationPropertyException extends DriverConfigurationPropertyException {
	
	private static final long serialVersionUID = -5765145378688590245L;

	/**
	 * A checked exception for removal requests that name a property which was never registered.
	 */
	public UnknownDriverConfigurationPropertyException(String message) {
		super(message);
	}
	
	public UnknownDriverConfigurationPropertyException(String message, Throwable cause) {
		super(message, cause);
	}
	
}

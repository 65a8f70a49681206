package de.syrazo.drivers.api.configuration;

/**
 * {@link DriverConfigurationPropertyException} is the common abstract exception base class regarding configuration properties.
 */
public abstract class DriverConfigurationPropertyException extends Exception {

	private static final long serialVersionUID = 7661610412422184491L;

	/**
	 * The package-private constructors limit subclasses to this package, so callers can rely on
	 * the concrete subtypes defined here.
	 */
	DriverConfigurationPropertyException(String message) {
		super(message);
	}

	DriverConfigurationPropertyException(String message, Throwable cause) {
		super(message, cause);
	}
}

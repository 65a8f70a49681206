package de.syrazo.drivers.api.configuration;

/**
 * {@link DriverConfigurationPropertyAlreadyExistsException} is being thrown whenever a driver tries to add a configuration property that already exists.
 */
public final class DriverConfigurationPropertyAlreadyExistsException extends DriverConfigurationPropertyException {
	
	private static final long serialVersionUID = 2185628854967464432L;

	public DriverConfigurationPropertyAlreadyExistsException(String propertyIdentifier) {
		super(constructMessage(propertyIdentifier));
	}

	private static String constructMessage(String propertyIdentifier) {
		// A null identifier is rejected here, because super() must be the first statement of the
		// constructor.
		if (propertyIdentifier == null) {
			throw new IllegalArgumentException("'propertyIdentifier' argument must not be null");
		}
		return String.format("Driver configuration property '%s' already exists", propertyIdentifier);
	}
}

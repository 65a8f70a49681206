package de.syrazo.drivers.framework.util.driverapi;

/**
 * Signals that a driver API could not be built because one of the services it is made of is not set.
 */
public final class DriverAPIMissingException extends Exception {

	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private final static long serialVersionUID = 2371865224117290937l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DriverAPIMissingException(final String message) {
		super(message);
	}

}

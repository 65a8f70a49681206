package de.syrazo.drivers.framework.exception;

/**
 * Signals that a driver API could not be created for a driver.
 */
public final class DriverAPIFactoryException extends Exception {

	private final static long serialVersionUID = 2607694907760743599l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DriverAPIFactoryException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DriverAPIFactoryException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that a driver failed to start.
 */
public final class DriverStartFailedException extends Exception {

	private final static long serialVersionUID = 272599089314351654l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DriverStartFailedException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DriverStartFailedException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

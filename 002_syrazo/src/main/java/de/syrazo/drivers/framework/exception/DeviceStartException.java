package de.syrazo.drivers.framework.exception;

/**
 * Signals that a device could not be started.
 */
public final class DeviceStartException extends Exception {

	private final static long serialVersionUID = 2541256914490685401l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DeviceStartException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception with specific detail message and cause.
	 */
	public DeviceStartException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

package de.syrazo.drivers.framework.exception;

/**
 * Signals that a device has no identifier.
 */
public final class DeviceIdMissingException extends DeviceConfigurationException {

	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private final static long serialVersionUID = 396361666957758680l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public DeviceIdMissingException(final String message) {
		super(message);
	}

}

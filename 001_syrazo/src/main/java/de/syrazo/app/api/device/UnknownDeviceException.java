package de.syrazo.app.api.device;

/**
 * <p>
 * This exception is thrown when a device cannot be resolved.
 * </p>
 * 
 */
public final class UnknownDeviceException extends DeviceAPIException {

	private static final long serialVersionUID = -391403843366726031L;

	/**
	 * Only a message can be given; no cause can be attached.
	 */
	public UnknownDeviceException(String message) {
		super(message);
	}
}

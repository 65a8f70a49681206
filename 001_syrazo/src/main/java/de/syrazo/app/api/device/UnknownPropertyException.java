package de.syrazo.app.api.device;

/**
 * <p>
 * This exception is thrown when a property cannot be resolved.
 * </p>
 * 
 */
public final class UnknownPropertyException extends DeviceAPIException {

	private static final long serialVersionUID = -6811344185632255491L;

	/**
	 * Only a message can be given; no cause can be attached.
	 */
	public UnknownPropertyException(String message) {
		super(message);
	}
}

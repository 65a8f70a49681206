/*
 * Common checked base for device API failures; it is abstract with protected constructors, so only
 * subclasses are thrown.
 */
package de.syrazo.app.api.device;

public abstract class DeviceAPIException extends Exception {
	
	private static final long serialVersionUID = -5726618297009284428L;

	protected DeviceAPIException(String message, Throwable cause) {
		super(message, cause);
	}

	protected DeviceAPIException(String message) {
		super(message);
	}
}

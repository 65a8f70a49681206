/*
 * Signals a rejected requested property value; it is not final, so specific cases such as the null
 * case can extend it.
 */
package de.syrazo.app.api.device;

public class InvalidPropertyValueRequestedException extends DeviceAPIException {

	private static final long serialVersionUID = -6429026627922334490L;

	public InvalidPropertyValueRequestedException(String message,
			Throwable throwable) {
		super(message, throwable);
	}

	public InvalidPropertyValueRequestedException(String message) {
		super(message);
	}
}

/*
 * Non-final DeviceAPIException subtype, so it can still be extended; it carries a message and an
 * optional underlying cause.
 */
package de.syrazo.app.api.device;

import javax.annotation.Nullable;

public class InvalidPropertyValueRequestedException extends DeviceAPIException {

	/**
	 * The generated serial version UID.
	 */
	private static final long serialVersionUID = -6429026627922334490L;

	public InvalidPropertyValueRequestedException(@Nullable final String message) {
		super(message);
	}

	public InvalidPropertyValueRequestedException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

/*
 * Final DeviceAPIException subtype that carries only a message, since it offers no constructor
 * taking a cause.
 */
package de.syrazo.app.api.device;

import javax.annotation.Nullable;

public final class UnknownDeviceException extends DeviceAPIException {

	/**
	 * The generated serial version UID.
	 */
	private static final long serialVersionUID = -391403843366726031L;

	public UnknownDeviceException(@Nullable final String message) {
		super(message);
	}
}

/*
 * Final DeviceAPIException subtype that carries only a message, since it offers no constructor
 * taking a cause.
 */
package de.syrazo.app.api.device;

import javax.annotation.Nullable;

public final class UnknownPropertyException extends DeviceAPIException {

	/**
	 * The generated serial version UID.
	 */
	private static final long serialVersionUID = -6811344185632255491L;

	public UnknownPropertyException(@Nullable final String message) {
		super(message);
	}
}

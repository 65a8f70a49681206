/*
 * Serves as the abstract checked base for device-layer failures, so that callers can catch one
 * type for every query and update declared here; message and cause may be null.
 */
package de.syrazo.app.api.device;

import javax.annotation.Nullable;

public abstract class DeviceAPIException extends Exception {

	private static final long serialVersionUID = -5726618297009284428L;

	protected DeviceAPIException(@Nullable final String message) {
		super(message);
	}

	protected DeviceAPIException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}

}

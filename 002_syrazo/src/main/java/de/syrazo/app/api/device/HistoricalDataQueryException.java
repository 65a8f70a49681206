/*
 * Final DeviceAPIException subtype with a message and an optional cause; its name links it to the
 * history queries such as getValuesSince.
 */
package de.syrazo.app.api.device;

import javax.annotation.Nullable;

public final class HistoricalDataQueryException extends DeviceAPIException {

	/**
	 * The generated serial version UID.
	 */
	private static final long serialVersionUID = -5273882442551052512L;

	public HistoricalDataQueryException(@Nullable final String message) {
		super(message);
	}

	public HistoricalDataQueryException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}

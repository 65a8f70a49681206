/*
 * Final checked HTTP service error for a WebSocket application that could not be registered, built
 * from a message and optionally the underlying cause.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public final class WebSocketApplicationRegistrationFailedException extends IOLITEHTTPServiceException {
	private static final long serialVersionUID = 8127811818421163338L;

	public WebSocketApplicationRegistrationFailedException(final @Nullable String message) {
		super(message);
	}

	public WebSocketApplicationRegistrationFailedException(final @Nullable String message, final @Nullable Throwable cause) {
		super(message, cause);
	}
}

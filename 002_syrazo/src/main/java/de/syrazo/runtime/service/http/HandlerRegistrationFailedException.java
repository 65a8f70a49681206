/*
 * Checked HTTP service error for a handler registration that failed, built from a message and
 * optionally the underlying cause.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public final class HandlerRegistrationFailedException extends IOLITEHTTPServiceException {
	private static final long serialVersionUID = 8127818018821193338L;

	public HandlerRegistrationFailedException(final @Nullable String message) {
		super(message);
	}

	public HandlerRegistrationFailedException(final @Nullable String message, final @Nullable Throwable cause) {
		super(message, cause);
	}
}

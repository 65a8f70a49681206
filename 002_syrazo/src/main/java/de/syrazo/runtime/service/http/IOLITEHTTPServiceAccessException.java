/*
 * Checked HTTP service exception that is the parent of the session token errors; it is built from
 * either a message or a cause.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public class IOLITEHTTPServiceAccessException extends IOLITEHTTPServiceException {
	private static final long serialVersionUID = -986642494750636748L;

	public IOLITEHTTPServiceAccessException(final @Nullable String message) {
		super(message);
	}

	public IOLITEHTTPServiceAccessException(final Throwable cause) {
		super(cause);
	}
}

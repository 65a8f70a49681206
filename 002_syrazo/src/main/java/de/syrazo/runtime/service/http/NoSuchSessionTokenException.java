/*
 * Message-only service access error for a session token that is unknown or already deleted.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public class NoSuchSessionTokenException extends IOLITEHTTPServiceAccessException {
	private static final long serialVersionUID = 8102323162720182497L;

	public NoSuchSessionTokenException(final @Nullable String message) {
		super(message);
	}
}

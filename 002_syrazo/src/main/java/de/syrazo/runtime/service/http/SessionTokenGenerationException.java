/*
 * Message-only service access error thrown when a session token cannot be generated.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public class SessionTokenGenerationException extends IOLITEHTTPServiceAccessException {
	private static final long serialVersionUID = -7157640454160787462L;

	public SessionTokenGenerationException(final @Nullable String message) {
		super(message);
	}
}

/*
 * Final, message-only HTTP service error for a mapping or sub path that is not valid.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public final class URLPathInvalidException extends IOLITEHTTPServiceException {
	private static final long serialVersionUID = -2798688109764135860L;

	public URLPathInvalidException(final @Nullable String message) {
		super(message);
	}
}

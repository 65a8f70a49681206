/*
 * Abstract checked base of the HTTP service errors, so callers can catch one type; subclasses pass
 * a message, a cause, or both.
 */
package de.syrazo.runtime.service.http;

import javax.annotation.Nullable;

public abstract class IOLITEHTTPServiceException extends Exception {
	private static final long serialVersionUID = 6632029223150147578L;

	protected IOLITEHTTPServiceException(final @Nullable String message) {
		super(message);
	}

	protected IOLITEHTTPServiceException(final @Nullable String message, final @Nullable Throwable cause) {
		super(message, cause);
	}

	protected IOLITEHTTPServiceException(final Throwable cause) {
		super(cause);
	}
}

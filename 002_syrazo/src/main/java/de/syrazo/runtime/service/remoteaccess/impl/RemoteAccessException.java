package de.syrazo.runtime.service.remoteaccess.impl;

import javax.annotation.Nullable;

/**
 * Raised when the remote access server refuses or fails a request.
 */
public class RemoteAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * For a refusal described only by the server's message.
	 */
	public RemoteAccessException(@Nullable final String message) {
		super(message);
	}

	/**
	 * Keeps the failing request's exception as cause.
	 */
	public RemoteAccessException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}

	/**
	 * With only a cause, the message becomes the cause's toString, or null without a cause.
	 */
	public RemoteAccessException(@Nullable final Throwable cause) {
		super(cause);
	}
}

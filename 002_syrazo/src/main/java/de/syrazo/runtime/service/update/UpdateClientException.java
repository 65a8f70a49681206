package de.syrazo.runtime.service.update;

import javax.annotation.Nullable;

/**
 * Raised when the update client cannot retrieve or read the latest version from the registry.
 */
public class UpdateClientException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * For a reply that could not be read.
	 */
	public UpdateClientException(@Nullable final String message) {
		super(message);
	}

	/**
	 * With only a cause, the message becomes the cause's toString.
	 */
	public UpdateClientException(@Nullable final Throwable cause) {
		super(cause);
	}
}

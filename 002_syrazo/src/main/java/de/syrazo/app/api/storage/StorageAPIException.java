/*
 * Abstract base of the storage API exceptions, so callers can catch them together; subclasses
 * choose which of the message, message-and-cause or cause constructors to expose.
 */
package de.syrazo.app.api.storage;

import de.syrazo.api.IOLITEAPIException;

import javax.annotation.Nullable;

public abstract class StorageAPIException extends IOLITEAPIException {

	private static final long serialVersionUID = 8405488648730524370L;

	protected StorageAPIException(@Nullable String message) {
		super(message);
	}

	protected StorageAPIException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

	protected StorageAPIException(Throwable cause) {
		super(cause);
	}

}

/*
 * Abstract base for storage errors, extending IOLITEAPIException; its protected constructors mean
 * only subclasses create it, with a message, a cause, or both.
 */
package de.syrazo.app.api.storage;

import de.syrazo.api.IOLITEAPIException;

public abstract class StorageAPIException extends IOLITEAPIException {

	private static final long serialVersionUID = 8405488648730524370L;

	protected StorageAPIException(String message, Throwable cause) {
		super(message, cause);
	}

	protected StorageAPIException(String message) {
		super(message);
	}

	protected StorageAPIException(Throwable cause) {
		super(cause);
	}
}

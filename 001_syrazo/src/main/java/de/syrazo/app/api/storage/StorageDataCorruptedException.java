/*
 * Final storage error for stored data found corrupted; takes a message, optionally with the
 * underlying cause.
 */
package de.syrazo.app.api.storage;

public final class StorageDataCorruptedException extends StorageAPIException {

	private static final long serialVersionUID = 946774728584093205L;

	public StorageDataCorruptedException(String message, Throwable cause) {
		super(message, cause);
	}

	public StorageDataCorruptedException(String message) {
		super(message);
	}
}

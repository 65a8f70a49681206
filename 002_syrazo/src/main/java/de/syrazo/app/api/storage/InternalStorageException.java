package de.syrazo.app.api.storage;

import javax.annotation.Nullable;

/**
 * Thrown when the storage service of the runtime fails to read or write the storage data.
 */
public final class InternalStorageException extends StorageAPIException {

	/**
	 * Keep this unchanged so serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -5064236316574102398L;

	public InternalStorageException(@Nullable String message) {
		super(message);
	}

	public InternalStorageException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

}

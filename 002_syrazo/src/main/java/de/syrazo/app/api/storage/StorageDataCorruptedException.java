/*
 * Final storage API exception; the controller throws it, with a message and no cause, when JAXB
 * fails to write the stored data.
 */
package de.syrazo.app.api.storage;

import javax.annotation.Nullable;

public final class StorageDataCorruptedException extends StorageAPIException {

	private static final long serialVersionUID = 946774728584093205L;

	public StorageDataCorruptedException(@Nullable String message) {
		super(message);
	}

	public StorageDataCorruptedException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

}

/*
 * Storage API exception that carries only an optional, possibly null, message; signals an already
 * existing key.
 */
package de.syrazo.app.api.storage;

import javax.annotation.Nullable;

public class KeyAlreadyExistsException extends StorageAPIException {

	private static final long serialVersionUID = 7282994174828813179L;

	public KeyAlreadyExistsException(@Nullable String message) {
		super(message);
	}

}

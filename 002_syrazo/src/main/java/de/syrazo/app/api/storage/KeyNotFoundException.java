/*
 * Storage API exception that carries only an optional, possibly null, message; signals a missing
 * key.
 */
package de.syrazo.app.api.storage;

import javax.annotation.Nullable;

public class KeyNotFoundException extends StorageAPIException {

	private static final long serialVersionUID = -4064412399048025155L;

	public KeyNotFoundException(@Nullable String message) {
		super(message);
	}

}

/*
 * Storage error for a key that is not present; carries only a message.
 */
package de.syrazo.app.api.storage;

public class KeyNotFoundException extends StorageAPIException {

	private static final long serialVersionUID = -4064412399048025155L;

	public KeyNotFoundException(String message) {
		super(message);
	}

}

/*
 * Storage error for a key that already exists; carries only a message.
 */
package de.syrazo.app.api.storage;

public class KeyAlreadyExistsException extends StorageAPIException {

	private static final long serialVersionUID = 7282994174828813179L;

	public KeyAlreadyExistsException(String message) {
		super(message);
	}

}

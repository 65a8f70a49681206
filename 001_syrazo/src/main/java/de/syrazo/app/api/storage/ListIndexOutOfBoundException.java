/*
 * Storage error for a list index outside the list's range; carries only a message.
 */
package de.syrazo.app.api.storage;

public class ListIndexOutOfBoundException extends StorageAPIException {

	private static final long serialVersionUID = 6023994313473916042L;

	public ListIndexOutOfBoundException(String message) {
		super(message);
	}

}

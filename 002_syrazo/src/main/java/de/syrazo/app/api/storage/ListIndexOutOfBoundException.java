/*
 * Storage API exception that carries only an optional, possibly null, message; signals a list
 * index outside the list's range.
 */
package de.syrazo.app.api.storage;

import javax.annotation.Nullable;

public class ListIndexOutOfBoundException extends StorageAPIException {

	private static final long serialVersionUID = 6023994313473916042L;

	public ListIndexOutOfBoundException(@Nullable String message) {
		super(message);
	}

}

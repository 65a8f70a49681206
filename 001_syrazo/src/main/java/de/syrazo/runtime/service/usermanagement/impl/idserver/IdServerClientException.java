/*
 * Checked exception for ID server client failures, built from a message or by wrapping a causing
 * exception.
 */
package de.syrazo.runtime.service.usermanagement.impl.idserver;

public class IdServerClientException extends Exception {
	private static final long serialVersionUID = 1L;

	public IdServerClientException(String message) {
		super(message);
	}
	
	public IdServerClientException(Exception causingException) {
		super(causingException);
	}
}

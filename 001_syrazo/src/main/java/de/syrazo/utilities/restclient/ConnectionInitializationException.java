package de.syrazo.utilities.restclient;

/**
 * A connection, e.g. its TLS context, could not be set up.
 * 
 */
public class ConnectionInitializationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * For failures with no underlying exception.
	 */
	public ConnectionInitializationException(String message) {
		super(message);
	}

	public ConnectionInitializationException(String message, Throwable cause) {
		super(message, cause);
	}
}

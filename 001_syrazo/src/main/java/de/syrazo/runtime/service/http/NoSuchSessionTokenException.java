package de.syrazo.runtime.service.http;

/**
 * <code>NoSuchSessionTokenException</code> is thrown to indicate that a non-existent session token has been sent by the calling entity.
 */
public class NoSuchSessionTokenException extends IOLITEHTTPServiceAccessException {

	private static final long serialVersionUID = 8102323162720182497L;

	/**
	 * Constructs a <code>NoSuchSessionTokenException</code> with an explanation for the entity.
	 * 
	 * @param message
	 *            the detail message
	 */
	public NoSuchSessionTokenException(String message) {
		// Used when a session token passed for deletion is not known.
		super(message);
	}
}

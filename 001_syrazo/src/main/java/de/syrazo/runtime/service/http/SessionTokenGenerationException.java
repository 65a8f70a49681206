package de.syrazo.runtime.service.http;

/**
 * Signals that a session token could not be generated.
 */
public class SessionTokenGenerationException extends IOLITEHTTPServiceAccessException {
	
	private static final long serialVersionUID = -7157640454160787462L;
	
	/**
	 * Constructs a {@code SessionTokenGenerationException} with an explanation for the session token generation failure.
	 * 
	 * @param message
	 *            the detail message
	 */
	public SessionTokenGenerationException(String message) {
		// Used when no session token can be generated for an entity.
		super(message);
	}
}

package de.syrazo.app.api.frontend;

import de.syrazo.api.IOLITEAPIException;

/**
 * This exception represents any exceptional states that can occur in the frontend api methods.
 * 
 */
public class FrontendAPIException extends IOLITEAPIException {

	/**
	 * Fixed serialization id, so serialized instances stay compatible as long as the class shape
	 * is kept.
	 */
	private static final long serialVersionUID = -8589943669697155258L;

	public FrontendAPIException(String message) {
		super(message);
	}

	/**
	 * Message and cause are passed unchanged to IOLITEAPIException; the controller uses the
	 * cause's own message here.
	 */
	public FrontendAPIException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new FrontendAPIException with cause.
	 * 
	 * @param cause Throwable which caused this exception.
	 * 
	 */
	public FrontendAPIException(Throwable cause) {
		super(cause);
	}
}

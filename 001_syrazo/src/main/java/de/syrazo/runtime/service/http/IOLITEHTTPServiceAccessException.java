package de.syrazo.runtime.service.http;

/**
 * HTTP service access exception which avoids that checked exceptions of the service escape the bundle.
 */
public class IOLITEHTTPServiceAccessException extends IOLITEHTTPServiceException {

	private static final long serialVersionUID = -986642494750636748L;

	/**
	 * Creates a new instance of this exception.
	 * 
	 * @param message
	 *            The message form the checked cause exception.
	 */
	public IOLITEHTTPServiceAccessException(String message) {
		// Carries only a message, for failures that have no underlying exception.
		super(message);
	}

	/**
	 * Creates a new instance of this exception.
	 * 
	 * @param cause
	 *            The checked cause exception.
	 */
	public IOLITEHTTPServiceAccessException(Throwable cause) {
		// Wraps a checked exception so that only this service's own exception type is thrown to
		// callers.
		super(cause);
	}
}

package de.syrazo.runtime.service.http;

/**
 * HTTP runtime exception.
 * <p>
 * <b><i>Attention:</i></b> This class must <b>not</b> escape this bundle.
 */
public abstract class IOLITEHTTPServiceException extends Exception {

	/**
	 * Subclasses keep their own fixed serialization ids; this one covers only the base class.
	 */
	private static final long serialVersionUID = 6632029223150147578L;

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param message
	 *            the reason for the exception.
	 */
	protected IOLITEHTTPServiceException(String message) {
		// The constructors are protected, so only concrete subclasses can be created.
		super(message);
	}

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param cause
	 *            the cause.
	 */
	protected IOLITEHTTPServiceException(Throwable cause) {
		super(cause);
	}

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param message
	 *            the reason for the exception.
	 * @param cause
	 *            the cause.
	 */
	protected IOLITEHTTPServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}

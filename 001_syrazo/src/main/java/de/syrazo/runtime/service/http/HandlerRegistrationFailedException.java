package de.syrazo.runtime.service.http;

/**
 * This exception is <code>public</code> because it is declared by public interface methods.
 * <p>
 * <b><i>Attention:</i></b> This class must <b>not</b> escape this bundle.
 */
public final class HandlerRegistrationFailedException extends IOLITEHTTPServiceException {

	/**
	 * This serialization id is fixed; changing it breaks deserialization of instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 8127818018821193338L;

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param message
	 *            the reason for the failed handler registration.
	 */
	public HandlerRegistrationFailedException(String message) {
		
		// Used when a hook returns no URI for a registration.
		super(message);
	}

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param message
	 *            the reason for the failed handler registration.
	 * @param cause
	 *            the cause or the failed handler registration.
	 */
	public HandlerRegistrationFailedException(String message, Throwable cause) {
		
		super(message, cause);
	}
}

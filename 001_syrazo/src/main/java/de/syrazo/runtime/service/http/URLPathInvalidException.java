package de.syrazo.runtime.service.http;

/**
 * Thrown whenever a given URL path is invalid.
 * <p>
 * This exception is <code>public</code> because it is declared by a public interface method.
 * <p>
 * <b><i>Attention:</i></b> This class must <b>not</b> escape this bundle.
 */
public final class URLPathInvalidException extends IOLITEHTTPServiceException {

	private static final long serialVersionUID = -2798688109764135860L;

	/**
	 * Creates a new instance of this exception.
	 *
	 * @param message
	 *            the reason why the path is invalid
	 */
	public URLPathInvalidException(String message) {

		// Thrown by setRootPath for an empty root path or one containing '/'.
		super(message);
	}

}

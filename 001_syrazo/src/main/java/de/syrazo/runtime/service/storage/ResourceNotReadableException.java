package de.syrazo.runtime.service.storage;

/**
 * Resource can not be read.
 *
 */
public final class ResourceNotReadableException extends SYRAZOStorageServiceException {
	private static final long serialVersionUID = -6141050295779747166L;

	/**
	 * Constructor.
	 * @param message The message describing the exception.
	 */
	public ResourceNotReadableException(String message) {
		super(message);
	}
	
	/**
	 * Constructor.
	 * @param message The message describing the exception.
	 * @param cause The nested exception that caused the creation of this exception.
	 */
	public ResourceNotReadableException(String message, Throwable cause) {
		// Keeps the underlying failure as the cause, so its stack trace stays attached.
		super(message, cause);
	}
}

package de.syrazo.runtime.service.storage;

/**
 * 
 * Resource can not be modified.
 *
 */
public final class ResourceNotModifiableException extends SYRAZOStorageServiceException {
	private static final long serialVersionUID = 5146524524224721645L;

	/**
	 * Constructor.
	 * @param message The message describing the exception.
	 */
	public ResourceNotModifiableException(String message) {
		// The message is passed on as it is; callers add the resource name themselves.
		super(message);
	}
}

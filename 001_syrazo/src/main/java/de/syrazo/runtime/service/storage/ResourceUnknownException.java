package de.syrazo.runtime.service.storage;

/**
 * 
 * The {@link IndividualResource} or {@link ResourceContainer} the operation should work on is unknown
 * to the storage and thus can not be handled.
 * 
 *
 */
public final class ResourceUnknownException extends SYRAZOStorageServiceException {
	private static final long serialVersionUID = 333441858269182917L;

	/**
	 * Constructor.
	 * @param message The message describing the exception.
	 */
	public ResourceUnknownException(String message) {
		// The message is passed on unchanged and no cause is attached.
		super(message);
	}
}

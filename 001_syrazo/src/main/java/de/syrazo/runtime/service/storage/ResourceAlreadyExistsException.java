package de.syrazo.runtime.service.storage;

/**
 * A resource with the same name already exists inside the given container.
 */
public final class ResourceAlreadyExistsException extends SYRAZOStorageServiceException {
	private static final long serialVersionUID = -885173396369324726L;

	/**
	 * Called before super, so a null name fails with IllegalArgumentException before any exception
	 * object exists.
	 */
	private static String constructErrorMessage(String resourceName) {
		if (null == resourceName)
			throw new IllegalArgumentException("resourceName argument must not be null");
		// For the name "cfg" the message is: Resource with name 'cfg' already exists.
		final StringBuilder message = new StringBuilder("Resource with name '");  //$NON-NLS-1$
		message.append(resourceName);
		message.append("' already exists"); //$NON-NLS-1$
		return message.toString();
	}
	
	/**
	 * Constructor.
	 * @param resourceName Name of the resource that exists.
	 */
	public ResourceAlreadyExistsException(String resourceName) {
		super(constructErrorMessage(resourceName));
	}
}

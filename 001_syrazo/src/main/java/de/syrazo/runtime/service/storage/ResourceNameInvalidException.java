package de.syrazo.runtime.service.storage;

/**
 * A resource name is invalid and cannot be used.
 */
public final class ResourceNameInvalidException extends SYRAZOStorageServiceException {
	private static final long serialVersionUID = 5468962260534506242L;

	/**
	 * A null name raises IllegalArgumentException here, during the super call, so no
	 * ResourceNameInvalidException is ever made for it.
	 */
	private static String constructErrorMessage(String wrongName) {
		if (null == wrongName)
			throw new IllegalArgumentException("wrongName argument must not be null");
		final StringBuilder message = new StringBuilder();
		message.append('\'');
		message.append(wrongName);
		// For the name "a/b" the message is: 'a/b' cannot be used as resource name.
		message.append("' cannot be used as resource name"); //$NON-NLS-1$
		return message.toString();
	}
	
	/**
	 * Constructor.
	 * @param wrongName Name of the resource that is invalid.
	 */
	public ResourceNameInvalidException(String wrongName) {
		super(constructErrorMessage(wrongName));
	}
}

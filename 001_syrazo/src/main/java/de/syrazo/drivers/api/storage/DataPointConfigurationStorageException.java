package de.syrazo.drivers.api.storage;

/**
 * Base of all storage failures. Constructors are package-private, so only subclasses in this
 * package can be created and callers can catch this one type.
 */
public abstract class DataPointConfigurationStorageException extends Exception {

	/** SUID */
	private static final long serialVersionUID = -7323152162772698173L;

	/**
	 * Initializes a new instance of the {@code DataPointConfigurationStorageException} class with the specified error
	 * message.
	 * 
	 * @param message
	 *            The error message that describes the error.
	 */
	DataPointConfigurationStorageException(final String message) {
		super(message);
	}

	/**
	 * Initializes a new instance of the {@code DataPointConfigurationStorageException} class with the specified error
	 * message and the given inner exception.
	 * 
	 * @param message
	 *            The error message that describes the error.
	 * @param innerException
	 *            The inner exception that caused this exception.
	 */
	DataPointConfigurationStorageException(final String message, final Throwable innerException) {
		// Keeps the underlying cause so the original failure stays visible in stack traces.
		super(message, innerException);
	}
}

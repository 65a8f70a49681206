package de.syrazo.drivers.api.storage;

/**
 * Signals that storage itself is in a bad state or hit an error, as opposed to bad input.
 * Optionally wraps the cause.
 */
public final class DataPointConfigurationStorageIllegalStateException extends DataPointConfigurationStorageException {

	/** SUID */
	private static final long serialVersionUID = -2244203503300814967L;

	/**
	 * Initializes a new instance of the {@link DataPointConfigurationStorageIllegalStateException} class with the
	 * specified error message.
	 * 
	 * @param message
	 *            The error message that describes the error.
	 */
	public DataPointConfigurationStorageIllegalStateException(final String message) {
		super(message);
	}

	/**
	 * Initializes a new instance of the {@link DataPointConfigurationStorageIllegalStateException} class with the
	 * specified error message and the given inner exception.
	 * 
	 * @param message
	 *            The error message that describes the error.
	 * @param innerException
	 *            The inner exception that caused this exception.
	 */
	public DataPointConfigurationStorageIllegalStateException(final String message, final Throwable innerException) {
		// Passes the cause on so the storage error that triggered this stays attached.
		super(message, innerException);
	}
}

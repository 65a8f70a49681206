package de.syrazo.drivers.api.storage;

/**
 * Thrown by storage when a data point configuration carries no valid identifier; a checked subtype
 * of the storage exception.
 */
public final class DataPointConfigurationNullException extends DataPointConfigurationStorageException {

	/** SUID */
	private static final long serialVersionUID = 6372985132203690584L;

	/**
	 * Initializes a new instance of the {@link DataPointConfigurationNullException} class with the specified error
	 * message.
	 * 
	 * @param message
	 *            The error message that describes the error.
	 */
	public DataPointConfigurationNullException(final String message) {
		super(message);
	}
}

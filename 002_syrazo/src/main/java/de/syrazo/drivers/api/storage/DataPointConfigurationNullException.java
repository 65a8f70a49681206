package de.syrazo.drivers.api.storage;

import javax.annotation.Nullable;

/**
 * Indicates that the putting/setting of a certain property failed due to an
 * invalid {@code propertyValue} with value {@code null}.
 *
 */
public final class DataPointConfigurationNullException extends DataPointConfigurationStorageException {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6372985132203690584L;

	/**
	 * Constructs an <code>DataPointConfigurationNullException</code> with the
	 * specified detail message.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 */
	public DataPointConfigurationNullException(@Nullable String message) {
		// Only a message is accepted; this exception never carries a cause.
		super(message);
	}
}

package de.syrazo.drivers.api.storage;

import javax.annotation.Nullable;

/**
 * Indicates that a method has been invoked at an illegal or inappropriate time.
 *
 */
public final class DataPointConfigurationStorageIllegalStateException extends DataPointConfigurationStorageException {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2244203503300814967L;

	/**
	 * Constructs an <code>DataPointConfigurationStorageIllegalStateException</code>
	 * with the specified detail message.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 */
	public DataPointConfigurationStorageIllegalStateException(@Nullable String message) {
		super(message);
	}

	/**
	 * Constructs an <code>DataPointConfigurationStorageIllegalStateException</code>
	 * with the specified detail message and cause.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            {@link Throwable#getMessage()} method). It can be {@code null};
	 *            it is, however, strongly recommended to put some meaningful message
	 *            here.
	 * @param cause
	 *            the exception or error that caused this failure. It can be
	 *            {@code null}; it is, however, strongly recommended to use the cause
	 *            whenever possible.
	 */
	public DataPointConfigurationStorageIllegalStateException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}

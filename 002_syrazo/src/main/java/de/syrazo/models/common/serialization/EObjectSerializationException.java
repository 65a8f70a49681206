package de.syrazo.models.common.serialization;

import javax.annotation.Nullable;

/**
 * An exception that is thrown in case an {@link EObjectSerializer} fails
 * serialize an {@link EObjectWithSerializer} into its serialized form.
 */
public abstract class EObjectSerializationException extends Exception {
	/**
	 * Java-specific meta information for serialization.
	 */
	private static final long serialVersionUID = -4069584208753481837L;

	/**
	 * The constructor is package-private, so only subclasses in this package can be created.
	 */
	EObjectSerializationException(final @Nullable String message) {
		super(message);
	}
}

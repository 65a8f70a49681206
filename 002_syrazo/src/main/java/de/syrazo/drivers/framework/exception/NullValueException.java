package de.syrazo.drivers.framework.exception;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Signals that null value has been passed to a method or constructor which expects non-null values.
 */
public final class NullValueException extends IllegalValueException {

	private final static long serialVersionUID = 5685436891746491457l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public NullValueException() {
		super("null value is not allowed");
	}

	/**
	 * Checks whether given value is null or not. When value is null this method throws an exception, otherwise the
	 * value itself is returned.
	 * 
	 * @param value Nullable value to check.
	 * @return Given value.
	 * @throws NullValueException When given value is <code>null</code>.
	 */
	@Nonnull
	public static <V> V requireNonNull(@Nullable final V value) throws NullValueException {
		// Throws this exception, rather than a NullPointerException, so callers can catch it as an
		// IllegalValueException.
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}

}

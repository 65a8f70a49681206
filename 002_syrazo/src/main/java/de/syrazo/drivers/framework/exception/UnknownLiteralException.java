package de.syrazo.drivers.framework.exception;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Signals that a text value is none of the literals of its enumeration property type.
 */
public final class UnknownLiteralException extends IllegalValueException {

	private final static long serialVersionUID = 6202839142017585313l;

	/**
	 * Private, so every instance comes from create with the same message layout.
	 */
	private UnknownLiteralException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception for a value which is none of given literals.
	 *
	 * @param value The rejected value.
	 * @param literals The literals the value had to be one of.
	 * @return New exception, ready to be thrown.
	 */
	@Nonnull
	public static UnknownLiteralException create(final String value, final List<String> literals) {
		// The literals are printed with the list's toString, for a common list giving: Unknown
		// literal 'X', allowed literals are [ON, OFF].
		return new UnknownLiteralException(String.format("Unknown literal '%s', allowed literals are %s", value, literals));
	}

}

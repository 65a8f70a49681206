package de.syrazo.drivers.framework.exception;

import javax.annotation.Nonnull;

/**
 * Signals that a text value does not match the regular expression of its property type.
 */
public final class InvalidValueException extends IllegalValueException {

	private final static long serialVersionUID = 3482217094465213315l;

	/**
	 * Private, so every instance comes from create with the same message layout.
	 */
	private InvalidValueException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception for a value which does not match given expression.
	 *
	 * @param value The rejected value.
	 * @param regularExpression The expression the value had to match.
	 * @return New exception, ready to be thrown.
	 */
	@Nonnull
	public static InvalidValueException create(final String value, final String regularExpression) {
		// For example, value 'ab1' and expression '[a-z]+' give: Value 'ab1' does not match
		// regular expression '[a-z]+'.
		return new InvalidValueException(String.format("Value '%s' does not match regular expression '%s'", value, regularExpression));
	}

}

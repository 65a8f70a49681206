package de.syrazo.drivers.framework.exception;

import javax.annotation.Nonnull;

/**
 * Signals that a number value lies outside the range of its property type.
 */
public final class ValueOutOfRangeException extends IllegalValueException {

	private final static long serialVersionUID = 1954012271190362219l;

	/**
	 * Private, so instances come only from aboveMaximum or belowMinimum.
	 */
	private ValueOutOfRangeException(final String message) {
		super(message);
	}

	/**
	 * Creates new instance of this exception for a value above the maximum of a property type.
	 *
	 * @param value The rejected value.
	 * @param maximum The maximum value allowed.
	 * @param propertyTypeIdentifier Identifier of the property type which defines the maximum.
	 * @return New exception, ready to be thrown.
	 */
	@Nonnull
	public static ValueOutOfRangeException aboveMaximum(final double value, final double maximum, final String propertyTypeIdentifier) {
		// Doubles print in Java's double form, so an integer limit of 10 shows as 10.0, as in:
		// Value 12.5 is above the maximum 10.0 of property type 'temp'.
		return new ValueOutOfRangeException(String.format("Value %s is above the maximum %s of property type '%s'", value, maximum, propertyTypeIdentifier));
	}

	/**
	 * Creates new instance of this exception for a value below the minimum of a property type.
	 *
	 * @param value The rejected value.
	 * @param minimum The minimum value allowed.
	 * @param propertyTypeIdentifier Identifier of the property type which defines the minimum.
	 * @return New exception, ready to be thrown.
	 */
	@Nonnull
	public static ValueOutOfRangeException belowMinimum(final double value, final double minimum, final String propertyTypeIdentifier) {
		// Same layout as aboveMaximum, for example: Value -1.0 is below the minimum 0.0 of
		// property type 'temp'.
		return new ValueOutOfRangeException(String.format("Value %s is below the minimum %s of property type '%s'", value, minimum, propertyTypeIdentifier));
	}

}

/*
 * Turns the one string given at construction into the value type each attribute kind needs and
 * stores it with the current system time as timestamp. Each visit method converts as needed and
 * then calls storeNewValue. Parse failures and rejections by the attribute both surface as the
 * unchecked IncompatibleValueException, so callers need to handle only one exception type. The
 * string is fixed for the visitor's lifetime, so one instance can be applied to many attributes.
 */
package de.syrazo.models.properties.util;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.AttributeVisitor;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.TextAttribute;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Sets values of property attributes to a new value encoded in a {@link String}.
 */
@SuppressWarnings("UtilityClass")
public class StringValueSettingVisitor implements AttributeVisitor {

	@Nonnull
	private final String newValue;

	/**
	 * Sets the value to set to the given {@code valueToSet}.
	 * @param valueToSet The value to set.
	 */
	@SuppressWarnings("TypeMayBeWeakened")
	public StringValueSettingVisitor(@Nonnull String valueToSet) {
		this.newValue = Objects.requireNonNull(valueToSet, "'valueToSet' must not be null");
	}

	@Override
	public final String toString() {
		return String.format("%s[newValue='%s']", getClass().getSimpleName(), newValue);
	}

	@Override
	public final void visit(@Nonnull BooleanAttribute attribute) {
		Objects.requireNonNull(attribute, "'attribute' must not be null");

		try {
			// Boolean.parseBoolean never throws: any text other than "true" in any letter case,
			// such as "yes" or "1", stores false rather than failing.
			attribute.storeNewValue(Boolean.parseBoolean(newValue), System.currentTimeMillis());
		} catch (IllegalValueException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is illegal for attribute '%s'", newValue, attribute), e);
		}
	}

	@Override
	public final void visit(@Nonnull DoubleAttribute attribute) {
		Objects.requireNonNull(attribute, "'attribute' must not be null");

		// Parsing sits in its own try block so the message tells a malformed number apart from a
		// value the attribute refuses.
		double doubleValue;
		try {
			// Accepts forms such as "1e3" (1000.0), "NaN" and "Infinity"; text like "abc" raises
			// NumberFormatException, rethrown below.
			doubleValue = Double.parseDouble(newValue);
		} catch (NumberFormatException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is not a double, cannot set value in double attribute", newValue), e);
		}

		try {
			attribute.storeNewValue(doubleValue, System.currentTimeMillis());
		} catch (IllegalValueException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is illegal for attribute '%s'", newValue, attribute), e);
		}
	}

	@Override
	public final void visit(@Nonnull IntegerAttribute attribute) {
		Objects.requireNonNull(attribute, "'attribute' must not be null");

		int intValue;
		try {
			// Decimals such as "3.0" and out-of-range text such as "2147483648" both fail here.
			intValue = Integer.parseInt(newValue);
		} catch (NumberFormatException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is not an integer, cannot set value in integer attribute", newValue), e);
		}

		try {
			attribute.storeNewValue(intValue, System.currentTimeMillis());
		} catch (IllegalValueException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is illegal for attribute '%s'", newValue, attribute), e);
		}
	}

	@Override
	public final void visit(@Nonnull TextAttribute attribute) {
		Objects.requireNonNull(attribute, "'attribute' must not be null");

		try {
			attribute.storeNewValue(newValue, System.currentTimeMillis());
		} catch (IllegalValueException e) {
			throw new IncompatibleValueException(String.format("Value '%s' is illegal for attribute '%s'", newValue, attribute), e);
		}
	}

	/**
	 * Exception that indicates that the new value could not be set.
	 */
	public static final class IncompatibleValueException extends RuntimeException {

		private static final long serialVersionUID = -7909534574741202576L;

		/**
		 * The constructor is private, so only this visitor can create the exception.
		 */
		private IncompatibleValueException(@Nullable String message, @Nullable Throwable cause) {
			super(message, cause);
		}
	}
}

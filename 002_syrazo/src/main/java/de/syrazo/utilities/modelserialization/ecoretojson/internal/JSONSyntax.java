package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * The JSON tokens and the name and value notation that the caching JSON serializers write. Values are converted by
 * the {@link DefaultConversionStrategyChain}, as {@link JSONEcoreConverter} converts them, and written in JSON
 * notation.
 */
public final class JSONSyntax {

	public static final String STRING_OBJECT_PREFIX = "{";

	public static final String STRING_OBJECT_TAIL = "}";

	public static final String STRING_ARRAY_PREFIX = "[";

	public static final String STRING_ARRAY_TAIL = "]";

	public static final String STRING_ELEMENT_SEPARATOR = ",";

	public static final String STRING_KEY_VALUE_SEPARATOR = ":";

	private JSONSyntax() {
	}

	/**
	 * Writes the given name as a quoted JSON string, without the following key-value separator.
	 */
	public static void name(@Nonnull final StringBuilder target, @Nonnull final String name) {
		// JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and control
		// characters, so a"b is written as "a\"b".
		target.append(JSONObject.quote(name));
	}

	/**
	 * Writes the name-value pair <code>"name":value</code>, without a following element separator.
	 */
	public static void property(@Nonnull final StringBuilder target, @Nonnull final String name, @Nullable final Object value) {
		name(target, name);
		// The order is fixed: quoted name, then colon, then value. For example, name id with value
		// 3 gives "id":3.
		target.append(STRING_KEY_VALUE_SEPARATOR);
		valueToString(value, target);
	}

	/**
	 * Returns the JSON notation of the given value, <code>null</code> for a null value.
	 */
	@Nonnull
	public static String valueToString(@Nullable final Object value) {
		// A null value never reaches the conversion chain. It is written as the bare JSON literal
		// null, without quotes.
		if (value == null) {
			return "null";
		}
		// The chain's result is written by JSONObject.valueToString, which quotes strings and
		// writes numbers and booleans bare.
		return JSONObject.valueToString(DefaultConversionStrategyChain.INSTANCE.toJson(value));
	}

	/**
	 * Appends the JSON notation of the given value to the target.
	 */
	public static void valueToString(@Nullable final Object value, @Nonnull final StringBuilder target) {
		// This gives the same notation as the returning overload. The whole value is built as a
		// string before it is appended.
		target.append(valueToString(value));
	}

}

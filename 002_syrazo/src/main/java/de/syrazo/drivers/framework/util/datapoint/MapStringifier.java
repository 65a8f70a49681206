package de.syrazo.drivers.framework.util.datapoint;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes a map of configuration entries into one string, a JSON object of string values, so it can
 * be kept in a single configuration entry, and decodes it again.
 */
public final class MapStringifier {

	/**
	 * Throws so the utility cannot be instantiated, even reflectively.
	 */
	private MapStringifier() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @param encodedMap a string made by {@link #toString(Map)}
	 * @return the decoded entries
	 * @throws DataPointConfigurationException if the string is no JSON object of string values
	 */
	@Nonnull
	public static Map<String, String> fromString(@Nonnull final String encodedMap) throws DataPointConfigurationException {
		Objects.requireNonNull(encodedMap, "'encodedMap' must not be null");
		// A HashMap, so the key order of the encoded text is not kept.
		final Map<String, String> map = new HashMap<>();
		try {
			// Malformed text, such as text that is not a JSON object, fails here with a
			// JSONException.
			final JSONObject object = new JSONObject(encodedMap);
			for (final String key : object.keySet()) {
				map.put(key, object.getString(key));
			}
		} catch (final JSONException e) {
			// The whole encoded input is put in the message, alongside the parser's reason.
			throw new DataPointConfigurationException(String.format("Cannot decode map from '%s': %s", encodedMap, e.getMessage()), e);
		}
		return map;
	}

	/**
	 * @param map entries to encode; null keys or values are not allowed
	 * @return the encoded entries
	 */
	@Nonnull
	public static String toString(@Nonnull final Map<String, String> map) {
		Objects.requireNonNull(map, "'map' must not be null");
		final JSONObject object = new JSONObject();
		// Null keys and values fail here with a named message, so no entry is lost silently during
		// encoding.
		map.forEach((key, value) -> object.put(Objects.requireNonNull(key, "'key' must not be null"), Objects.requireNonNull(value, "'value' must not be null")));
		// For example, a map with key a and value 1 encodes as {"a":"1"}.
		return object.toString();
	}

}

/*
 * Reads typed values from string configuration maps, falling back to a caller-given default when
 * the key is absent or maps to null.
 */
package de.syrazo.utilities.modelserialization;

import java.util.Map;
import java.util.Objects;

/**
 * Helpers for reading typed values from serialization configurations.
 * 
 */
public final class SerializationUtils {

	private SerializationUtils() {
		// static class
	}

	public static boolean getBooleanConfiguration(String key,
			Map<String, String> configurations, boolean defaultValue) {
		Objects.requireNonNull(key, "key");
		Objects.requireNonNull(configurations, "configurations");

		if (configurations.containsKey(key)) {
			String value = configurations.get(key);
			if (value != null) {
				// Boolean.valueOf ignores case and yields true only for "true", so "TRUE" gives
				// true but "yes" or "1" gives false rather than the default.
				return Boolean.valueOf(value);
			}
		}

		return defaultValue;
	}

	public static String getStringConfiguration(String key,
			Map<String, String> configurations, String defaultValue) {
		Objects.requireNonNull(key, "key");
		Objects.requireNonNull(configurations, "configurations");

		if (configurations.containsKey(key)) {
			String value = configurations.get(key);
			if (value != null) {
				return value;
			}
		}

		return defaultValue;
	}

}

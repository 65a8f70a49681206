/*
 * Static helpers that read typed values from a configuration map. They fall back to the given
 * default when the key is absent or is mapped to null.
 */
package de.syrazo.utilities.modelserialization;

import java.util.Map;

import org.apache.commons.lang3.Validate;

public final class SerializationUtils {

    /**
     * Enforce this class's static nature by deactivating its constructor
     */
    private SerializationUtils() {
    }

    public static boolean getBooleanConfiguration(final String key, final Map<String, String> configurations, final boolean defaultValue) {
        Validate.notNull(key, "key");
        Validate.notNull(configurations, "configurations");

        if (configurations.containsKey(key)) {
            String value = configurations.get(key);

            if (value != null) {
                // Boolean.valueOf is true only for "true", ignoring case. Any other non-null text,
                // such as "yes" or "1", gives false rather than the default.
                return Boolean.valueOf(value);
            }
        }

        return defaultValue;
    }

    public static String getStringConfiguration(final String key, final Map<String, String> configurations, final String defaultValue) {
        Validate.notNull(key, "key");
        Validate.notNull(configurations, "configurations");

        if (configurations.containsKey(key)) {
            String value = configurations.get(key);

            if (value != null) {
                // An empty string is returned as it is. Only a missing key or a null value leads
                // to the default.
                return value;
            }
        }

        return defaultValue;
    }
}

/*
 * Turns a data point configuration into an array of key/value string entries, one per
 * configuration key, for callers that need a flat array.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.StringEntry;

import java.util.Set;

final class DataPointConfigurationSetUtility {

	/**
	 * A zero-length array has no elements to change, so one instance is returned to every caller
	 * whose configuration has no keys.
	 */
	private static final StringEntry[] EMPTY_STRING_ENTRIES_ARRAY = new StringEntry[0];

	/**
	 * Private constructor.
	 *
	 * @throws UnsupportedOperationException
	 *             always
	 */
	private DataPointConfigurationSetUtility() {
		throw new UnsupportedOperationException();
	}

	public static StringEntry[] getConfigurationEntries(DataPointConfiguration dataPointConfiguration) {
		if (dataPointConfiguration == null) {
			throw new IllegalArgumentException("dataPointConfiguration argument must not be null");
		} else {
			Set<String> configurationKeys = dataPointConfiguration.getConfigurationKeys();
			// A null key set and an empty one both yield the shared empty array.
			if (configurationKeys == null || configurationKeys.isEmpty()) {
				return EMPTY_STRING_ENTRIES_ARRAY;
			} else {
				StringEntry[] entries = new StringEntry[configurationKeys.size()];
				int i = 0;
				// Entries follow the key set's iteration order; keys {a, b} give two entries, each
				// holding its key and the value looked up for that key.
				for (String configurationKey : configurationKeys) {
					entries[i++] = StringEntry.entry(configurationKey, dataPointConfiguration.getConfigurationValue(configurationKey));
				}
				return entries;
			}
		}
	}

}

package de.syrazo.utilities.configurationentry;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks a configuration map against the {@link ConfigurationEntry configuration entries} that a class declares.
 */
public final class ConfigurationSyntaxValidator {

	private ConfigurationSyntaxValidator() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks the passed configuration against the configuration entries declared on the passed class and its
	 * superclasses (see {@link ConfigurationEntriesUtility#getAllConfigurationEntries(Class)}).
	 * 
	 * @param configuredClass
	 *            the class whose configuration entries apply
	 * @param configuration
	 *            the configuration to check; it is not changed
	 * @return a copy of the configuration in which every absent optional entry that declares a default value holds
	 *         that default value
	 * @throws ConfigurationEntryMissingException
	 *             if a mandatory entry is absent
	 * @throws ConfigurationEntryValueException
	 *             if a value does not fit its entry
	 */
	public static Map<String, String> validateSyntax(final Class<?> configuredClass, final Map<String, String> configuration)
			throws ConfigurationEntryValueException {
		if (configuredClass == null) {
			throw new IllegalArgumentException("'configuredClass' argument must not be null");
		}
		if (configuration == null) {
			throw new IllegalArgumentException("'configuration' argument must not be null");
		}
		// Works on a copy, so the caller's map stays unchanged while defaults are added.
		final Map<String, String> configurationCopy = new HashMap<String, String>(configuration);
		// Keys that no entry declares pass through unchecked.
		for (final ConfigurationEntry entry : ConfigurationEntriesUtility.getAllConfigurationEntries(configuredClass)) {
			final String value = configurationCopy.get(entry.key());
			// A key mapped to null counts as absent.
			if (value == null) {
				if (!entry.optional()) {
					throw new ConfigurationEntryMissingException(entry.key());
				}
				// An empty default means none, so the entry stays absent.
				if (!entry.defaultValue().isEmpty()) {
					configurationCopy.put(entry.key(), entry.defaultValue());
				}
				// Defaults are not validated. A later superclass entry with the same key does
				// check them.
				continue;
			}
			try {
				ConfigurationEntriesUtility.validate(entry, value);
			} catch (final IllegalArgumentException e) {
				// Keeps the message but drops the cause.
				throw new ConfigurationEntryValueException(entry.key(), e.getMessage());
			}
		}
		return configurationCopy;
	}
}

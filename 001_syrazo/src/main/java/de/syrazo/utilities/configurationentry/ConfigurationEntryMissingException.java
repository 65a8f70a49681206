package de.syrazo.utilities.configurationentry;

/**
 * Indicates that a mandatory configuration entry is missing.
 */
public class ConfigurationEntryMissingException extends ConfigurationEntryValueException {

	private static final long serialVersionUID = -7433094760342791180L;

	/**
	 * @param entryKey
	 *            the key of the missing configuration entry
	 */
	public ConfigurationEntryMissingException(final String entryKey) {
		// The message reads "Configuration entry 'key': mandatory entry is missing"; callers may
		// catch it as a value exception.
		super(entryKey, "mandatory entry is missing");
	}
}

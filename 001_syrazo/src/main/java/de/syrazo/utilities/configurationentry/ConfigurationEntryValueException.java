package de.syrazo.utilities.configurationentry;

import java.text.MessageFormat;

/**
 * Indicates that the value of a configuration entry is not valid.
 */
public class ConfigurationEntryValueException extends ConfigurationException {

	private static final long serialVersionUID = 6045470283016316520L;

	private final String entryKey;

	/**
	 * @param entryKey
	 *            the key of the configuration entry
	 * @param message
	 *            what is wrong with the value
	 */
	public ConfigurationEntryValueException(final String entryKey, final String message) {
		// In MessageFormat, '' gives one quote: key "port" yields "Configuration entry 'port': "
		// followed by the message.
		super(MessageFormat.format("Configuration entry ''{0}'': {1}", entryKey, message));
		this.entryKey = entryKey;
	}

	/**
	 * @return the key of the configuration entry
	 */
	public final String getEntryKey() {
		return this.entryKey;
	}
}

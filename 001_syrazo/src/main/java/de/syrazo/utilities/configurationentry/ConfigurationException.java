package de.syrazo.utilities.configurationentry;

/**
 * Indicates that a configuration is invalid or cannot be applied.
 */
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 2392836519049826743L;

	/**
	 * Checked, so every caller of setConfiguration must handle or declare it.
	 */
	public ConfigurationException(final String message) {
		super(message);
	}

	public ConfigurationException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ConfigurationException(final Throwable cause) {
		super(cause);
	}
}

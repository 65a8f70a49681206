package de.syrazo.utilities.configurationentry;

/**
 * Indicates that a configuration cannot be applied in the current state of the component.
 */
public class ConfigurationNotApplicableException extends ConfigurationException {

	private static final long serialVersionUID = -4920317164436127618L;

	/**
	 * Takes only a message, with no cause.
	 */
	public ConfigurationNotApplicableException(final String message) {
		super(message);
	}
}

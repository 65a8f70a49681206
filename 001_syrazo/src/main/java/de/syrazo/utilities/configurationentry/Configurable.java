package de.syrazo.utilities.configurationentry;

import java.util.Map;

/**
 * A component that takes its configuration as a map of {@link String} keys to {@link String} values, as declared by
 * its {@link ConfigurationEntry configuration entries}.
 */
public interface Configurable {

	/**
	 * Sets the configuration of this component.
	 * 
	 * @param configuration
	 *            the configuration map
	 * @throws ConfigurationException
	 *             if the configuration is invalid or cannot be applied now
	 */
	void setConfiguration(Map<String, String> configuration) throws ConfigurationException;
}

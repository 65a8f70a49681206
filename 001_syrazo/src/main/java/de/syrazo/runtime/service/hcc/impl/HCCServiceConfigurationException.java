/*
 * Configuration error type for the HCC service; it only passes a message on to the
 * ConfigurationException it extends.
 */
package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

public class HCCServiceConfigurationException extends ConfigurationException {

	private static final long serialVersionUID = 5856052791288385334L;

	public HCCServiceConfigurationException(String message) {
		super(message);
	}

}

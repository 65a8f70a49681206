/*
 * The checked configuration error thrown by RemoteAccessService.validateConfiguration for a blank
 * URL or an unparsable period. Each constructor passes its message and/or cause straight to
 * ConfigurationException.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

public class RemoteAccessServiceConfigurationFailedException extends ConfigurationException {

	private static final long serialVersionUID = 3025014206313706774L;

	public RemoteAccessServiceConfigurationFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public RemoteAccessServiceConfigurationFailedException(Throwable cause) {
		super(cause);
	}

	public RemoteAccessServiceConfigurationFailedException(String message) {
		super(message);
	}

}

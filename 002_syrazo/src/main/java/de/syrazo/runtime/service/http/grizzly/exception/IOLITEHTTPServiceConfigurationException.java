/*
 * Configuration exception for the HTTP service; it only forwards its message, which may be null,
 * to ConfigurationException.
 */
package de.syrazo.runtime.service.http.grizzly.exception;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

public class IOLITEHTTPServiceConfigurationException extends ConfigurationException {
	private static final long serialVersionUID = 5856052791288385334L;

	public IOLITEHTTPServiceConfigurationException(@Nullable String message) {
		super(message);
	}
}

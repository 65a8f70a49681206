/*
 * Defines a configuration error for the HTTP service that carries only a message, which it passes
 * to ConfigurationException.
 */
package de.syrazo.runtime.service.http.grizzly.exception;

import de.syrazo.utilities.configurationentry.ConfigurationException;

public class IOLITEHTTPServiceConfigurationException extends ConfigurationException {

	private static final long serialVersionUID = 5856052791288385334L;

	public IOLITEHTTPServiceConfigurationException(String message) {
        super(message);
    }
}

/*
 * Configuration exception that validateConfiguration throws for a blank required value or an
 * unparsable connect period. Its constructors pass the message and cause straight to
 * ConfigurationException.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

public class RemoteAccessServiceConfigurationFailedException extends ConfigurationException {

	private static final long serialVersionUID = 3025014206313706774L;

	public RemoteAccessServiceConfigurationFailedException(@Nullable String message) {
		super(message);
	}

	public RemoteAccessServiceConfigurationFailedException(@Nullable String pMessage, @Nullable Throwable cause) {
		super(pMessage, cause);
	}

	public RemoteAccessServiceConfigurationFailedException(Throwable cause) {
		super(cause);
	}

}

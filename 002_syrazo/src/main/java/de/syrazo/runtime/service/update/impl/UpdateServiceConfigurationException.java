package de.syrazo.runtime.service.update.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * This is raised by UpdateService.validateConfiguration when an interval is negative or not a
 * number, or when the method is not docker.
 */
class UpdateServiceConfigurationException extends ConfigurationException {

    /** Serial version UID */
    private static final long serialVersionUID = 2573887220239396440L;

    /**
     * @param message Message
     * @param cause Cause for this exception.
     */
    public UpdateServiceConfigurationException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }

    /**
     * @param message Message
     */
    public UpdateServiceConfigurationException(@Nullable final String message) {
        super(message);
    }
    
}

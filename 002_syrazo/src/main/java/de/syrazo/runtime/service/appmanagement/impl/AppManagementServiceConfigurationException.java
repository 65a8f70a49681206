package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * Thrown in case of configuration errors for {@link AppManagementService}.
 */
class AppManagementServiceConfigurationException extends ConfigurationException {

    /**
     * Keeps the serialized form stable across changes to this class.
     */
    private static final long serialVersionUID = 2573887220239396440L;

    /**
     * See {@link ConfigurationException#ConfigurationException(String)}
     * @param message
     *            The exception message.
     */
    AppManagementServiceConfigurationException(@Nullable String message) {
        super(message);
    }

    /**
     * See {@link ConfigurationException#ConfigurationException(String, Throwable)}
     * @param message
     *            The exception message.
     * @param cause
     *            The exception cause.
     */
    AppManagementServiceConfigurationException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

}

/*
 * Exception for configuration errors in the user management service; it carries only a message and
 * takes all its behaviour from ConfigurationException.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * Configuration exception specific to the User Management Service
 *
 */
public class SYRAZOUserManagementServiceConfigurationException
        extends ConfigurationException {

    private static final long serialVersionUID = 5856052791288385334L;

    /**
     * The message may be null and is passed unchanged to the superclass constructor.
     */
    public SYRAZOUserManagementServiceConfigurationException(
            @Nullable final String message) {
        super(message);
    }

}

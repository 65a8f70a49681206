package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

/**
 * Exceptions of this type are thrown, if an error in the user management configuration is encountered.
 */
public class SYRAZOUserManagementServiceConfigurationException extends ConfigurationException {

    /**
     * Fixed serial version, so serialized instances stay compatible while it stays unchanged.
     */
    private static final long serialVersionUID = 5856052791288385334L;

    public SYRAZOUserManagementServiceConfigurationException(String message) {
        super(message);
    }

}

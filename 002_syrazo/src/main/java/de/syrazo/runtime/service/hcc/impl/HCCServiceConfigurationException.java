package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * thrown when Configuration of HCCService is missing.
 *
 */
public class HCCServiceConfigurationException extends ConfigurationException {

    /**
     * Generated Serial Version id.
     */
    private static final long serialVersionUID = 5856052791288385334L;

    /**
     * Constructor.
     * 
     * @param reason Reason for the exception
     */
    public HCCServiceConfigurationException(@Nullable final String reason) {
        // The reason may be null, and it is passed on unchanged as the exception message.
        super(reason);
    }
}

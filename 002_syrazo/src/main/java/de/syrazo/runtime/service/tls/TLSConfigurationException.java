package de.syrazo.runtime.service.tls;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * Signalizes invalid configuration data.
 */
public class TLSConfigurationException extends ConfigurationException {

    /**
     * See {@link java.io.Serializable}.
     */
    private static final long serialVersionUID = 8444627336917568196L;

    /**
     * {@link TLSConfigurationException} constructor.
     * 
     * @param message
     *            See {@link Exception}.
     */
    public TLSConfigurationException(@Nullable final String message) {
        // The message may be null, as allowed by Exception.
        super(message);
    }

}

package de.syrazo.runtime.service.storagepreparation.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * Indicates that an invalid resource name is specified in {@link GlobalStoragePreparationService}.
 */
public class InvalidResourceNameException extends ConfigurationException {

    /**
     * See {@link java.io.Serializable}.
     */
    private static final long serialVersionUID = -7969819079371196002L;

    /**
     * @param message
     *            See {@link Exception}.
     */
    public InvalidResourceNameException(@Nullable final String message) {
        // The message may be null, as allowed by Exception.
        super(message);
    }
}

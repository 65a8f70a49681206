package de.syrazo.runtime.service.storagepreparation.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

import javax.annotation.Nullable;

/**
 * Indicates that an invalid resource path is specified in {@link GlobalStoragePreparationService}: the path cannot be
 * parsed or names no existing resource.
 */
public class InvalidPathException extends ConfigurationException {

    /**
     * See {@link java.io.Serializable}.
     */
    private static final long serialVersionUID = 4410921386870425193L;

    /**
     * @param message
     *            See {@link Exception}.
     */
    public InvalidPathException(@Nullable final String message) {
        // Message-only form; getCause returns null.
        super(message);
    }

    /**
     * @param message
     *            See {@link Exception}.
     * @param cause
     *            See {@link Exception}.
     */
    public InvalidPathException(@Nullable final String message, @Nullable final Throwable cause) {
        // Keeps the exception that made the path invalid, e.g. from parsing it, as cause so it
        // shows in the stack trace.
        super(message, cause);
    }
}

package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that the name of a configuration entry type is missing.
 *
 */
public final class ConfigurationEntryTypeNameMissingException
        extends
            MalformedConfigurationEntryTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -1960976955722004975L;

    /**
     * Create a new configuration entry type name missing exception with
     * {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public ConfigurationEntryTypeNameMissingException(@Nullable final String message) {
        // The message may be null and is passed through unchanged.
        super(message);
    }

}

package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that a configuration entry type in the &lt;mandatory-configuration/&gt; could not be found.
 *
 */
public final class UnknownMandatoryConfigurationEntryTypeException
        extends
            MalformedDataPointTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -7916907449510988147L;

    /**
     * Create a new unknown mandatory configuration entry type exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public UnknownMandatoryConfigurationEntryTypeException(@Nullable final String message) {
        // Thrown when a mandatory name does not match any declared configuration entry type.
        super(message);
    }

}

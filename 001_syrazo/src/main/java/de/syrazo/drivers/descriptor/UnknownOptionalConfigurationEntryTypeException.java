package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Indicates that a configuration entry type in the &lt;optional-configuration/&gt; could not be found.
 *
 */
public final class UnknownOptionalConfigurationEntryTypeException
        extends
            MalformedDataPointTypeException {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 700335217260036680L;

    /**
     * Create a new unknown optional configuration entry type exception {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    public UnknownOptionalConfigurationEntryTypeException(@Nullable final String message) {
        // Thrown when an optional name does not match any declared configuration entry type.
        super(message);
    }

}

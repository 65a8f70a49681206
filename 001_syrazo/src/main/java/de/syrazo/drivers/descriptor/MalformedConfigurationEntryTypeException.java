package de.syrazo.drivers.descriptor;

import javax.annotation.Nullable;

/**
 * Root class for exclusively ConfigurationEntryType related malformed descriptor exceptions.
 *
 */
public abstract class MalformedConfigurationEntryTypeException
        extends
            MalformedDriverDescriptorException {

    /**
     * Fixed serial version so serialized subclasses stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 1724674768249194869L;

    /**
     * Create a new malformed configuration entry type exception with {@code message} as the exception message
     *
     * @param message
     *            Exception message
     */
    protected MalformedConfigurationEntryTypeException(@Nullable final String message) {
        // The constructor is protected, so only concrete subclasses are thrown and each names a
        // specific entry-type defect.
        super(message);
    }

}

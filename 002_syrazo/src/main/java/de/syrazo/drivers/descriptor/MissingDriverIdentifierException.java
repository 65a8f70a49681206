package de.syrazo.drivers.descriptor;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/*
 * if the driver identifier is missing in a driver descriptor
 */
public final class MissingDriverIdentifierException extends MalformedDriverDescriptorException {

    /**
     * Fixed serial version for the serialized form of this exception.
     */
    private static final long serialVersionUID = 3129936957284301100L;

    /**
     * Instantiates a missing driver identifier exception.
     * 
     * @param message
     *            the message of the exception describing the reasons for why it
     *            was thrown
     */
    private MissingDriverIdentifierException(@Nullable String message) {
        // The constructor is private, so getIdentifier() below is the only way to create this
        // exception.
        super(message);
    }

    /**
     * Get the driver identifier of the driver descriptor.
     * 
     * @param descriptor
     *            the driver descriptor
     * 
     * @return the identifier of the driver descriptor
     * 
     * @throws MissingDriverIdentifierException
     *             iff the identifier of the driver descriptor is missing
     */
    @Nonnull
    public static String getIdentifier(@Nonnull SYRAZODriverDescriptor descriptor)
            throws MissingDriverIdentifierException {
        // A null descriptor is a caller error and gives a NullPointerException, not this checked
        // exception.
        Objects.requireNonNull(descriptor, "'descriptor' must not be null");
        final String identifier = descriptor.getIdentifier();
        // Only null counts as missing; an empty identifier string is returned as it is.
        if (identifier == null) {
            // The message embeds the descriptor's toString(), which must not itself depend on the
            // identifier being set.
            throw new MissingDriverIdentifierException(
                    String.format("Identifier not set in driver descriptor '%s'", descriptor));
        }
        // Non-null from here on, which matches the @Nonnull contract of this helper.
        return identifier;
    }
}

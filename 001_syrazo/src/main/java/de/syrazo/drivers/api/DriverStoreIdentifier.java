package de.syrazo.drivers.api;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;

/**
 * Wraps a string identifying a driver store; behaviour comes from EntityIdentifier.
 */
public final class DriverStoreIdentifier extends EntityIdentifier {

    /**
     * Contains the serialVersionUID.
     */
    private static final long serialVersionUID = -9141362164101596370L;

    /**
     * Creates a DriverStoreIdentifier from the given identifier.
     * 
     * @param storeIdentifier the identifier
     */
    public DriverStoreIdentifier(@Nonnull final String storeIdentifier) {
        // The string is passed unchanged to EntityIdentifier.
        super(storeIdentifier);
    }

}

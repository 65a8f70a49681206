package de.syrazo.drivers.api;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;

/**
 * Identifies a driver in the driver store.
 */
public final class DriverIdentifier extends EntityIdentifier {
    /**
     * Fixed so serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = -2955950639735162285L;

    /**
     * Private so instances are created only through create.
     */
    private DriverIdentifier(@Nonnull final String driverIdentifier) {
        super(driverIdentifier);
    }

    /**
     * Creates a driver identifier from the given String.
     * 
     * @param driverIdentifier identifies a driver
     * 
     * @return the driver identifier
     */
    @Nonnull
    public static DriverIdentifier create(@Nonnull final String driverIdentifier) {
        // Always builds a new instance; no caching or interning.
        return new DriverIdentifier(driverIdentifier);
    }
}

package de.syrazo.drivers.api;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Wraps a string identifying a driver category; equality and formatting come from
 * EntityIdentifier.
 */
public final class DriverCategoryIdentifier extends EntityIdentifier {

    /**
     * Contains the serialVersionUID.
     */
    private static final long serialVersionUID = 3738568880164351653L;
    
    
    /**
     * Creates a DriverCategoryIdentifier from a string.
     * 
     * @param driverCategoryIdentifier identifies the driver category
     */
    public DriverCategoryIdentifier(
            final String driverCategoryIdentifier) {
        // The string is passed unchanged to EntityIdentifier.
        super(driverCategoryIdentifier);
    }
}

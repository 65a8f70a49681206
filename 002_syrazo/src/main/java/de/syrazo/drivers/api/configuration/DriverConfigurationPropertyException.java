/*
 * Abstract checked base for the configuration property exceptions; its constructors are
 * package-private, so only classes in this package can subclass it.
 */
package de.syrazo.drivers.api.configuration;

import javax.annotation.Nullable;

/**
 * The base class exceptions concerning configuration properties.
 */
public abstract class DriverConfigurationPropertyException extends Exception {

    private static final long serialVersionUID = 7661610412422184491L;

    DriverConfigurationPropertyException(@Nullable final String message) {
        super(message);
    }

    DriverConfigurationPropertyException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }
}

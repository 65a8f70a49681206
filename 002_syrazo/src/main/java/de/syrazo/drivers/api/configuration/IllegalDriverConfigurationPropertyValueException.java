package de.syrazo.drivers.api.configuration;

import javax.annotation.Nullable;

/**
 * Exception class which signals an illegal value for a particular configuration property.
 */
public final class IllegalDriverConfigurationPropertyValueException extends DriverConfigurationPropertyException {

    private static final long serialVersionUID = 5675300372728775785L;

    /**
     * Message and cause may be null; they go unchanged to Exception.
     */
    public IllegalDriverConfigurationPropertyValueException(@Nullable final String message) {
        super(message);
    }

    public IllegalDriverConfigurationPropertyValueException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception for adding a driver configuration property that already exists; a static
 * helper builds the message naming the property before the base constructor runs.
 */
package de.syrazo.drivers.api.configuration;

import javax.annotation.Nullable;

/**
 * Exception class which signals that the requested configuration property already exists on the configuration
 * instance.
 */
public final class DriverConfigurationPropertyAlreadyExistsException extends DriverConfigurationPropertyException {

    private static final long serialVersionUID = 2185628854967464432L;

    public DriverConfigurationPropertyAlreadyExistsException(@Nullable final String propertyIdentifier) {
        super(constructMessage(propertyIdentifier));
    }

    /**
     * A null identifier throws IllegalArgumentException here, so no exception object is created;
     * for identifier x the message reads: Driver configuration property 'x' already exists.
     */
    private static String constructMessage(final String propertyIdentifier) {
        if (propertyIdentifier == null) {
            throw new IllegalArgumentException("'propertyIdentifier' argument must not be null");
        }

        return String.format("Driver configuration property '%s' already exists", propertyIdentifier);
    }

}

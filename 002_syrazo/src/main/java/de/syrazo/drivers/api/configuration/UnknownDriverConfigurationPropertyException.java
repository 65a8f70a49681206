/*
 * Checked exception for a request that names a configuration property that does not exist; it
 * forwards the optional message and cause to the package-private base constructors.
 */
package de.syrazo.drivers.api.configuration;

import javax.annotation.Nullable;

/**
 * Exception class which signals a request for a non-existing configuration property.
 */
public final class UnknownDriverConfigurationPropertyException extends DriverConfigurationPropertyException {

    private static final long serialVersionUID = -5765145378688590245L;

    public UnknownDriverConfigurationPropertyException(@Nullable final String message) {
        super(message);
    }

    public UnknownDriverConfigurationPropertyException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }
}

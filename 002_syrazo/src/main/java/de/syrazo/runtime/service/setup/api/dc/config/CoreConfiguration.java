package de.syrazo.runtime.service.setup.api.dc.config;

import java.util.Optional;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Implementations differ in where the port and password take effect: a plain in-memory holder, or
 * one that runs a script and updates only on success.
 */
public interface CoreConfiguration {

    /**
     * @return Optional admin password
     */
    @Nonnull
    Optional<String> getAdminPassword();

    /**
     * @return JSON port
     */
    @Nonnegative
    int getJsonPort();

    /**
     * Sets the admin password for the core configuration.
     * @param jsonPort the new json port
     * @param adminPassword the admin password
     */
    void setAdminPassword(
            @Nonnegative final int jsonPort,
            @Nonnull final String adminPassword);

    /**
     * Sets no admin password for the core configuration.
     * @param jsonPort the new json port
     */
    void setNoAdminPassword(@Nonnegative final int jsonPort);
}

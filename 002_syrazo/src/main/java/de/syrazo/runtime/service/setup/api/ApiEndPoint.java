package de.syrazo.runtime.service.setup.api;

import javax.annotation.Nonnull;

public interface ApiEndPoint extends ApiEndPointSubject {

    /**
     * Closes the API endpoint, returned boolean represents the success of operation.
     */
    boolean close();

    /**
     * @return Returns the current API configuration of the end point.
     */
    @Nonnull
    ApiEndPointConfiguration getConfiguration();

    /**
     * Identifies the end point; the factory uses "external-admin" and "localhost-admin" for its
     * two end points.
     */
    @Nonnull
    String getIdentifier();

    /**
     * Queries whether the API end point is currently opened or closed.
     *
     * @return Returns {@code true}, if the API end point is opened for clients, otherwise {@code false}.
     */
    boolean isOpen();

    /**
     * Opens the API end point with the currently set configuration.
     *
     * @return Returns the indicator whether the attempt of the call to this interface was successful or not.
     */
    boolean open();

    /**
     * The new configuration is used by the next call to open; a caller reconfiguring an open end
     * point closes it first.
     */
    void setConfiguration(@Nonnull ApiEndPointConfiguration configuration);
}

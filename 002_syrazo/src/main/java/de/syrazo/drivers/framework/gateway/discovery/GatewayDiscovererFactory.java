package de.syrazo.drivers.framework.gateway.discovery;

import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.gateway.Gateway;

import javax.annotation.Nonnull;

/**
 * Provides methods to create a {@link GatewayDiscoverer} instance for the provided driver API as
 * {@link GatewayDiscoverer} maybe need to interact with the driver API.
 *
 * @param <G> Type of gateway the discoverer can handle
 */
@FunctionalInterface
public interface GatewayDiscovererFactory<G extends Gateway> {
    /**
     * Create a new {@link GatewayDiscoverer} instance for the provided driver API.
     *
     * @param driverApi Is used by the discoverer
     *
     * @return A new discoverer instance. Must not be null.
     */
    @Nonnull
    GatewayDiscoverer<G> create(@Nonnull DriverAPI driverApi);
}

package de.syrazo.common.discovery;

import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;

import javax.annotation.Nonnull;

/**
 * This interface defines the contract to a registry for discoverers.
 * <p>
 * Implementations of this interface guarantee, that a single discoverer
 * instance per type of discoverer is shared among any classes using this registry.
 * This registry holds a reference to the registered discoverers as long as this
 * object is alive.
 * If this registry is disposed, all referenced discoverers are disposed as well.
 */
public interface DiscovererRegistry {
    /**
     * Gets an instance of a {@link DNSServiceDiscoverer}.
     *
     * @return registered {@link DNSServiceDiscoverer} instance
     */
    @Nonnull
    DNSServiceDiscoverer getDNSServiceDiscoverer();

    /**
     * Gets an instance of a {@link UPnPControlPoint}.
     *
     * @return registered {@link UPnPControlPoint} instance
     */
    @Nonnull
    UPnPControlPoint getUPnPDiscoverer();
}

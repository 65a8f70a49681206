package de.syrazo.drivers.framework.gateway.discovery;

import de.syrazo.drivers.framework.gateway.Gateway;

import javax.annotation.Nonnull;

/**
 * Provides events which can be used by the {@link GatewayDiscoverer} to notify observer of its
 * state. Observers usually are interested in discovered or gone gateways.
 *
 * @param <G> Type of gateway this discovery observer can handle.
 */
public interface GatewayDiscoveryObserver<G extends Gateway> {
    /**
     * The discoverer has been closed and will not detect new gateways anymore.
     * It could be called as often as the discoverer was closed.
     *
     * @param discoverer Discoverer which finally has been closed. Must not be null.
     */
    default void onClosed(@Nonnull GatewayDiscoverer<G> discoverer) {}

    /**
     * A new gateway of the desired type has been discovered.
     * It could be a gateway that was discovered before but just has been regained.
     * It is even possible that a discoverer sends the same discovered gateway twice!
     *
     * @param gateway is the discovered gateway. It must not be null.
     */
    void onDiscovered(@Nonnull G gateway);

    /**
     * A gateway has become unavailable.
     * It is possible that a discoverer sends the same gone gateway twice!
     *
     * @param gatewayIdentifier is the identifier of the gone gateway. It must not be null.
     */
    void onGone(@Nonnull String gatewayIdentifier);
}

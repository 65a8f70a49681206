package de.syrazo.drivers.framework.gateway.discovery;

import de.syrazo.drivers.framework.gateway.Gateway;

import javax.annotation.Nonnull;

/**
 * Provides methods to discover new gateways of a given communication interface continuously.
 * The discoverer is also closable and should be closed if it is not used anymore.
 *
 * @param <G> Type of gateways which can be handled
 */
public interface GatewayDiscoverer<G extends Gateway> extends AutoCloseable {
    /**
     * Attach a new discovery observer to this discoverer.
     *
     * @param observer Observer to attach. Must not be null.
     *
     * @return TRUE if observer was not attached yet and was added; FALSE otherwise.
     */
    boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer);

    /**
     * Detach an existing or new but not existing discovery observer from this discoverer.
     *
     * @param observer Observer to be detached. Must not be null.
     *
     * @return TRUE if an observer was detached; FALSE otherwise.
     */
    boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer);
}

/*
 * Functional contract that returns the gateway driver for a given gateway identifier.
 */
package de.syrazo.drivers.framework.gateway;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface GatewayDriverFactory<G extends Gateway> {
    @Nonnull
    GatewayDriver<G> get(@Nonnull String gatewayIdentifier);
}

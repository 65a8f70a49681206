/*
 * Caches gateway drivers by identifier and creates each one through the delegate only on its first
 * request, so later lookups return the same instance. get is synchronized because the backing map
 * is a plain HashMap.
 */
package de.syrazo.drivers.framework.gateway;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class GatewayDriverFlyweightFactory<G extends Gateway> implements GatewayDriverFactory<G> {
    private final @Nonnull Map<String, GatewayDriver<G>> drivers = new HashMap<>();
    private final @Nonnull GatewayDriverFactory<G> delegate;

    GatewayDriverFlyweightFactory(@Nonnull GatewayDriverFactory<G> factoryDelegate) {
        delegate = Validate.notNull(factoryDelegate, "'factoryDelegate' must not be null");
    }

    @Override
    @Nonnull
    public synchronized GatewayDriver<G> get(@Nonnull String gatewayIdentifier) {
        Validate.notNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");

        // If the delegate returns null, computeIfAbsent stores nothing and returns null.
        return drivers.computeIfAbsent(gatewayIdentifier, delegate::get);
    }
}

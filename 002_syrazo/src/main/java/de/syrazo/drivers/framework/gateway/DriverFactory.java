package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.Driver;

import javax.annotation.Nonnull;

/**
 * Creates a driver for a given {@link Gateway}. An implementation of this interface will be called to create a driver
 * for newly discovered gateways.
 * 
 * @param <G> Type of gateway this driver factory supports.
 */
@FunctionalInterface
public interface DriverFactory<G extends Gateway> {
	
	/**
	 * Creates new driver for given {@link Gateway}.
	 * 
	 * @param gateway Gateway to create a driver for.
	 * @return New driver for given {@link Gateway}.
	 */
	@Nonnull
	Driver create(@Nonnull final G gateway);

}

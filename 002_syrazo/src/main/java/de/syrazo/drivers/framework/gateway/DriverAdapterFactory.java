/*
 * Builds a fresh DriverAdapter for each requested gateway identifier, giving it the shared
 * DriverAPI wrapped in a decorator constructed with that identifier. Adapters are not cached, so
 * two calls with the same identifier yield two independent adapters, each with its own state and
 * its own decorator around the same shared API and driver factory.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.DriverAPI;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DriverAdapterFactory<G extends Gateway> implements GatewayDriverFactory<G> {
	
	@Nonnull
	private final static Logger LOGGER = LoggerFactory.getLogger(DriverAdapterFactory.class);
	
	@Nonnull
	private final DriverFactory<G> driverFactory;
	
	@Nonnull
	private final DriverAPI api;
	
	DriverAdapterFactory(@Nonnull final DriverFactory<G> factory, @Nonnull final DriverAPI driverAPI) {
		this.driverFactory = factory;
		this.api = driverAPI;
	}

	@Override
	@Nonnull
	public GatewayDriver<G> get(@Nonnull final String gatewayIdentifier) {
		Validate.notNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");
		
		final DriverAPI gatewayIdentifierAddingDriverAPI = new GatewayIdentifierAddingDriverAPIDecorator(this.api, gatewayIdentifier);
		final DriverAdapter<G> driverAdapter = new DriverAdapter<>(gatewayIdentifierAddingDriverAPI, this.driverFactory);
		DriverAdapterFactory.LOGGER.debug("Created new driver adapter for gateway '{}'", gatewayIdentifier);
		return driverAdapter;
	}

}

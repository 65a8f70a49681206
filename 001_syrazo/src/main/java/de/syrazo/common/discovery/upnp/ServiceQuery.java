/*
 * Fluent query over a device's services. Each filter returns a ServiceQuery for chaining.
 */
package de.syrazo.common.discovery.upnp;

import java.util.Set;

import javax.annotation.Nonnull;

public interface ServiceQuery {

	public @Nonnull ServiceQuery withNamespace(@Nonnull String namespace);
	public @Nonnull ServiceQuery withVersion(int version);
	
	public @Nonnull ServiceQuery ofEmbeddedDevices();
	public @Nonnull ServiceQuery onThisDevice();
	
	/**
	 * Ends the chain with exactly one match or throws, while byType returns a set.
	 */
	public @Nonnull Service byIdentifier(@Nonnull String identifier) throws NoSuchServiceException;
	public @Nonnull Set<Service> byType(@Nonnull String type);
	
}

package de.syrazo.runtime.service.network;

import javax.annotation.Nonnull;

/**
 * A wired network interface associates one {@link WiredNetwork}, allows to query
 * it, into which it may be plugged in and out. 
 */
public interface WiredNetworkInterface extends NetworkInterface {
	
	/**
	 * Get the {@link WiredNetwork} associated with this {@link WiredNetworkInterface}.
	 * @return The {@link WiredNetwork} associated with this {@link WiredNetworkInterface}.
	 */
	@Nonnull
	WiredNetwork getNetwork();
	
}

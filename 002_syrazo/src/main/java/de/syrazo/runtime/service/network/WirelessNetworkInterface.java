package de.syrazo.runtime.service.network;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A wireless network interface associates a {@link Set} of {@link WirelessNetwork}s,
 * allows to scan for new ones, to search for specific SSIDs, and to query network status,
 * and can be turned on and off.
 */
public interface WirelessNetworkInterface extends NetworkInterface {
	
	/**
	 * Performs an active scan to identify currently available {@link WirelessNetwork}s.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays activated and will eventually fire a callback.
	 */
	@Nonnull
	Set<WirelessNetwork> scan();

	/**
	 * Searches for and returns a specific {@link WirelessNetwork}.
	 * If {@link Network} connection information are provided, the method may also attempt to connect to the given {@link Network}.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays activated and will eventually fire a callback.
	 *
	 * @param ssid The SSID of the {@link WirelessNetwork} to search for.
	 */
	@Nonnull
	Optional<WirelessNetwork> search(@Nonnull String ssid);
	
	/**
	 * Returns the {@link Network} that this {@link WirelessNetworkInterface} is currently connected to, or an empty {@link Optional} if not connected to any {@link Network}.
	 * @return An empty {@link Optional} if not connected to a {@link Network}, the connected {@link Network} otherwise.
	 */
	@Nonnull
	Optional<WirelessNetwork> getConnectedNetwork();

}

/*
 * Adapts a network command executor to the wireless interface contract under one fixed interface
 * name. Activation calls pass straight through to the executor. scan keeps a cache of network
 * objects keyed by service set identifier: known networks are reused and get their signal strength
 * updated, so observers attached to them keep receiving changes across scans. getConnectedNetwork
 * runs a full scan and picks a connected entry from the result.
 */
package de.syrazo.runtime.service.network.wireless.ethernet;

import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;
import de.syrazo.runtime.service.network.wireless.ethernet.exec.NetworkCommandExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents the default WLAN interface.
 * This implementation wraps the {@link NetworkCommandExecutor} and forms the adapter pattern as defined by Gang of four.
 */
public class CommandExecutorWirelessNetworkInterface implements WirelessNetworkInterface {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(CommandExecutorWirelessNetworkInterface.class);

	@Nonnull
	private static final String DEFAULT_WLAN_INTERFACE_NAME = "wlan0";
	@Nonnull
	private final NetworkCommandExecutor networkCommandExecutor;
	/**
	 * Networks from the latest scan, keyed by service set identifier; scan guards it with the
	 * map's own monitor.
	 */
	@Nonnull
	private final Map<String, UpdateableWirelessNetwork> availableNetworks = new HashMap<>();

	/**
	 * Creates a new wireless network interface for the given network command executor.
	 *
	 * @param networkCommandExecutor the underlying network command executor to call when invoking methods of this class
	 * @throws NullPointerException if one input is null
	 */
	public CommandExecutorWirelessNetworkInterface(@Nonnull final NetworkCommandExecutor networkCommandExecutor) {
		this.networkCommandExecutor = Objects.requireNonNull(networkCommandExecutor, "'executor' must not be null");
	}

	@Nonnull
	@Override
	public final String getName() {
		return DEFAULT_WLAN_INTERFACE_NAME;
	}

	@Override
	public final boolean isActive() {
		return networkCommandExecutor.isEnabled();
	}

	@Override
	public final void activate() {
		networkCommandExecutor.enable();
	}

	@Override
	public final void deactivate() {
		networkCommandExecutor.disable();
	}

	@Nonnull
	@Override
	public final Set<WirelessNetwork> scan() {
		// Locking the map makes concurrent scans run one at a time, so the update, insert and
		// prune steps act as a single unit on the cache.
		synchronized (availableNetworks) {
			var currentScan = networkCommandExecutor.scan();

			Collection<String> scannedNetworks = new HashSet<>();

			for (var scanResult : currentScan) {
				var serviceSetIdentifier = scanResult.getServiceSetIdentifier();

				// If one scan reports the same identifier twice, the first result creates the
				// entry and the second only updates its signal strength.
				scannedNetworks.add(serviceSetIdentifier);
				// A known network is updated in place, not replaced; for example, a network first
				// seen at 40 and now at 55 keeps its object, and its observers receive 55.
				var associatedNetwork = availableNetworks.get(serviceSetIdentifier);
				if (associatedNetwork != null) {
					associatedNetwork.updateSignalStrength(scanResult.getSignalStrength());
					continue;
				}

				UpdateableWirelessNetwork newNetwork;
				// The password flag is read only when an identifier is first seen; a later result
				// with a different flag for the same identifier reuses the earlier object.
				if (scanResult.isPasswordRequired()) {
					newNetwork = new SecuredCommandExecutorWirelessNetwork(networkCommandExecutor, scanResult);
				} else {
					newNetwork = new UnsecuredCommandExecutorWirelessNetwork(networkCommandExecutor, scanResult);
				}
				availableNetworks.put(serviceSetIdentifier, newNetwork);
			}

			// forget networks that were not found by this scan
			availableNetworks.keySet().retainAll(scannedNetworks);

			// Returns a new set, so callers cannot change the cache, although it holds the same
			// network objects the cache keeps.
			return new HashSet<>(availableNetworks.values());
		}
	}

	@SuppressWarnings("SpellCheckingInspection")
	@Nonnull
	@Override
	public final Optional<WirelessNetwork> search(@Nonnull final String serviceSetIdentifier) {
		LOGGER.warn("Searching for wireless networks is currently unsupported.");
		return Optional.empty();
	}

	@Nonnull
	@Override
	public final Optional<WirelessNetwork> getConnectedNetwork() {
		// Each call performs a full scan, which refreshes signal strengths and drops networks that
		// were not seen. If several networks report connected, set iteration order decides which
		// one is returned.
		return scan().stream().filter(Network::isConnected).findFirst();
	}

	@Override
	public final String toString() {
		return String.format("%s{networkCommandExecutor=%s, availableNetworks=%s}",
				getClass().getSimpleName(),
				networkCommandExecutor,
				availableNetworks
		);
	}
}

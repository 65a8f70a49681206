/*
 * Presents the mobile modem as a wireless network interface with a fixed name, whose active state,
 * activation and deactivation go straight to the command executor. Scanning asks the executor for
 * results and keeps a map from network name to network object. An object seen in an earlier scan
 * is reused and given the new signal strength, so observers attached to it stay attached and get
 * notified. Names missing from the latest scan are dropped. Finding the connected network runs a
 * full scan first.
 */
package de.syrazo.runtime.service.network.wireless.mobile;

import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;
import de.syrazo.runtime.service.network.wireless.mobile.exec.MobileNetworkCommandExecutor;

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

public class SubscriberIdentifierModuleCellNetworkInterface implements WirelessNetworkInterface {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory
      .getLogger(SubscriberIdentifierModuleCellNetworkInterface.class);

  /**
   * Returned by getName whatever hardware the executor controls.
   */
  @Nonnull
  private static final String DEFAULT_INTERFACE_NAME = "lte0";

  /**
   * Keyed by network name and guarded by locking on this map in scan; the map itself is never
   * handed out.
   */
  @Nonnull
  private final Map<String, SubscriberIdentifierModuleCellNetwork> availableNetworks = new HashMap<>();

  @Nonnull
  private final MobileNetworkCommandExecutor networkCommandExecutor;

  /**
   * Constructor.
   *
   * @param executor launches network programs.
   */
  public SubscriberIdentifierModuleCellNetworkInterface(@Nonnull final MobileNetworkCommandExecutor executor) {
    networkCommandExecutor = Objects.requireNonNull(executor, "'executor' must not be null");
  }

  //
  // NetworkInterface implementation.
  //

  @Nonnull
  @Override
  public final String getName() {
    return DEFAULT_INTERFACE_NAME;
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

  //
  // WirelessNetworkInterface implementation.
  //

  @Nonnull
  @Override
  public final Set<WirelessNetwork> scan() {
    // The lock keeps concurrent scans from interleaving lookups, inserts and removals on the map.
    synchronized (availableNetworks) {
      // The executor is called while the lock is held, so a slow scan blocks other scans.
      final Set<MobileNetworkCommandExecutor.NetworkScanResult> scannedNetworks = networkCommandExecutor.scan();
      final Collection<String> networkNames = new HashSet<>();
      for (final MobileNetworkCommandExecutor.NetworkScanResult result : scannedNetworks) {
        final String networkName = result.getNetworkName();
        // Every scanned name is recorded so the cleanup below keeps exactly the names seen this
        // time.
        networkNames.add(networkName);

        final SubscriberIdentifierModuleCellNetwork associatedNetwork = availableNetworks.get(networkName);
        // Example: an earlier scan found A and C and this one finds A and B, so A is updated, B is
        // created and C is removed, and the result is {A, B}.
        if (associatedNetwork != null) {
          associatedNetwork.updateSignalStrength(result.getSignalStrength());
        } else {
          // New networks get the same executor this interface uses.
          availableNetworks.put(networkName, new SubscriberIdentifierModuleCellNetwork(networkCommandExecutor, result));
        }
      }
      // drop networks that were not found by this scan
      availableNetworks.keySet().retainAll(networkNames);

      // A copy is returned so later scans do not change the caller's set.
      return new HashSet<>(availableNetworks.values());
    }
  }

  @Nonnull
  @Override
  public final Optional<WirelessNetwork> search(@Nonnull final String name) {
    // Logs at warn level on every call and returns empty for any name.
    LOGGER.warn("Searching for mobile networks is currently unsupported.");
    return Optional.empty();
  }

  @Nonnull
  @Override
  public final Optional<WirelessNetwork> getConnectedNetwork() {
    // Each call runs a full scan. If more than one network reports connected, which one comes
    // first depends on HashSet iteration order.
    return scan().stream()
            .filter(Network::isConnected)
            .findFirst();
  }

  @Override
  public final String toString() {
    // Only the number of known networks is printed, not the networks themselves.
    return String.format("%s{availableNetworks=%s, networkCommandExecutor=%s}", this.getClass().getSimpleName(),
        availableNetworks.size(), networkCommandExecutor);
  }
}

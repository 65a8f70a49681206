/*
 * Wraps another executor and passes every call through unchanged, except that scan keeps only
 * results whose name is in a set fixed at construction.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

public class NetworkFilteringCommandExecutor implements MobileNetworkCommandExecutor {

  @Nonnull
  private final MobileNetworkCommandExecutor delegate;

  @Nonnull
  private final Set<String> whitelist;

  /**
   * Constructor.
   *
   * @param delegateExecutor the delegate command-line executor.
   * @param networkWhitelist of whitelisted networks.
   */
  public NetworkFilteringCommandExecutor(@Nonnull final MobileNetworkCommandExecutor delegateExecutor,
          @Nonnull final Set<String> networkWhitelist) {
    delegate = Objects.requireNonNull(delegateExecutor, "'delegateExecutor' must not be null");
    // The set is copied, so later changes to the caller's set do not change the filtering.
    whitelist = new HashSet<>(Objects.requireNonNull(networkWhitelist, "'networkWhitelist' must not be null"));
  }

  @Nonnull
  @Override
  public final Set<NetworkScanResult> scan() {
    final Set<NetworkScanResult> scannedNetworks = delegate.scan();
    // Removes entries in place from the set the delegate returned, so that set must be modifiable.
    // Names are compared exactly. Example: with {"Carrier 1"} listed, results named "Carrier 1"
    // and "Carrier 2" leave only the first.
    scannedNetworks.removeIf(network -> !whitelist.contains(network.getNetworkName()));
    return scannedNetworks;
  }

  @Override
  public final boolean isEnabled() {
    return delegate.isEnabled();
  }

  @Override
  public final void enable() {
    delegate.enable();
  }

  @Override
  public final void disable() {
    delegate.disable();
  }

  @Override
  public final boolean isConnected(@Nonnull final String networkName) {
    // The null check runs here, so a null name fails before reaching the delegate.
    Objects.requireNonNull(networkName, "'networkName' must not be null");
    return delegate.isConnected(networkName);
  }

  @Override
  public final void connect() {
    delegate.connect();
  }

  @Nonnull
  @Override
  public final Optional<String> getInternetProtocolAddress() {
    return delegate.getInternetProtocolAddress();
  }

  @Override
  public final String toString() {
    // Only the number of listed names is printed.
    return String.format("%s{delegate=%s, whitelist=%s}", this.getClass().getSimpleName(), delegate, whitelist.size());
  }
}

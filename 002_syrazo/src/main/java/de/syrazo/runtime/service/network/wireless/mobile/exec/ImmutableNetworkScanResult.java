/*
 * Holds a network name and a signal strength, both fixed at construction. The name must not be
 * null.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

import java.util.Objects;

import javax.annotation.Nonnull;

public class ImmutableNetworkScanResult implements MobileNetworkCommandExecutor.NetworkScanResult {

  @Nonnull
  private final String networkName;

  /**
   * Any int is accepted; no range is checked.
   */
  private final int networkStrength;

  /**
   * Constructor.
   *
   * @param name the name of the network.
   * @param signalStrength the signal strength.
   */
  public ImmutableNetworkScanResult(@Nonnull final String name, final int signalStrength) {
    networkName = Objects.requireNonNull(name, "'name' must not be null");
    networkStrength = signalStrength;
  }

  @Nonnull
  @Override
  public final String getNetworkName() {
    return networkName;
  }

  @Override
  public final int getSignalStrength() {
    return networkStrength;
  }

  @Override
  public final String toString() {
    return String.format("%s{networkName=%s, networkStrength=%s}", this.getClass().getSimpleName(), networkName,
        networkStrength);
  }
}

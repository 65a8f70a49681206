/*
 * Commands for a mobile modem, namely scanning, enabling, disabling, connecting and status
 * queries. Each scan result gives a network name and an integer strength.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

public interface MobileNetworkCommandExecutor {

  interface NetworkScanResult {

    @Nonnull
    String getNetworkName();

    int getSignalStrength();
  }

  @Nonnull
  Set<NetworkScanResult> scan();

  boolean isEnabled();

  void enable();

  void disable();

  boolean isConnected(@Nonnull final String networkName);

  void connect();

  @Nonnull
  Optional<String> getInternetProtocolAddress();
}

/*
 * Declares what a wireless network backend offers: scanning, switching the interface on and off,
 * joining an open or key-protected network, disconnecting, and reading connection state and the
 * assigned address.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.exec;

import de.syrazo.runtime.service.network.wireless.ethernet.ScanResult;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

public interface NetworkCommandExecutor {

    @Nonnull
    public Set<ScanResult> scan();

    public void enable();

    public void disable();

    public void connect(@Nonnull final String serviceSetIdentifier);

    public void connect(@Nonnull final String ssid, @Nonnull final String key);

    public void disconnect();

    public boolean isConnected(@Nonnull final String ssid);

    public boolean isEnabled();

    @Nonnull
    public Optional<String> getInternetProtocolAddress();
}

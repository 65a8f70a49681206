/*
 * Represents one mobile network found by a scan, keeping its name and its latest signal strength
 * taken from a scan result. Connecting, disconnecting and connection checks all go through the
 * command executor given at construction, which the creating interface shares among all of its
 * networks. Signal-strength observers are told of each new value passed to updateSignalStrength,
 * and the address lookup always reports no address.
 */
package de.syrazo.runtime.service.network.wireless.mobile;

import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.NetworkSecurityVisitor;
import de.syrazo.runtime.service.network.UnsecuredNetwork;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.subject.connection.ConnectionSubject;
import de.syrazo.runtime.service.network.subject.connection.CopyOnWriteConnectionSubject;
import de.syrazo.runtime.service.network.subject.signal.CopyOnWriteSignalStrengthSubject;
import de.syrazo.runtime.service.network.subject.signal.SignalStrengthSubject;
import de.syrazo.runtime.service.network.wireless.ethernet.UpdateableWirelessNetwork;
import de.syrazo.runtime.service.network.wireless.mobile.exec.MobileNetworkCommandExecutor;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

public class SubscriberIdentifierModuleCellNetwork implements UpdateableWirelessNetwork, UnsecuredNetwork {

  /**
   * Holds connection observers; the attach and detach methods for Network.ConnectionObserver
   * return whatever this subject reports.
   */
  @Nonnull
  private final ConnectionSubject connectionSubject = new CopyOnWriteConnectionSubject();

  /**
   * Holds signal-strength observers; updateSignalStrength notifies them after storing the new
   * value.
   */
  @Nonnull
  private final SignalStrengthSubject signalStrengthSubject = new CopyOnWriteSignalStrengthSubject();

  /**
   * Receives connect, disconnect and connection-check calls; the same executor may serve many
   * networks.
   */
  @Nonnull
  private final MobileNetworkCommandExecutor commandExecutor;

  /**
   * Starts at the scan result's strength and is replaced on each updateSignalStrength call.
   */
  private int signalStrength;

  /**
   * Fixed for the object's lifetime; the owning interface uses it as the map key that matches
   * later scan results to this object.
   */
  @Nonnull
  private final String networkName;

  /**
   * Constructor.
   *
   * @param executor launches network programs.
   * @param networkScanResult information about a network.
   */
  public SubscriberIdentifierModuleCellNetwork(@Nonnull final MobileNetworkCommandExecutor executor,
      @Nonnull final MobileNetworkCommandExecutor.NetworkScanResult networkScanResult) {

    // Both arguments are checked before the scan result is read, so a null fails here with a named
    // message.
    Objects.requireNonNull(executor, "'executor' must not be null");
    Objects.requireNonNull(networkScanResult, "'networkScanResult' must not be null");

    networkName = networkScanResult.getNetworkName();
    signalStrength = networkScanResult.getSignalStrength();
    commandExecutor = executor;
  }

  //
  // Network and WirelessNetwork implementation.
  //

  @Override
  public final double getSignalStrength() {
    // The stored int is widened to double; no scaling is applied.
    return signalStrength;
  }

  @Override
  public final boolean attach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return signalStrengthSubject.attach(observer);
  }

  @Override
  public final boolean detach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return signalStrengthSubject.detach(observer);
  }

  @Override
  public final boolean attach(@Nonnull final Network.ConnectionObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return connectionSubject.attach(observer);
  }

  @Override
  public final boolean detach(@Nonnull final Network.ConnectionObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return connectionSubject.detach(observer);
  }

  @Nonnull
  @Override
  public final String getName() {
    return networkName;
  }

  @Nonnull
  @Override
  public final Optional<String> getInternetProtocolAddress() {
    return Optional.empty();
  }

  @Override
  public final void disconnect() {
    // Disables the whole executor instead of acting on this network's name, so every network
    // sharing that executor is affected.
    commandExecutor.disable();
  }

  @Override
  public final boolean isConnected() {
    // The executor is asked by this network's name, so the answer depends on how the executor
    // matches names.
    return commandExecutor.isConnected(networkName);
  }

  @Override
  public final void accept(@Nonnull final NetworkSecurityVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Passing this lets the visitor's overload for this class's type run.
    visitor.visit(this);
  }

  @Override
  public final void updateSignalStrength(final int updatedSignalStrength) {
    // The value is stored before observers are notified, so an observer that calls
    // getSignalStrength during the callback sees the new value.
    signalStrength = updatedSignalStrength;
    signalStrengthSubject.onSignalStrengthChanged(updatedSignalStrength);
  }

  @Override
  public final void connect() {
    // No network name is passed, so the executor decides what to connect to.
    commandExecutor.connect();
  }

  @Override
  public final String toString() {
    return String.format(
        "%s{connectionSubject=%s, signalStrengthSubject=%s, commandExecutor=%s, signalStrength=%s, networkName=%s}",
        this.getClass().getSimpleName(), connectionSubject, signalStrengthSubject, commandExecutor, signalStrength,
        networkName);
  }
}

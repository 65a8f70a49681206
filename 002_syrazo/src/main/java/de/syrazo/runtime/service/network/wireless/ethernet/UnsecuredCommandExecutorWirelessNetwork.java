/*
 * Models an open access point found by a scan. It keeps the identifier and last known strength and
 * sends connect, disconnect and status queries to the command executor by identifier. The scan
 * path pushes new strengths through updateSignalStrength, which records each value and forwards it
 * to the signal strength observers. Connection observers are held in a separate subject; their
 * attach and detach overloads only register and unregister, and nothing here sends them a
 * notification.
 */
package de.syrazo.runtime.service.network.wireless.ethernet;

import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.NetworkSecurityVisitor;
import de.syrazo.runtime.service.network.UnsecuredNetwork;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.subject.connection.ConnectionSubject;
import de.syrazo.runtime.service.network.subject.connection.CopyOnWriteConnectionSubject;
import de.syrazo.runtime.service.network.subject.signal.CopyOnWriteSignalStrengthSubject;
import de.syrazo.runtime.service.network.subject.signal.SignalStrengthSubject;
import de.syrazo.runtime.service.network.wireless.ethernet.exec.NetworkCommandExecutor;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * An unsecured wireless network, which is backed by a network command executor.
 * Use this class for access points that do not require a password for connecting.
 */
public class UnsecuredCommandExecutorWirelessNetwork implements UpdateableWirelessNetwork, UnsecuredNetwork {

	/**
	 * One subject per observer kind, so a connection observer and a signal strength observer never
	 * share a set.
	 */
	@Nonnull
	private final ConnectionSubject connectionSubject = new CopyOnWriteConnectionSubject();

	@Nonnull
	private final SignalStrengthSubject signalStrengthSubject = new CopyOnWriteSignalStrengthSubject();

	@Nonnull
	private final NetworkCommandExecutor networkCommandExecutor;
	@Nonnull
	private final String serviceSetIdentifier;
	/**
	 * Overwritten on each scan update; getSignalStrength returns it widened to double.
	 */
	private int signalStrength;

	/**
	 * Creates a new unsecured wireless network for the given network command executor and with the argument attributes.
	 *
	 * @param networkCommandExecutor       the underlying network command executor used for executing the operations of this
	 * @param scannedWirelessNetwork       the scan result from which to extract the network name and signal strength
	 * @throws NullPointerException if one input is null
	 */
	public UnsecuredCommandExecutorWirelessNetwork(@Nonnull final NetworkCommandExecutor networkCommandExecutor,
	                                               @Nonnull final ScanResult scannedWirelessNetwork) {
		this.networkCommandExecutor = Objects.requireNonNull(networkCommandExecutor, "'executor' must not be null");

		Objects.requireNonNull(scannedWirelessNetwork, "'scanResult' must not be null");
		// Only the identifier and strength are taken from the scan result; the result object
		// itself is not stored.
		this.serviceSetIdentifier = scannedWirelessNetwork.getServiceSetIdentifier();
		this.signalStrength = scannedWirelessNetwork.getSignalStrength();
	}

	@Override
	public final double getSignalStrength() {
		return signalStrength;
	}

	@Override
	public final boolean attach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		// Returns false for an observer already held, because the subject keeps a set.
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
		return serviceSetIdentifier;
	}

	@Nonnull
	@Override
	public final Optional<String> getInternetProtocolAddress() {
		// The address query carries no identifier, so the connection check for this identifier
		// comes first; a network that is not connected yields an empty Optional instead of another
		// network's address.
		if (!networkCommandExecutor.isConnected(serviceSetIdentifier)) {
			return Optional.empty();
		}
		return networkCommandExecutor.getInternetProtocolAddress();
	}

	@Override
	public final void disconnect() {
		// The executor is called without an identifier, so it decides which connection ends.
		networkCommandExecutor.disconnect();
	}

	@Override
	public final boolean isConnected() {
		return networkCommandExecutor.isConnected(serviceSetIdentifier);
	}

	@Override
	public final void accept(@Nonnull final NetworkSecurityVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		// Passing this exposes the unsecured type to the visitor, letting it handle the
		// no-password case separately from key-secured networks.
		visitor.visit(this);
	}

	@Override
	public final void updateSignalStrength(final int updatedSignalStrength) {
		// Assigns before notifying, so observers reading the strength during their callback get
		// the updated value.
		signalStrength = updatedSignalStrength;
		signalStrengthSubject.onSignalStrengthChanged(updatedSignalStrength);
	}

	@Override
	public final void connect() {
		// Connects by identifier alone because no password is needed, and unlike the key-taking
		// connect it holds no lock on this instance.
		networkCommandExecutor.connect(serviceSetIdentifier);
	}

	@Override
	public final String toString() {
		// Prints observer counts through the subjects' own toString, together with the identifier
		// and the last stored strength.
		return String.format("%s{connectionSubject=%s, signalStrengthSubject=%s, networkCommandExecutor=%s, serviceSetIdentifier=%s, signalStrength=%s}",
				getClass().getSimpleName(),
				connectionSubject,
				signalStrengthSubject,
				networkCommandExecutor,
				serviceSetIdentifier,
				signalStrength
		);
	}
}

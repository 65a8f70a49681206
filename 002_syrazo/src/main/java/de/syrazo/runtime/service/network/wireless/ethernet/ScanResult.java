package de.syrazo.runtime.service.network.wireless.ethernet;

import javax.annotation.Nonnull;

/**
 * Represents the scan results as returned by {@link de.syrazo.runtime.service.network.wireless.ethernet.exec.NetworkCommandExecutor#scan()}.
 * A single result represents a wireless access points name or the service set identifier, its strength, and whether it is secured.
 */
public interface ScanResult {
	/**
	 * Checks whether the wireless access point is secured; that is, it requires a password for connecting.
	 *
	 * @return true if a password is required for connecting to the wireless access point, false otherwise
	 */
	boolean isPasswordRequired();

	/**
	 * @return the service set identifier of the wireless access point
	 */
	@Nonnull
	String getServiceSetIdentifier();

	/**
	 * @return the signal strength
	 */
	int getSignalStrength();
}

package de.syrazo.runtime.service.network.wireless.ethernet;

import de.syrazo.runtime.service.network.WirelessNetwork;

/**
 * This extension interface exposes a method for updating the signal strength.
 * This interface serves only for internal purposes for the update notifications.
 * The notifications are triggered by scanning for wireless networks, which returns the strength along with their name.
 */
public interface UpdateableWirelessNetwork extends WirelessNetwork {

	/**
	 * This updates the current signal strength and notifies the registered observers.
	 *
	 * @param signalStrength the signal strength
	 * @see WirelessNetwork#attach(WirelessNetwork.SignalStrengthObserver)
	 */
	void updateSignalStrength(final int signalStrength);
}

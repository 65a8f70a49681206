package de.syrazo.runtime.service.discovery;

import java.net.InetAddress;

import javax.annotation.Nonnull;

/**
 * A Observer which will be informed, if the DiscoveryService has an net-interface changing.
 */
public interface DiscoveryObserver {
	/**
	 * This method will receive Address of the net-interface, which was added.
	 */
	public void interfaceAdded(@Nonnull final InetAddress address);

	/**
	 * This method will received the Address of the net-interface, which was removed.
	 */
	public void interfaceRemoved(@Nonnull final InetAddress address);
}

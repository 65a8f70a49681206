package de.syrazo.runtime.service.discovery;

import java.net.InetAddress;

/**
 * Interface to be implemented by components that wants to observe network
 * changes.
 */
public interface DiscoveryObserver {

	/**
	 * Called when a network interface with this address becomes available.
	 */
	void interfaceAdded(InetAddress interfaceAddress);
	
	/**
	 * Called when a network interface with this address goes away.
	 */
	void interfaceRemoved(InetAddress interfaceAddress);
	
}

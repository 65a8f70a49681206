package de.syrazo.common.discovery.upnp.gena;

import javax.annotation.Nonnull;

/**
 * Lifecycle callbacks shared by all typed value callbacks; ended and failed are terminal and
 * exclusive of each other.
 */
public interface ValueSubscriptionCallback {
	
	/**
	 * This method is called when the subscription was established
	 */
	void established();

	/**
	 * This method is called when the subscription has ended.
	 * After a call to this method, no other callback method will be called (e.g. update or failed).
	 */
	void ended();
	
	/**
	 * This method is called when this subscription failed.
	 * After a call to this method, no other callback method will be called (e.g. update or ended).
	 * 
	 * @param cause The cause of the failure
	 */
	void failed(@Nonnull Exception cause);

}

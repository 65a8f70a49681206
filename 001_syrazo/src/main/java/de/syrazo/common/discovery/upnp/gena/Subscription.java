package de.syrazo.common.discovery.upnp.gena;

/**
 * Handle for one value subscription; a failed subscription also reports closed, so check isFailed
 * to tell failure from cancel.
 */
public interface Subscription {
	
	/**
	 * This method return true if this subscription is closed and can not receive value callbacks.
	 * Subscription objects can be closed by calling cancel() or by failures.
	 * 
	 * @return True if this subscription is closed.
	 */
	boolean isClosed();
	
	/**
	 * This method returns true if this subscription has failed.
	 * If the subscription has failed it is also marked as closed.
	 * 
	 * @return True if this subscription has failed.
	 */
	boolean isFailed();
	
	/**
	 * Returns true if this subscription is established to the remote device(s).
	 * @return True if this subscription is established
	 */
	boolean isEstablished();
	
	/**
	 * Cancels this subscription.
	 * @return True if the cancelation of this subscription was successful or false otherwise
	 */
	boolean cancel();

}

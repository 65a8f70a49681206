package de.syrazo.common.discovery.upnp.gena;

/**
 * Callback for a boolean state variable; receives the initial value as well as later changes.
 */
public interface BooleanValueSubscriptionCallback extends ValueSubscriptionCallback {
	
	/**
	 * This method is called whenever the value of the state variable changes.
	 * @param value The new value of the state variable
	 */
	void update(boolean value);

}

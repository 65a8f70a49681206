package de.syrazo.common.discovery.upnp.gena;

import javax.annotation.Nonnull;

/**
 * Callback for a string state variable; the value passed to update is never null.
 */
public interface StringValueSubscriptionCallback extends ValueSubscriptionCallback {
	
	/**
	 * This method is called whenever the value of the state variable changes.
	 * @param value The new value of the state variable
	 */
	void update(@Nonnull String value);

}

package de.syrazo.common.discovery.upnp.gena;

import de.syrazo.common.discovery.upnp.NotEventedException;

import javax.annotation.Nonnull;

/**
 * Represents a GENA StateVariable with an integer value
 */
public interface IntegerStateVariable extends StateVariable {
	
	/**
	 * Subscribe for changes of the value of this state variable. Will also receive the initial value.
	 * @param subscriptionCallback Callback for value changes
	 * @return Subscribtion objekt to manage this subscription (e.g. cancel)
	 * @throws NotEventedException if this state variable is not evented.
	 */
	Subscription subscribe(
			@Nonnull IntegerValueSubscriptionCallback subscriptionCallback) throws NotEventedException;

}

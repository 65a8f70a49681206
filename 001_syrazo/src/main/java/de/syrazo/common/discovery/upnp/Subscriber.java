/*
 * Subscribes to changes of a service's state variables in two steps. First a subscribeFor method
 * picks the variable by name and value kind, throwing NoSuchValueException or NotEventedException.
 * Then andUpdate on the returned intermediate registers a callback and returns a Subscription.
 */
package de.syrazo.common.discovery.upnp;

import de.syrazo.common.discovery.upnp.gena.BooleanValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.DoubleValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.IntegerValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.StringValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.Subscription;
import de.syrazo.common.discovery.upnp.gena.ValueSubscriptionCallback;

import javax.annotation.Nonnull;

public interface Subscriber {
	public @Nonnull SubscriptionQueryIntermediate<BooleanValueSubscriptionCallback> subscribeForBoolean(@Nonnull String variableName) throws NoSuchValueException, NotEventedException;
	public @Nonnull SubscriptionQueryIntermediate<IntegerValueSubscriptionCallback> subscribeForInteger(@Nonnull String variableName) throws NoSuchValueException, NotEventedException;
	public @Nonnull SubscriptionQueryIntermediate<DoubleValueSubscriptionCallback> subscribeForDouble(@Nonnull String variableName) throws NoSuchValueException, NotEventedException;
	public @Nonnull SubscriptionQueryIntermediate<StringValueSubscriptionCallback> subscribeForString(@Nonnull String variableName) throws NoSuchValueException, NotEventedException;

	/**
	 * The type parameter ties each kind to its callback. For example, subscribeForInteger's
	 * intermediate accepts only an IntegerValueSubscriptionCallback.
	 */
	public static interface SubscriptionQueryIntermediate<S extends ValueSubscriptionCallback> {
		public @Nonnull Subscription andUpdate(@Nonnull S callback);
	}
}

/*
 * Contract for receiving the lifecycle of one GENA subscription: failure, establishment, each
 * event, end, and missed-event counts. ObservableSubscriptionCallback and SubscriptionInitializer
 * call it, and ValueSubscriptionObserverFactory implements it.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import javax.annotation.Nonnull;

import org.fourthline.cling.model.gena.GENASubscription;

/**
 * Interface definition for asynchronous notifications regarding GENA events.
 */
interface SubscriptionObserver {

    void notifyFailed(@Nonnull final Exception exception);

    void notifyEstablished(@Nonnull final GENASubscription<?> subscription);

    void notifyEvent(@Nonnull final GENASubscription<?> subscription);

    void notifyEnded(@Nonnull final GENASubscription<?> subscription);

    void notifyMissedEvents(@Nonnull final GENASubscription<?> subscription, final int missedEvents);
}

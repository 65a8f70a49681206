package de.syrazo.runtime.service.discovery.impl.upnp.gena;

/**
 * Callback notified when a subscription managed by the
 * {@link de.syrazo.runtime.service.discovery.impl.upnp.gena.SubscriptionManager} has been terminated.
 */
interface SubscriptionTerminationCallback {

    /**
     * Called when the subscription has ended or failed.
     */
    void terminated();

}

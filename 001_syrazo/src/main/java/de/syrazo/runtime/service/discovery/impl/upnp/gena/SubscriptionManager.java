package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import de.syrazo.runtime.service.discovery.impl.upnp.ControlPoint;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.meta.StateVariable;
import org.fourthline.cling.model.meta.StateVariableEventDetails;

/**
 * Provides access to a GENA subscription for a given {@link org.fourthline.cling.model.meta.RemoteService}. Observers
 * are notified about subscription establishment and received events.
 */
public class SubscriptionManager implements SubscriptionTerminationCallback {

    /**
     * Used to execute the subscription when the first observer is attached.
     */
    @Nonnull
    private final ControlPoint controlPoint;
    @Nonnull
    private final RemoteService remoteService;

    /**
     * Guarded by this object's monitor; every transition goes through setState.
     */
    @Nonnull
    private ManagerState state;


    public SubscriptionManager(@Nonnull final ControlPoint point, final RemoteService service) {
        this.controlPoint = Validate.notNull(point, "point must not be null");
        this.remoteService = Validate.notNull(service, "service must not be null");
        // The manager starts unsubscribed; no subscription is executed until the first observer
        // subscribes.
        state = new Unsubscribed(service);
    }

    private static interface ManagerState {

        boolean subscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer);

        boolean unsubscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer);

        void terminated(@Nonnull final SubscriptionManager context);

    }

    /**
     * No active subscription: subscribing executes a new one, and unsubscribing has nothing to
     * remove.
     */
    private static final class Unsubscribed implements ManagerState {

        @Nonnull
        private final Service<?, ?> service;


        private Unsubscribed(@Nonnull final Service<?, ?> upnpService) {
            service = upnpService;
        }

        @Override
        public boolean subscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer) {
            // first observer, so the subscription has to be executed
            final ObservableSubscriptionCallback callback = new ObservableSubscriptionCallback(context, observer);
            // The callback is created before the subscription is executed, so the first observer
            // is already attached when the control point delivers notifications.
            final ControlPoint.Cancelable subscription = context.executeSubscription(callback);
            context.setState(new Subscribed(service, callback, subscription));
            return true;
        }

        @Override
        public boolean unsubscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer) {
            // No observer can be attached in this state, so removal always fails.
            return false;
        }

        /**
         * Termination is ignored here, for example when it arrives after the last observer already
         * cancelled the subscription.
         */
        @Override
        public void terminated(@Nonnull SubscriptionManager context) {
            // do nothing
        }
    }

    /**
     * Active subscription shared by all observers through one callback.
     */
    private static final class Subscribed implements ManagerState {

        @Nonnull
        private final Service<?, ?> upnpService;
        @Nonnull
        private final ObservableSubscriptionCallback callback;
        @Nonnull
        private final ControlPoint.Cancelable eventSubscription;


        private Subscribed(@Nonnull final Service<?, ?> upnpService,
                           @Nonnull final ObservableSubscriptionCallback callback,
                           @Nonnull final ControlPoint.Cancelable eventSubscription) {
            this.upnpService = upnpService;
            this.callback = callback;
            this.eventSubscription = eventSubscription;
        }

        @Override
        public boolean subscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer) {
            // Attaches to the existing subscription and replays its current state; no new
            // subscription is executed.
            return callback.attachObserver(observer);
        }

        @Override
        public boolean unsubscribe(@Nonnull final SubscriptionManager context, @Nonnull final SubscriptionObserver observer) {
            final boolean observerDetached = callback.detachObserver(observer);
            // The subscription is cancelled only when the removed observer was the last one.
            if (observerDetached && !callback.hasObservers()) {
                // no observers left, so cancel the subscription
                eventSubscription.cancel();
                context.setState(new Unsubscribed(upnpService));
            }
            return observerDetached;
        }

        /**
         * The subscription ended or failed remotely; moving to unsubscribed makes the next
         * subscribe start a new one instead of attaching to the dead callback.
         */
        @Override
        public void terminated(@Nonnull SubscriptionManager context) {
            // subscription was terminated, so proceed with state change.
            context.setState(new Unsubscribed(upnpService));
        }

    }


    /**
     * Synchronized because state transitions are also triggered from the termination callback.
     */
    private synchronized void setState(@Nonnull final ManagerState newState) {
        state = newState;
    }

    @Nonnull
    private ControlPoint.Cancelable executeSubscription(@Nonnull final ControlPoint.SubscriptionEventCallback callback) {
        return controlPoint.subscribe(remoteService, callback);
    }

    /**
     * Subscribe to the GENA event service which is utilized to provide update events of the {@link RemoteService}'s state and attach the
     * given observer to notify about the establishment, events and termination. The subscription is executed when the first observer is
     * attached.
     *
     * @param observer The observer which establishment of the subscription, received events and termination should be reported. Not null.
     * @return true if the observer was attached, false otherwise. Note that false is also returned if the observer was already attached
     * before
     */
    final synchronized boolean subscribe(@Nonnull final SubscriptionObserver observer) {
        Validate.notNull(observer, "observer must not be null");
        return state.subscribe(this, observer);
    }

    /**
     * Unsubscribe the given observer from callback reports. In case the last observer is detached, the subscription is cancelled.
     *
     * @param observer The observer to detach. Not null.
     * @return true if the attached observer was removed, false otherwise.
     */
    final synchronized boolean unsubscribe(@Nonnull final SubscriptionObserver observer) {
        Validate.notNull(observer, "observer must not be null");
        return state.unsubscribe(this, observer);
    }

    /**
     * Checks if the state with the given name exists and is evented.
     *
     * @param name The name of the state variable to check. Not null.
     * @return true if the state variable exists and is evented, false otherwise.
     */
    final boolean isEvented(@Nonnull final String name) {
        // Both lookup checks treat a missing variable as false rather than an error.
        Validate.notNull(name, "name must not be null");

        final StateVariable<RemoteService> stateVariable = remoteService.getStateVariable(name);
        if (stateVariable == null) {
            return false;
        }
        final StateVariableEventDetails eventDetails = stateVariable.getEventDetails();
        return eventDetails != null && eventDetails.isSendEvents();
    }

    /**
     * Checks if the state with the give name exists.
     *
     * @param name The name of the state variable to check. Not null.
     * @return true if the state variable exists, false otherwise.
     */
    final boolean exists(@Nonnull final String name) {
        Validate.notNull(name, "name must not be null");

        final StateVariable<RemoteService> stateVariable = remoteService.getStateVariable(name);
        return stateVariable != null;
    }

    /**
     * Invoked by the callback under this monitor, so it cannot interleave with subscribe or
     * unsubscribe.
     */
    @Override
    public final synchronized void terminated() {
        // react on termination of the executed subscription, so the next attached observer executes a new subscription
        state.terminated(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{controlPoint=%s, state=%s, remoteService=%s}",
                this.getClass().getSimpleName(),
                controlPoint,
                state,
                remoteService
        );
    }

}

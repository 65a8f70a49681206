/*
 * Receives lifecycle callbacks for one GENA subscription from the ControlPoint and fans each one
 * out, first to an internal SubscriptionInitializer and then to every attached
 * SubscriptionObserver. The initializer remembers where the subscription stands, so an observer
 * added later through attachObserver is brought up to date with a replayed establishment or
 * failure. On failure or end, the termination callback runs before any observer is notified, so
 * its owner has already left its subscribed state. Each observer's RuntimeException is caught and
 * logged, so one failing observer does not stop delivery to the others.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import de.syrazo.runtime.service.discovery.impl.upnp.ControlPoint;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.gena.GENASubscription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to wrap event related callbacks around a SubscriptionObserver. A {@link SubscriptionInitializer} instance is
 * utilized in order to initialize newly attached observers.
 */
class ObservableSubscriptionCallback implements ControlPoint.SubscriptionEventCallback {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ObservableSubscriptionCallback.class);
    @Nonnull
    private static final String ERROR_MSG_SUBSCRIPTION_NULL = "subscription must not be null";
    @Nonnull
    private static final String ERROR_MSG_OBSERVER_NULL = "observer must not be null";

    /**
     * A CopyOnWriteArraySet rejects duplicates: add returns false for an observer that is already
     * present. Its loops iterate over a snapshot, so attaching or detaching during a notification
     * causes no ConcurrentModificationException, and the loop already running does not see the
     * change.
     */
    @Nonnull
    private final Collection<SubscriptionObserver> observers = new CopyOnWriteArraySet<SubscriptionObserver>();


    /**
     * Every callback reaches the initializer before the observers, so its recorded state is
     * current whenever attachObserver asks it to initialize a newcomer.
     */
    @Nonnull
    private final SubscriptionInitializer initializer = new SubscriptionInitializer();
    @Nonnull
    private final SubscriptionTerminationCallback subscriptionTerminationCallback;

    /**
     * A first observer is required, so the set is never empty after construction. It bypasses the
     * initializer because the initializer starts in its Disconnected state, where initialize does
     * nothing anyway.
     */
    ObservableSubscriptionCallback(@Nonnull final SubscriptionTerminationCallback terminationCallback,
                                   @Nonnull final SubscriptionObserver subscriptionObserver) {
        this.subscriptionTerminationCallback = Validate.notNull(terminationCallback, "terminationCallback must not be null");
        observers.add(Validate.notNull(subscriptionObserver, "subscriptionObserver must not be null"));
    }

    @Override
    public final void onFail(@Nonnull final Exception exception) {
        Validate.notNull(exception, "exception must not be null");

        // The owner is told first, so a subscribe issued by an observer during the notification
        // starts a fresh subscription rather than joining this dead one.
        subscriptionTerminationCallback.terminated();
        // The initializer stores the exception, so observers attached afterwards receive
        // notifyFailed with it at once.
        initializer.notifyFailed(exception);
        for (final SubscriptionObserver observer : observers) {
            // Only RuntimeException is caught; an Error thrown by an observer ends the loop and
            // propagates to the ControlPoint.
            try {
                observer.notifyFailed(exception);
            } catch (final RuntimeException e) {
                LOGGER.error("Error on processing fail notification with observer '{}': {}", observer, e.getMessage(), e);
            }
        }
    }

    @Override
    public final void onEstablished(@Nonnull final GENASubscription<?> subscription) {
        Validate.notNull(subscription, "subscription must not be null");

        // The initializer leaves Disconnected and keeps this subscription for observers attached
        // later.
        initializer.notifyEstablished(subscription);
        for (final SubscriptionObserver observer : observers) {
            try {
                observer.notifyEstablished(subscription);
            } catch (final RuntimeException e) {
                LOGGER.error("Error on processing established notification with observer '{}': {}", observer, e.getMessage(), e);
            }
        }
        LOGGER.debug("Observers notified about established subscription '{}'", subscription);
    }

    @Override
    public final void onEnded(@Nonnull final GENASubscription<?> subscription) {
        Validate.notNull(subscription, "subscription must not be null");

        subscriptionTerminationCallback.terminated();
        // The initializer moves to Ended, where initialize throws IllegalStateException, so an
        // attachObserver call after this point propagates that exception.
        initializer.notifyEnded(subscription);
        for (final SubscriptionObserver observer : observers) {
            try {
                observer.notifyEnded(subscription);
            } catch (final RuntimeException e) {
                LOGGER.error("Error on processing ended notification with observer '{}': {}", observer, e.getMessage(), e);
            }
        }
        LOGGER.debug("Observers notified about ended subscription '{}'", subscription);
    }

    @Override
    public final void onEvent(@Nonnull final GENASubscription<?> subscription) {
        Validate.notNull(subscription, "subscription must not be null");

        // While the initializer is Established, it replaces its stored subscription with this
        // newer one, so later observers are initialized with the latest object.
        initializer.notifyEvent(subscription);
        for (final SubscriptionObserver observer : observers) {
            try {
                observer.notifyEvent(subscription);
            } catch (final RuntimeException e) {
                LOGGER.error("Error on processing incoming data event with observer '{}': {}", observer, e.getMessage(), e);
            }
        }
        LOGGER.debug("Observers notified about event on subscription '{}'", subscription);
    }

    @Override
    public final void onMissedEvents(@Nonnull final GENASubscription<?> subscription, final int missedEvents) {
        Validate.notNull(subscription, "subscription must not be null");

        // The initializer ignores missed-event counts; they are only forwarded to the observers
        // that are currently attached.
        initializer.notifyMissedEvents(subscription, missedEvents);
        for (final SubscriptionObserver observer : observers) {
            try {
                observer.notifyMissedEvents(subscription, missedEvents);
            } catch (final RuntimeException e) {
                LOGGER.error("Error on processing missed data events notification with observer '{}': {}", observer, e.getMessage(), e);
            }
        }
        LOGGER.debug("Observers notified about event on subscription '{}' with {} missed events.", subscription, missedEvents);
    }

    /**
     * Returns false without re-initializing when the observer is already attached. The
     * initialization replay happens only after the observer is in the set.
     */
    final boolean attachObserver(@Nonnull final SubscriptionObserver observer) {
        Validate.notNull(observer, ERROR_MSG_OBSERVER_NULL);

        final boolean wasAdded = observers.add(observer);
        if (wasAdded) {
            // initialize the observer with the current subscription (if any)
            initializer.initialize(observer);
        }
        return wasAdded;
    }

    /**
     * Removing the last observer cancels nothing here; SubscriptionManager checks hasObservers
     * afterwards and cancels the subscription itself.
     */
    final boolean detachObserver(@Nonnull final SubscriptionObserver observer) {
        Validate.notNull(observer, ERROR_MSG_OBSERVER_NULL);

        return observers.remove(observer);
    }

    final boolean hasObservers() {
        return !observers.isEmpty();
    }

    @Override
    public final String toString() {
        // Prints only the observer count, not the observers, followed by the initializer's state
        // name.
        return String.format("%s{observers=%s, initializer=%s}", getClass().getSimpleName(), observers.size(), initializer);
    }

}

/*
 * Tracks where a GENA subscription's lifecycle stands, so an observer attached late can be
 * initialized to match. It implements SubscriptionObserver so it receives the same notifications
 * as real observers, and each notify method delegates to the current state object, which may swap
 * itself via setState. It starts Disconnected, becomes Established on establishment, keeps the
 * latest subscription on each event, and moves to Ended or Failed on end or failure from any
 * state. initialize asks the current state to replay: nothing, notifyEstablished, notifyFailed, or
 * an IllegalStateException. There is no synchronization here.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.gena.GENASubscription;

/**
 * Helper class to initialize a {@link SubscriptionObserver} with the current {@link GENASubscription} or in case of observer
 * attachment after a fatal error a {@link Exception}.
 */
class SubscriptionInitializer implements SubscriptionObserver {

    /**
     * Each state receives the owning initializer as context, so a state can replace itself without
     * holding a reference to its owner.
     */
    private interface SubscriptionState {

        void initialize(@Nonnull final SubscriptionObserver observer);

        void notifyFailed(@Nonnull SubscriptionInitializer context, @Nonnull final Exception exception);

        void notifyEstablished(@Nonnull SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription);

        void notifyEvent(@Nonnull SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription);

        void notifyEnded(@Nonnull SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription);

    }

    /**
     * Failure and end are final here, so every state, including Ended and Failed themselves,
     * transitions on them. Establishment and events are ignored unless a subclass overrides them.
     */
    private static abstract class AbstractSubscriptionState implements SubscriptionState {

        @Override
        public final void notifyFailed(@Nonnull final SubscriptionInitializer context, @Nonnull final Exception exception) {
            // A failure after an end replaces Ended with Failed, so later initialize calls replay
            // the exception instead of throwing.
            context.setState(new Failed(exception));
        }

        @Override
        public void notifyEstablished(@Nonnull final SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription) {
            // do nothing
        }

        @Override
        public void notifyEvent(@Nonnull final SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription) {
            // do nothing
        }

        @Override
        public final void notifyEnded(@Nonnull SubscriptionInitializer context, @Nonnull GENASubscription<?> subscription) {
            context.setState(new Ended());
        }

        @Override
        public final String toString() {
            return this.getClass().getSimpleName();
        }

    }

    private static final class Disconnected extends AbstractSubscriptionState {

        /**
         * Nothing has happened yet, so there is nothing to replay; the observer will get
         * notifyEstablished live.
         */
        @Override
        public void initialize(@Nonnull final SubscriptionObserver observer) {
            // do nothing
        }

        /**
         * Only Disconnected reacts to establishment. A repeated establishment while already
         * Established keeps the stored subscription until the next event replaces it.
         */
        @Override
        public void notifyEstablished(@Nonnull final SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription) {
            context.setState(new Established(subscription));
        }
    }

    private static final class Established extends AbstractSubscriptionState {

        /**
         * Not final, because every event overwrites it with the newest subscription.
         */
        @Nonnull
        private GENASubscription<?> subscription;


        private Established(@Nonnull final GENASubscription<?> subscription) {
            this.subscription = subscription;
        }

        @Override
        public void initialize(@Nonnull final SubscriptionObserver observer) {
            // Only notifyEstablished is replayed. The observer gets the subscription from the most
            // recent event, or from the establishment if no event has arrived, but receives no
            // notifyEvent.
            observer.notifyEstablished(subscription);
        }

        @Override
        public void notifyEvent(@Nonnull final SubscriptionInitializer context, @Nonnull final GENASubscription<?> subscription) {
            // just save the latest subscription. It is used in case a new observer is added.
            this.subscription = subscription;
        }

    }

    private static final class Ended extends AbstractSubscriptionState {

        @Override
        public void initialize(@Nonnull final SubscriptionObserver observer) {
            // An observer attached after the end gets this exception, which propagates out of
            // attachObserver.
            throw new IllegalStateException("Initialization unsupported while in state ended");
        }
    }

    private static final class Failed extends AbstractSubscriptionState {

        @Nonnull
        private final Exception exception;


        private Failed(@Nonnull final Exception cause) {
            this.exception = cause;
        }

        @Override
        public void initialize(@Nonnull final SubscriptionObserver observer) {
            // Replays the exception stored when the failure happened.
            observer.notifyFailed(exception);
        }

    }


    @Nonnull
    private SubscriptionState state = new Disconnected();

    private void setState(@Nonnull final SubscriptionState newState) {
        state = newState;
    }

    final void initialize(@Nonnull final SubscriptionObserver observer) {
        state.initialize(Validate.notNull(observer, "observer must not be null"));
    }

    @Override
    public final void notifyFailed(@Nonnull final Exception exception) {
        state.notifyFailed(this, exception);
    }

    @Override
    public final void notifyEstablished(@Nonnull final GENASubscription<?> subscription) {
        state.notifyEstablished(this, subscription);
    }

    @Override
    public final void notifyEvent(@Nonnull final GENASubscription<?> subscription) {
        state.notifyEvent(this, subscription);
    }

    @Override
    public final void notifyEnded(@Nonnull final GENASubscription<?> subscription) {
        state.notifyEnded(this, subscription);
    }

    /**
     * Missed-event counts never change the state.
     */
    @Override
    public final void notifyMissedEvents(@Nonnull final GENASubscription<?> subscription, final int missedEvents) {
        // do nothing
    }

    @Override
    public final String toString() {
        // The state part comes from AbstractSubscriptionState.toString, giving for example
        // "SubscriptionInitializer{state=Established}".
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
    }

}

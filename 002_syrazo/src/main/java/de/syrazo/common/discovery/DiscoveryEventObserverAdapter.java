package de.syrazo.common.discovery;

import de.syrazo.utilities.observer.Observer;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <p>
 * Adapter wrapping a {@link DiscoveryEventObserver} in a {@link Observer}.
 * </p>
 * <p>
 * Example for wrapping instances of {@link DiscoveryEventObserver}:
 * </p>
 * 
 * <pre>
 * public final class DiscoveryEventObserverImplementation implements DiscoveryEventObserver<UPnPDevice> {
 *   ...
 * }
 * 
 * UPnPControlPoint controlPoint = ...;
 * Observer<DiscoveryEvent<UPnPDevice>> observer = new DiscoveryEventObserverAdapter<>(new DiscoveryEventObserverImplementation());
 * controlPoint.addObserver(observer);
 * </pre>
 * 
 * @see DiscoveryEventObserver
 */
public class DiscoveryEventObserverAdapter<E extends ElementWithIdentifier> implements Observer<DiscoveryEvent<E>> {

    /**
     * Visitor notifying a {@link DiscoveryEventObserver}.
     */
    private static final class DiscoveryEventObserverNotifyingVisitor<E extends ElementWithIdentifier> implements
            DiscoveryEventVisitor<E> {
        /**
         * The wrapped observer is only ever called through one of the two visit methods, so a
         * single event reaches exactly one of onDiscovered or onGone.
         */
        @Nonnull
        private final DiscoveryEventObserver<E> observer;

        private DiscoveryEventObserverNotifyingVisitor(@Nonnull DiscoveryEventObserver<E> observerToNotify) {
            this.observer = observerToNotify;
        }

        @Override
        public String toString() {
            return String.format("%s[observer='%s']", getClass().getSimpleName(), this.observer);
        }

        /**
         * A discovered event passes the whole element on, so the observer receives the current
         * information for that identifier.
         */
        @Override
        public void visit(@Nonnull ElementDiscoveredEvent<E> event) {
            Objects.requireNonNull(event, "'event' must not be null");
            this.observer.onDiscovered(event.getElement());
        }

        /**
         * A gone event carries only the identifier, because the element itself is no longer held
         * by the discoverer.
         */
        @Override
        public void visit(@Nonnull ElementGoneEvent<E> event) {
            Objects.requireNonNull(event, "'event' must not be null");
            this.observer.onGone(event.getElementIdentifier());
        }
    }

    /**
     * Visitor calling the {@link DiscoveryEventObserver} API.
     */
    @Nonnull
    private final DiscoveryEventVisitor<E> visitor;

    /**
     * Creates a new adapter wrapping the given {@link DiscoveryEventObserver} in
     * an {@link Observer}.
     * 
     * @param adaptee
     *            {@link DiscoveryEventObserver} to adapt
     */
    public DiscoveryEventObserverAdapter(@Nonnull DiscoveryEventObserver<E> adaptee) {
        super();

        Objects.requireNonNull(adaptee, "'adaptee' must not be null");

        // One visitor is created per adapter and reused for every event; it holds no per-event
        // state.
        this.visitor = new DiscoveryEventObserverNotifyingVisitor<E>(adaptee);
    }

    @Override
    public final void notify(DiscoveryEvent<E> event) {
        Objects.requireNonNull(event, "'event' must not be null");

        // Double dispatch: the event picks the visit overload matching its concrete type, so no
        // instanceof checks are needed here.
        event.accept(this.visitor);
    }

    @Override
    public final String toString() {
        return String.format("%s[visitor='%s']", getClass().getSimpleName(), this.visitor);
    }
}

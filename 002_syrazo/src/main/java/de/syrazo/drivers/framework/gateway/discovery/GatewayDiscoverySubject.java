package de.syrazo.drivers.framework.gateway.discovery;

import de.syrazo.drivers.framework.gateway.Gateway;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Provides a collection of {@link GatewayDiscoveryObserver} instances and forwards events to all.
 * The order of observers notifications is undefined.
 *
 * Note: Iterator for forwarding is weakly consistent to protect more dangerous race conditions
 *
 * Note: Forwarding does happen on the same thread as the concrete event.
 *
 * Note: This class does not provide gateway identifier caching for becoming gone events.
 *
 * @param <G> Type of the gateway for the discovery observers
 */
@ThreadSafe
public class GatewayDiscoverySubject<G extends Gateway> implements GatewayDiscoveryObserver<G> {
    /**
     * CopyOnWriteArraySet lets forwarding iterate over a snapshot. Observers attached or detached
     * during a notification do not disturb it, and a detached observer may still get the event
     * that is in progress.
     */
    @Nonnull
    private final Set<GatewayDiscoveryObserver<G>> observers = new CopyOnWriteArraySet<>();

    /**
     * Attach an observer to this discovery subject. All incoming events will be forwarded
     * to all attached observers.
     *
     * @param observer to attach. It must not be null.
     *
     * @return TRUE if observer was attached; FALSE otherwise
     */
    public final boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // Set semantics: attaching the same observer again returns FALSE and does not cause double
        // delivery.
        return observers.add(observer);
    }

    /**
     * Detach an observer from this discovery subject. The detached observer @p will not more be
     * notified of incoming events. Nevertheless the observer will be notified of events in progress!
     *
     * @param observer to detach. It must not be null.
     *
     * @return TRUE if an observer was detached; FALSE otherwise
     */
    public final boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return observers.remove(observer);
    }

    /**
     * A discoverer has been closed. Forward it to all attached observers.
     *
     * @param discoverer Is the closed discoverer. Must not be null.
     */
    @Override
    public final void onClosed(@Nonnull GatewayDiscoverer<G> discoverer) {
        Objects.requireNonNull(discoverer, "'discoverer' must not be null");
        // Delivery runs on the caller's thread. An exception from one observer propagates and
        // skips the observers not yet notified.
        observers.forEach(observer -> observer.onClosed(discoverer));
    }

    /**
     * A new gateway has been discovered. Forward it to all attached observers.
     *
     * @param gateway is the new discovered gateway. Must not be null.
     */
    @Override
    public final void onDiscovered(@Nonnull G gateway) {
        Objects.requireNonNull(gateway, "'gateway' must not be null");
        observers.forEach(observer -> observer.onDiscovered(gateway));
    }

    /**
     * A gateway has gone. Forward it to all attached observers.
     *
     * @param gatewayIdentifier is the identifier of the gateway which has gone. Must not be null.
     */
    @Override
    public final void onGone(@Nonnull String gatewayIdentifier) {
        Objects.requireNonNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");
        observers.forEach(observer -> observer.onGone(gatewayIdentifier));
    }

    @Override
    public final String toString() {
        return String.format(
                "%s[observers='%s']",
                getClass().getSimpleName(),
                observers
        );
    }
}

/*
 * Tracks the local interface addresses reported by a network interface monitor and fans each
 * change out to its own observers. While attached, the state registers itself once with the
 * monitor and keeps the latest address for each byte pattern. It replays the known addresses to
 * every newly attached observer and returns a handle whose disposal detaches that observer again.
 * Map updates, notifications and the snapshot taken in attach all lock on the observer set, so a
 * new observer's replay starts from a map consistent with its registration. Disposing switches to
 * a shared disposed singleton and detaches from the monitor; after that, attach throws
 * DisposedException.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.runtime.service.discovery.DiscoveryObserveException;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposedException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observes the local network (disposable).
 */
class ObservingNetworkDiscoverer implements DiscoveryServiceAccess.ObservableDiscoverer, Disposeable {

    /**
     * Live state. It is itself the single observer registered with the monitor and relays the
     * monitor's events to the observers attached here.
     */
    private static final class AttachedState implements DisposalState, DiscoveryObserver {

        /**
         * Handle given to each attached observer. Disposing it removes only that observer from the
         * attached state that created it.
         */
        private static final class DetachingDisposeable extends AbstractDisposeable {

            @Nonnull
            private final AttachedState context;
            @Nonnull
            private final DiscoveryObserver observer;

            private DetachingDisposeable(@Nonnull final AttachedState stateContext,
                    @Nonnull final DiscoveryObserver discoveryObserver) {
                context = stateContext;
                observer = discoveryObserver;
            }

            @Override
            public String toString() {
                return String.format("%s{context=%s, observer=%s}", getClass().getSimpleName(), context, observer);
            }

            @Override
            protected void disposeHook() {
                // If the observer is no longer in the set, this only logs and does not throw.
                if (!context.detach(observer)) {
                    LOGGER.error("Unable to remove network topology observer on dispose: "
                            + "The observer '{}' was not attached.", this);
                }
            }
        }

        @Nonnull
        private final Collection<DiscoveryObserver> discoveryObservers = new CopyOnWriteArraySet<>();
        /**
         * A plain HashMap is enough because every read and write in this class happens while
         * holding the discoveryObservers lock.
         */
        @Nonnull
        private final Map<String, InetAddress> addressMap = new HashMap<>();
        @Nonnull
        private final ObservableNetworkInterfaceMonitor interfaceMonitor;

        AttachedState(@Nonnull final ObservableNetworkInterfaceMonitor monitor) {
            interfaceMonitor = Validate.notNull(monitor, "'monitor' must not be null");
            // Field initializers have already run at this point, so any addresses signalled during
            // attach are stored in addressMap.
            interfaceMonitor.attach(this);
        }

        @Nonnull
        @Override
        public Disposeable attach(@Nonnull final DiscoveryObserver observer) throws DiscoveryObserveException {
            Validate.notNull(observer, "observer must not be null");

            final Collection<InetAddress> knownAddresses;
            synchronized (discoveryObservers) {
                // A duplicate fails before the snapshot is taken, so the instance that is already
                // attached receives no second replay.
                if (!discoveryObservers.add(observer)) {
                    final String message = String.format("The %s '%s' is already observing the network discovery",
                            DiscoveryObserver.class.getSimpleName(), observer);
                    throw new DiscoveryObserveException(message);
                }

                // make sure the received things are inserted after the observer has been added, but not necessarily as a whole
                knownAddresses = new ArrayList<>(addressMap.values());
            }

            // Replay happens outside the lock, so a concurrent change can deliver an event before
            // or after these replayed ones. An observer that fails here is not kept.
            try {
                knownAddresses.forEach(observer::interfaceAdded);
            } catch (final RuntimeException e) {
                detach(observer);
                throw e;
            }

            // The caller owns the returned handle and must dispose it to stop receiving events.
            return new DetachingDisposeable(this, observer);
        }

        @Override
        public void dispose(@Nonnull final ObservingNetworkDiscoverer context) {
            // Switches state and detaches from the monitor, so no event reaches the observers.
            context.setState(DisposedState.INSTANCE);
            // The detach result is ignored. A second dispose never reaches this line, because the
            // disposed state does nothing.
            interfaceMonitor.detach(this);
        }

        @Override
        public void interfaceAdded(final InetAddress interfaceAddress) {
            Validate.notNull(interfaceAddress, "'interfaceAddress' must not be null");

            // Keyed by the raw address bytes, so only an address with the same bytes replaces another.
            final String key = Arrays.toString(interfaceAddress.getAddress());

            synchronized (discoveryObservers) {
                InetAddress oldMapping = addressMap.put(key, interfaceAddress);
                // If the same bytes arrive again, for instance as another InetAddress instance,
                // observers see the old instance removed before the new one is added.
                if (oldMapping != null) {
                    notifyAddressRemoval(oldMapping);
                }
                notifyAddressAddition(interfaceAddress);
            }
        }

        @Override
        public void interfaceRemoved(final InetAddress interfaceAddress) {
            Validate.notNull(interfaceAddress, "'interfaceAddress' must not be null");

            final String key = Arrays.toString(interfaceAddress.getAddress());

            synchronized (discoveryObservers) {
                // Removing an address that was never added changes nothing and notifies nobody.
                final InetAddress oldMapping = addressMap.remove(key);

                if (oldMapping != null) {
                    notifyAddressRemoval(oldMapping);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        @Nonnull
        public String toString() {
            return "ATTACHED";
        }

        private boolean detach(@Nonnull final DiscoveryObserver observer) {
            // Used by the handle and by a failed replay. It takes no lock of its own because the
            // copy-on-write set tolerates the notify loops iterating at the same time.
            return discoveryObservers.remove(observer);
        }

        private void notifyAddressAddition(@Nonnull final InetAddress newAddress) {
            // Each observer is isolated: any Throwable it throws is logged, and the loop moves on
            // to the next observer.
            for (final DiscoveryObserver observer : discoveryObservers) {
                try {
                    observer.interfaceAdded(newAddress);
                } catch (final Throwable t) { // NOPMD AvoidCatchingThrowable
                    LOGGER.error("Observer '{}' failed to process addition of address '{}': {}",
                            observer, newAddress, t.getMessage(), t);
                }
            }
        }

        private void notifyAddressRemoval(@Nonnull final InetAddress removedAddress) {
            for (final DiscoveryObserver observer : discoveryObservers) {
                try {
                    observer.interfaceRemoved(removedAddress);
                } catch (final Throwable t) { // NOPMD AvoidCatchingThrowable
                    LOGGER.error("Observer '{}' failed to process removal of address '{}': {}",
                            observer, removedAddress, t.getMessage(), t);
                }
            }
        }
    }

    /**
     * Terminal state shared by all disposed discoverers. It keeps no addresses or observers.
     */
    private enum DisposedState implements DisposalState {
        INSTANCE;

        @Override
        @Nonnull
        public Disposeable attach(@Nonnull final DiscoveryObserver observer) {
            throw new DisposedException("Already disposed.");
        }

        @Override
        public void dispose(@Nonnull final ObservingNetworkDiscoverer context) {
            // NOP
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        @Nonnull
        public String toString() {
            return "DISPOSED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ObservingNetworkDiscoverer.class);
    @Nonnull
    private DisposalState state;

    /**
     * Constructor
     *
     * @param monitor non-null {@link ObservableNetworkInterfaceMonitor} which performs the actual discovery
     */
    ObservingNetworkDiscoverer(@Nonnull final ObservableNetworkInterfaceMonitor monitor) {
        // Starts in the attached state, which registers with the monitor immediately.
        state = new AttachedState(Validate.notNull(monitor, "'monitor' must not be null"));
    }

    @Override
    @Nonnull
    public final Disposeable attach(@Nonnull final DiscoveryObserver observer) throws DiscoveryObserveException {
        // Not synchronized: it reads the current state and delegates to it, so after dispose this
        // throws DisposedException.
        return state.attach(Validate.notNull(observer, "'observer' must not be null"));
    }

    @Override
    public final void dispose() {
        // A second dispose reaches the disposed state and does nothing.
        state.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Only the attached state calls this, once, during its dispose.
     */
    private synchronized void setState(@Nonnull final DisposalState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    private interface DisposalState {

        @Nonnull
        Disposeable attach(@Nonnull DiscoveryObserver observer) throws DiscoveryObserveException;

        void dispose(@Nonnull ObservingNetworkDiscoverer context);

        boolean isDisposed();

    }

}

/*
 * Wraps a multicast DNS service discoverer so that it can be disposed. While attached, the inner
 * state registers itself as a single observer on the wrapped service and forwards each discovery
 * event to its own set of observers. Queries for discovered services go straight to the wrapped
 * service. Disposing removes that one registration and swaps in a shared disposed singleton; after
 * that, adding, removing or querying throws DisposedException. Every public method except toString
 * is synchronized on the wrapper, and all state changes go through setState.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.runtime.service.discovery.impl.dnssd.MulticastDynamicNameService;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposedException;
import de.syrazo.utilities.observer.Observer;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Disposable wrapper to a {@link MulticastDynamicNameService}.
 */
class DisposableMulticastDynamicNameService implements Disposeable, DNSServiceDiscoverer {
    /**
     * Live state. Its one registration on the wrapped service stands in for all observers added
     * here, so the wrapped service sees a single observer however many are added or removed.
     */
    private static final class AttachedState implements DisposedState, Observer<DiscoveryEvent<DNSService>> {
        @Nonnull
        private final Collection<Observer<DiscoveryEvent<DNSService>>> attachedObservers = new CopyOnWriteArraySet<>();
        @Nonnull
        private final MulticastDynamicNameService multicastDynamicNameService;

        private AttachedState(@Nonnull final MulticastDynamicNameService service) {
            multicastDynamicNameService = service;
            // Registration happens in the constructor, so a wrapper that could not attach is never
            // created; the exception propagates out of the wrapper's constructor.
            if (!multicastDynamicNameService.attach(this)) {
                throw new IllegalStateException("Unable to attach to observer to multicast dynamic name service!");
            }
        }

        @Override
        @Nonnull
        public Set<DNSService> addObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer) {
            // A duplicate observer is only logged. It stays registered once and still receives the
            // current snapshot below.
            if (!attachedObservers.add(observer)) {
                LOGGER.warn("Observer '{}' already attached", observer);
            }
            // Returns the wrapped service's currently discovered services, so the caller can seed
            // its view before any event arrives.
            return getDiscoveredElements();
        }

        @Override
        public void dispose(@Nonnull final DisposableMulticastDynamicNameService context) {
            // A failed detach is only logged and does not stop the switch below, so the wrapper
            // ends up disposed either way.
            if (!multicastDynamicNameService.detach(this)) {
                LOGGER.error("Unable to detach myself '{}' from multicast dynamic name service!", this);
            }

            context.setState(Disposed.INSTANCE);
        }

        @Override
        @Nonnull
        public Set<DNSService> getDiscoveredElements() {
            return multicastDynamicNameService.getDiscoveredElements();
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void notify(DiscoveryEvent<DNSService> dnsServiceDiscoveryEvent) {
            // Observers are notified in turn on the calling thread. An exception from one is not
            // caught here, so observers later in the set miss that event.
            attachedObservers.forEach(observer -> observer.notify(dnsServiceDiscoveryEvent));
        }

        @Override
        public void removeObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer) {
            if (!attachedObservers.remove(observer)) {
                LOGGER.warn("Observer '{}' was not attached.", observer);
            }
        }

        @Override
        @Nonnull
        public String toString() {
            return "ATTACHED";
        }
    }

    /**
     * Terminal state shared by every disposed wrapper. It holds no data, and only dispose and
     * isDisposed succeed.
     */
    private enum Disposed implements DisposedState {
        INSTANCE;

        @Override
        @Nonnull
        public Set<DNSService> addObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer) {
            throw new DisposedException("Already disposed.");
        }

        /**
         * Disposing again does nothing, so dispose may be called any number of times.
         */
        @Override
        public void dispose(@Nonnull DisposableMulticastDynamicNameService context) {
            // NOP
        }

        @Override
        @Nonnull
        public Set<DNSService> getDiscoveredElements() {
            throw new DisposedException("Already disposed.");
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public void removeObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer) {
            throw new DisposedException("Already disposed.");
        }

        @Override
        @Nonnull
        public String toString() {
            return "DISPOSED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DisposableMulticastDynamicNameService.class);
    @Nonnull
    private DisposedState state;

    /**
     * Constructor
     *
     * @param dynamicNameService non-null {@link MulticastDynamicNameService}
     */
    DisposableMulticastDynamicNameService(@Nonnull final MulticastDynamicNameService dynamicNameService) {
        Validate.notNull(dynamicNameService, "'dynamicNameService' must not be null");
        // The wrapper starts attached, and there is no transition back from disposed.
        state = new AttachedState(dynamicNameService);
    }

    @Override
    @Nonnull
    public final synchronized Set<DNSService> addObserver(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return state.addObserver(observer);
    }

    @Override
    public final synchronized void dispose() {
        // The current state decides what happens: the attached state detaches and calls back
        // setState, while the disposed state does nothing.
        state.dispose(this);
    }

    @Override
    @Nonnull
    public final synchronized Set<DNSService> getDiscoveredElements() {
        return state.getDiscoveredElements();
    }

    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final synchronized void removeObserver(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
        Validate.notNull(observer, "'observer' must not be null");
        state.removeObserver(observer);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Called from within the synchronized dispose, so the lock is already held and is simply
     * re-entered.
     */
    private synchronized void setState(@Nonnull final DisposedState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    private interface DisposedState {

        @Nonnull
        Set<DNSService> addObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);

        void dispose(@Nonnull DisposableMulticastDynamicNameService context);

        @Nonnull
        Set<DNSService> getDiscoveredElements();

        boolean isDisposed();

        void removeObserver(@Nonnull Observer<DiscoveryEvent<DNSService>> observer);
    }
}

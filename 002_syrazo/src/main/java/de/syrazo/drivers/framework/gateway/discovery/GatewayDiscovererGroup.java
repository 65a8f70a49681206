/*
 * Combines several gateway discoverers into one. Attach wraps each observer in a proxy and
 * registers that proxy on every inner discoverer, so discovered and gone events from any of them
 * reach the observer. The public methods are synchronized and delegate to a state object:
 * RunningState until close, ClosedState afterwards. Closing closes every inner discoverer, tells
 * the group's observers once with the group itself as the closed discoverer, then reports any
 * close failures together.
 */
package de.syrazo.drivers.framework.gateway.discovery;

import de.syrazo.drivers.framework.gateway.Gateway;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Combines one or more {@link GatewayDiscoverer} instances and allows to handle them like single
 * gateway discoverer. Discovered and gone gateways will be forwarded from all attached
 * discoverer to all observers attached to this.
 *
 * Warning: Has no protection for duplicate discovered/gone messages! You may get them multiple times.
 *
 * @param <G> Type of Gateways which can be handled
 */
public class GatewayDiscovererGroup<G extends Gateway> implements GatewayDiscoverer<G> {
    /**
     * Terminal state installed by close: every operation, a second close included, throws
     * IllegalStateException.
     */
    private final static class ClosedState<G extends Gateway> implements DiscovererState<G> {
        @Override
        public boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer) {
            throw new IllegalStateException("Already closed");
        }

        @Override
        public void close(@Nonnull GatewayDiscovererGroup<G> context) throws Exception {
            throw new IllegalStateException("Already closed");
        }

        @Override
        public boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer) {
            throw new IllegalStateException("Already closed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Forwards discovered and gone events but keeps the interface's empty onClosed, so an inner
     * discoverer closing never reaches the wrapped observer; it hears of closing only from the
     * group's close.
     */
    private final static class OnCloseIgnoringProxy<G extends Gateway> implements GatewayDiscoveryObserver<G> {
        @Nonnull
        private final GatewayDiscoveryObserver<G> delegate;

        private OnCloseIgnoringProxy(@Nonnull GatewayDiscoveryObserver<G> observerDelegate) {
            delegate = observerDelegate;
        }

        @Override
        public void onDiscovered(@Nonnull G gateway) {
            delegate.onDiscovered(gateway);
        }

        @Override
        public void onGone(@Nonnull String gatewayIdentifier) {
            delegate.onGone(gatewayIdentifier);
        }
    }

    private final static class RunningState<G extends Gateway> implements DiscovererState<G> {
        @Nonnull
        private final Collection<GatewayDiscoverer<G>> discoverers;
        /**
         * Maps each observer given to attach to the proxy registered for it, so detach can remove
         * that same proxy instance from the inner discoverers.
         */
        @Nonnull
        private final Map<GatewayDiscoveryObserver<G>, GatewayDiscoveryObserver<G>> observers
                = new HashMap<>();

        private RunningState(@Nonnull Collection<GatewayDiscoverer<G>> initialDiscoverers) {
            // Copied into a HashSet, so a discoverer passed twice is attached to and closed only
            // once.
            discoverers = new HashSet<>(initialDiscoverers);
        }

        @Override
        public boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer) {
            boolean wasNew = false;

            // A second attach of the same observer returns false without touching the inner
            // discoverers.
            if (observers.containsKey(observer)) {
                return false;
            }

            OnCloseIgnoringProxy<G> proxy = new OnCloseIgnoringProxy<>(observer);
            observers.put(observer, proxy);

            // True if at least one inner discoverer accepted the proxy; with no discoverers the
            // observer is still recorded but attach returns false.
            for (GatewayDiscoverer<G> discoverer: discoverers) {
                wasNew |= discoverer.attach(proxy);
            }

            return wasNew;
        }

        @Override
        public void close(@Nonnull GatewayDiscovererGroup<G> context) throws Exception {
            // The state switches first, so the group counts as closed even if an inner close
            // fails, and a second close throws instead of closing again.
            context.setState(new ClosedState<>());

            Collection<Exception> thrownExceptions = new LinkedList<>();

            // Each discoverer is closed even after an earlier one fails; failures are collected
            // rather than stopping the loop.
            for (GatewayDiscoverer<G> discoverer: discoverers) {
                try {
                    discoverer.close();
                } catch (Exception e) {
                    thrownExceptions.add(e);
                }
            }

            // The group's observers, not their proxies, are told, each once, with the group as the
            // closed discoverer.
            Set<GatewayDiscoveryObserver<G>> groupObservers = new HashSet<>(observers.keySet());
            groupObservers.forEach(observer -> observer.onClosed(context));

            if (!thrownExceptions.isEmpty()) {
                // With two failures the message reads "Failed to close gateway '2' discoverers."
                // and both exceptions are added as suppressed.
                Exception exception = new Exception(String.format(
                        "Failed to close gateway '%d' discoverers.",
                        thrownExceptions.size()
                ));
                thrownExceptions.forEach(exception::addSuppressed);
                throw exception;
            }
        }

        @Override
        public boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer) {
            boolean wasRemoved = false;

            // Removing from the map first means a later attach of the same observer builds a fresh
            // proxy.
            GatewayDiscoveryObserver<G> proxy = observers.remove(observer);

            if (proxy == null) {
                return false;
            }

            for (GatewayDiscoverer<G> discoverer: discoverers) {
                wasRemoved |= discoverer.detach(proxy);
            }

            return wasRemoved;
        }

        @Override
        public String toString() {
            return String.format(
                    "%s[numberOfDiscoverers=%d]",
                    getClass().getSimpleName(),
                    discoverers.size()
            );
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GatewayDiscovererGroup.class);

    @Nonnull
    private DiscovererState<G> state;

    public GatewayDiscovererGroup(@Nonnull GatewayDiscoverer<G>... discoverer) {
        Validate.notNull(discoverer, "'discoverer' must not be null");
        state = new RunningState<>(Arrays.asList(discoverer));
    }

    @Override
    public final synchronized boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer) {
        return state.attach(observer);
    }

    @Override
    public final synchronized void close() throws Exception {
        state.close(this);
    }

    @Override
    public final synchronized boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer) {
        return state.detach(observer);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s{state=%s}",
                getClass().getSimpleName(),
                state
        );
    }

    /**
     * Called from RunningState.close while the group's monitor is already held; the lock is
     * reentrant.
     */
    private synchronized void setState(@Nonnull DiscovererState<G> newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    private interface DiscovererState<G extends Gateway> {
        boolean attach(@Nonnull GatewayDiscoveryObserver<G> observer);

        void close(@Nonnull GatewayDiscovererGroup<G> context) throws Exception;

        boolean detach(@Nonnull GatewayDiscoveryObserver<G> observer);
    }
}

package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.DiscoveryEventObserver;
import de.syrazo.common.discovery.DiscoveryEventObserverAdapter;
import de.syrazo.common.discovery.ElementWithIdentifier;
import de.syrazo.utilities.observer.Observer;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Class to be used by discovery classes for adding observers to
 * {@link Discoverer}s.
 * </p>
 * <p>
 * The discovery implementation usually accepts instances of
 * {@link DiscoveryEventObserver} which may observe different discoverers.
 * By using this class in all discovery classes the observation of the
 * discoverers can easily be started after the call to {@link #start()} and
 * stopped after the call to {@link #stop()}.
 * </p>
 * 
 * @param <E>
 *            {@link ElementWithIdentifier} type to observe
 * 
 * @see Discoverer
 * @see DiscoveryEventObserver
 */
public class DiscoveryObserverAdapter<E extends ElementWithIdentifier> implements Discovery {

    /**
     * State of a {@link DiscoveryObserverAdapter}.
     */
    private interface State<E extends ElementWithIdentifier> {

        /**
         * Starts observing a discoverer.
         * 
         * @param context
         *            {@link DiscoveryObserverAdapter} owning this state
         */
        void start(@Nonnull DiscoveryObserverAdapter<E> context);

        /**
         * Stops observing a discoverer.
         * 
         * @param context
         *            {@link DiscoveryObserverAdapter} owning this state
         */
        void stop(@Nonnull DiscoveryObserverAdapter<E> context);
    }

    /**
     * Started state of a {@link DiscoveryObserverAdapter}.
     */
    private static final class Started<E extends ElementWithIdentifier> implements State<E> {

        /**
         * Adapter which was attached to the discoverer.
         */
        @Nonnull
        private final Observer<DiscoveryEvent<E>> adapter;

        /**
         * Creates a new started state of a {@link DiscoveryObserverAdapter}.
         * 
         * @param discoverer
         *            {@link Discoverer} to attach an adapter of
         *            {@link DiscoveryEventObserver} to
         * @param observer
         *            {@link DiscoveryEventObserver} to attach to
         *            {@link Discoverer}
         */
        private Started(@Nonnull Discoverer<E> discoverer, @Nonnull DiscoveryEventObserver<E> observer) {
            // A new wrapping adapter is created on every start. The same instance must be kept so
            // that stop can remove exactly this observer.
            this.adapter = new DiscoveryEventObserverAdapter<>(observer);

            // Registration returns a snapshot of elements already known. Replaying it lets the
            // observer learn about them, since only later changes arrive as events.
            Set<E> existingDevices = discoverer.addObserver(this.adapter);
            // Replayed elements go straight to the observer, not through the adapter. An element
            // discovered at the same moment may therefore be reported twice.
            existingDevices.forEach(observer::onDiscovered);

            LOGGER.debug("Attached observer '{}' to discoverer '{}'", observer, discoverer);
        }

        @Override
        public void start(@Nonnull DiscoveryObserverAdapter<E> context) {
            // Starting twice must not attach a second adapter, so a repeated start is ignored.
            LOGGER.trace("Ignoring start in '{}'", this);
        }

        @Override
        public void stop(@Nonnull DiscoveryObserverAdapter<E> context) {
            // The state is switched before detaching. A second stop issued during removal then
            // hits Stopped and is ignored.
            context.setState(new Stopped<E>());
            context.getDiscoverer().removeObserver(this.adapter);

            LOGGER.debug("Detached observer '{}' from discoverer '{}'", context.getObserver(), context.getDiscoverer());
        }

        @Override
        public String toString() {
            return String.format("%s[adapter='%s']", getClass().getSimpleName(), this.adapter);
        }
    }

    /**
     * Stopped state of a {@link DiscoveryObserverAdapter}.
     */
    private static final class Stopped<E extends ElementWithIdentifier> implements State<E> {
        private Stopped() {}

        @Override
        public void start(@Nonnull DiscoveryObserverAdapter<E> context) {
            // Each start builds a new Started state, which attaches a new adapter and replays the
            // known elements. Start and stop can therefore be repeated in turn.
            context.setState(new Started<E>(context.getDiscoverer(), context.getObserver()));
        }

        @Override
        public void stop(@Nonnull DiscoveryObserverAdapter<E> context) {
            // A stop before any start, or a repeated stop, is a no-op.
            LOGGER.trace("Ignoring stop in '{}'", this);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Logger used for logging discovery events.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryObserverAdapter.class);

    /**
     * Current state of this discovery.
     */
    @Nonnull
    private State<E> state;

    /**
     * {@link Discoverer} being observed when this discovery is started.
     */
    @Nonnull
    private final Discoverer<E> discoverer;

    /**
     * {@link DiscoveryEventObserver} attached to this discovery.
     */
    @Nonnull
    private final DiscoveryEventObserver<E> observer;

    /**
     * Creates a new discovery for observing the given {@link Discoverer} with
     * an {@link DiscoveryEventObserver}.
     * 
     * @param discovererToObserve
     *            {@link Discoverer} to observe
     * @param adaptee
     *            {@link DiscoveryEventObserver} to adapt to an {@link Observer}
     */
    public DiscoveryObserverAdapter(@Nonnull Discoverer<E> discovererToObserve, @Nonnull DiscoveryEventObserver<E> adaptee) {
        super();

        // Every adapter begins stopped, so nothing is attached to the discoverer until start is
        // called.
        this.state = new Stopped<E>();
        this.discoverer = Objects.requireNonNull(discovererToObserve, "'discovererToObserve' must not be null");
        this.observer = Objects.requireNonNull(adaptee, "'adaptee' must not be null");

        LOGGER.trace("Initialized '{}'", this);
    }

    @Override
    public final void start() {
        this.state.start(this);
    }

    @Override
    public final void stop() {
        this.state.stop(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[discoverer='%s',observer='%s',state='%s']", getClass().getSimpleName(), this.discoverer, this.observer, this.state);
    }

    /**
     * Gets the current {@link Discoverer} being observed when this discovery is
     * started.
     * 
     * @return {@link Discoverer} being observed
     */
    @Nonnull
    private Discoverer<E> getDiscoverer() {
        return this.discoverer;
    }

    /**
     * Gets the current {@link DiscoveryEventObserver} attached to this
     * discovery.
     * 
     * @return {@link DiscoveryEventObserver} attached to this discovery
     */
    @Nonnull
    private DiscoveryEventObserver<E> getObserver() {
        return this.observer;
    }

    /**
     * Sets the current state of this adapter.
     * 
     * @param newState
     *            new state of this adapter
     */
    private void setState(@Nonnull State<E> newState) {
        // This is not synchronized; the Discovery contract states that implementations are not
        // thread safe.
        this.state = newState;

        LOGGER.trace("Changed state to: '{}'", newState);
    }
}

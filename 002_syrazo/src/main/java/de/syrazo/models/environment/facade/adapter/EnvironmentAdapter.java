/*
 * Keeps a facade of an Environment's floor list in step with the model and passes floor additions
 * and removals on to registered observers. Every public method delegates to a volatile State.
 * Running is built in the constructor: it observes the environment's floors reference through
 * ListAdapterUtility and maps each Floor to a FloorElement made by a CachingAdapterFactory.
 * Disposed answers with false, an empty list or nothing. dispose switches the state to Disposed
 * first and only then tears down the model observation, the map, the observers and the factory.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.observer.EnvironmentObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentAdapter implements EnvironmentElement {

    /**
     * The states of the adapter.
     */
    private interface State {

        boolean attach(@Nonnull EnvironmentObserver observer);

        boolean detach(@Nonnull EnvironmentObserver observer);

        /**
         * Receives the owning adapter so that a state can replace itself through the adapter's
         * private setState.
         */
        void dispose(EnvironmentAdapter environmentAdapter);

        @Nonnull
        List<FloorElement> getFloors();

        boolean isDisposed();
    }

    /**
     * Terminal state shared by every disposed adapter: observers are neither added nor removed,
     * the floor list is empty, and a second dispose does nothing.
     */
    private enum Disposed implements State {

        INSTANCE;

        @Override
        public boolean attach(@Nonnull EnvironmentObserver observer) {
            return false;
        }

        @Override
        public boolean detach(@Nonnull EnvironmentObserver observer) {
            return false;
        }

        @Override
        public void dispose(EnvironmentAdapter environmentAdapter) {
            // do nothing
        }

        @Override
        @Nonnull
        public List<FloorElement> getFloors() {
            return Collections.emptyList();
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }

    /**
     * Live state. It holds the Floor-to-FloorElement map and the observer set, both from
     * java.util.concurrent, so iterating either while another thread adds or removes entries does
     * not throw ConcurrentModificationException.
     */
    private static final class Running implements State {

        /**
         * Resolved and null-checked once, at class initialisation, so a null literal fails there
         * with this message rather than inside observe.
         */
        @Nonnull
        private static final EReference FLOORS = Objects.requireNonNull(EnvironmentPackage.Literals.ENVIRONMENT__FLOORS,
                "'EnvironmentPackage.Literals.ENVIRONMENT__FLOORS' is null");

        @Nonnull
        private final Map<Floor, FloorElement> floors = new ConcurrentHashMap<>();
        @Nonnull
        private final Set<EnvironmentObserver> observers = new CopyOnWriteArraySet<>();
        @Nonnull
        private final Disposeable floorsObserver;
        @Nonnull
        private final AdapterFactory factory;

        private Running(@Nonnull final Environment environment, @Nonnull final AdapterFactory adapterFactory) {
            this.factory = adapterFactory;
            // Additions to the environment's floors list are routed to floorAdded and removals to
            // floorRemoved; the returned Disposeable is what dispose later uses to stop this
            // observation.
            this.floorsObserver = ListAdapterUtility.observe(environment, Running.FLOORS, Floor.class, new ListElementConsumerAdapter<>(this::floorAdded, this::floorRemoved));
        }

        @Override
        public boolean attach(@Nonnull EnvironmentObserver observer) {
            // Set.add returns false for an observer that is already registered, so a repeated
            // attach reports false and does not replay the floors a second time.
            if (!this.observers.add(observer)) {
                // observer re-registration is not allowed
                return false;
            }

            // Replays every floor known so far to the new observer, so it starts with the same
            // view as the observers attached before it.
            this.floors.values().forEach(observer::onFloorAdded);
            return true;
        }

        @Override
        public boolean detach(@Nonnull EnvironmentObserver observer) {
            return this.observers.remove(observer);
        }

        @Override
        public synchronized void dispose(EnvironmentAdapter environmentAdapter) {
            // The state is switched before teardown, so attach, detach and getFloors calls made
            // from now on already get the Disposed answers.
            environmentAdapter.setState(Disposed.INSTANCE);
            this.floorsObserver.dispose();
            this.floors.clear();
            this.observers.clear();
            // The factory is disposed last, after the map no longer refers to any element it
            // created.
            this.factory.dispose();
        }

        @Override
        @Nonnull
        public List<FloorElement> getFloors() {
            // Returns a copy, so callers can keep or change the list without touching the map; the
            // order follows the map's iteration, not the model list.
            return new ArrayList<>(this.floors.values());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        private void floorAdded(@Nonnull final Floor floor) {
            // computeIfAbsent reuses the existing element for a floor reported twice instead of
            // calling the factory again, but observers are still notified on each report.
            final FloorElement element = this.floors.computeIfAbsent(floor, factory::create);
            // A factory that returns null leaves no mapping, because computeIfAbsent stores
            // nothing for null; this then throws NullPointerException into the model callback
            // before any observer is told.
            Objects.requireNonNull(element, () -> String.format("Delegate factory created null for element '%s'", floor));

            this.observers.forEach(observer -> observer.onFloorAdded(element));
        }

        private void floorRemoved(@Nonnull final Floor floor) {
            // A removal for a floor that was never added, or was already removed, is only logged,
            // so observers hear about removals only for floors that were in the map.
            final FloorElement element = this.floors.remove(floor);
            if (element == null) {
                EnvironmentAdapter.LOGGER.warn("Got informed about removal of unknown floor '{}'", floor);
                return;
            }
            this.observers.forEach(observer -> observer.onFloorRemoved(element));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentAdapter.class);

    /**
     * Volatile because the public methods are not synchronized: a state switched by dispose on one
     * thread is seen by the next call on another.
     */
    @Nonnull
    private volatile State state;

    /**
     * Starts in Running at once, so floors are observed from construction on; each adapter owns
     * its own CachingAdapterFactory, which its dispose also disposes.
     */
    public EnvironmentAdapter(@Nonnull final Environment environment) {
        Objects.requireNonNull(environment, "'environment' must not be null");

        this.state = new Running(environment, new CachingAdapterFactory());
    }

    @Override
    public final boolean attach(@Nonnull EnvironmentObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull EnvironmentObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    public final void dispose() {
        this.state.dispose(this);
    }

    @Override
    @Nonnull
    public final List<FloorElement> getFloors() {
        return this.state.getFloors();
    }

    @Override
    public final boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    private void setState(@Nonnull State newState) {
        this.state = newState;
    }
}

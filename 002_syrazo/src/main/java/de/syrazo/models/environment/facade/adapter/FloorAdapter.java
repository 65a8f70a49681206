/*
 * Wraps one Floor of the model as a FloorElement. It keeps a PlaceElement for each Place on the
 * floor and forwards place additions and removals, renames and floor number changes to
 * FloorObservers. Identifier, name, number and query are read directly from the Floor, while
 * observers and places live in the volatile State. Running observes the places list through
 * ListAdapterUtility and registers itself as an EMF adapter on the floor; Disposed is the inert
 * terminal state. Constructing the adapter may write to the model, filling in a missing id or
 * name.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FloorAdapter implements FloorElement {

    /**
     * The states of the adapter.
     */
    private interface State {

        boolean attach(@Nonnull FloorObserver observer);

        boolean detach(@Nonnull FloorObserver observer);

        void dispose(FloorAdapter floorAdapter);

        @Nonnull
        List<PlaceElement> getPlaces();

        boolean isDisposed();
    }

    /**
     * Terminal state: attach and detach return false, places are empty and dispose does nothing.
     * The getters that read the Floor directly keep working, since they bypass the state.
     */
    private enum Disposed implements State {

        INSTANCE;

        @Override
        public boolean attach(@Nonnull FloorObserver observer) {
            return false;
        }

        @Override
        public boolean detach(@Nonnull FloorObserver observer) {
            return false;
        }

        @Override
        public void dispose(FloorAdapter floorAdapter) {
            // do nothing
        }

        @Override
        @Nonnull
        public List<PlaceElement> getPlaces() {
            return Collections.emptyList();
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private static final class Running extends AdapterImpl implements State {

        /**
         * Null-checked once at class initialisation, so a missing literal fails with this message
         * rather than inside observe.
         */
        @Nonnull
        private static final EReference PLACES = Objects.requireNonNull(EnvironmentPackage.Literals.FLOOR__PLACES,
                "'EnvironmentPackage.Literals.FLOOR__PLACES' is null");

        @Nonnull
        private final Map<Place, PlaceElement> places = new ConcurrentHashMap<>();
        /**
         * Declared as a Collection but backed by a CopyOnWriteArraySet, so add returns false for
         * duplicates, which is how attach detects re-registration.
         */
        @Nonnull
        private final Collection<FloorObserver> observers = new CopyOnWriteArraySet<>();
        /**
         * Bundles both model hooks, the places list observer and the EMF adapter registration, so
         * that dispose undoes them together.
         */
        @Nonnull
        private final Disposeable modelObservers;
        @Nonnull
        private final AdapterFactory factory;

        private Running(@Nonnull final Floor floor, @Nonnull final AdapterFactory adapterFactory) {
            this.factory = adapterFactory;

            // getIdentifier, getQuery and rename notifications all need the id; the generated
            // random UUID string is written into the model, so the floor keeps it afterwards.
            if (floor.getId() == null) {
                // generate id if not set
                floor.setId(UUID.randomUUID().toString());
                FloorAdapter.LOGGER.info("Floor had no identifier, generated new one in '{}'", floor);
            }

            // Example: a floor with floor number 2 and no name is given the name "2".
            if (floor.getName() == null) {
                // use floor number as name if name is not set
                floor.setName(Integer.toString(floor.getFloorNumber()));
                FloorAdapter.LOGGER.info("Floor had no name, using floor number as name in '{}'", floor);
            }

            final Disposeable placesObserver = ListAdapterUtility.observe(floor, Running.PLACES, Place.class, new ListElementConsumerAdapter<>(this::placeAdded, this::placeRemoved));

            floor.eAdapters().add(this);

            // The anonymous Disposeable captures the floor and the places observer, so Running
            // needs no field for either.
            this.modelObservers = new AbstractDisposeable() {
                @Override
                protected void disposeHook() {
                    placesObserver.dispose();
                    floor.eAdapters().remove(Running.this);
                }
            };
        }

        @Override
        public boolean attach(@Nonnull FloorObserver observer) {
            if (!this.observers.add(observer)) {
                // do not allow observers to re-register
                return false;
            }

            // Replays all current places to the new observer so it starts with the same view as
            // the observers attached before it.
            this.places.values().forEach(observer::onPlaceAdded);
            return true;
        }

        @Override
        public boolean detach(@Nonnull FloorObserver observer) {

            return this.observers.remove(observer);
        }

        @Override
        public synchronized void dispose(FloorAdapter floorAdapter) {
            // The state is switched before the model hooks are removed, so calls from now on get
            // the Disposed answers.
            floorAdapter.setState(Disposed.INSTANCE);
            this.modelObservers.dispose();
            this.places.clear();
            this.observers.clear();
            this.factory.dispose();
        }

        @Override
        @Nonnull
        public List<PlaceElement> getPlaces() {
            return new ArrayList<>(this.places.values());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void notifyChanged(Notification msg) {
            // Both branches compare the feature by identity with the EMF literals; changes to any
            // other floor feature, such as the id, are ignored.
            if (msg.getFeature() == EnvironmentPackage.Literals.FLOOR__NAME) {

                final Object notifier = msg.getNotifier();
                // The notifier is checked before the cast because the id passed to onFloorRenamed
                // is read from it.
                if (!(notifier instanceof Floor)) {
                    FloorAdapter.LOGGER.error("Received floor name notification but the notifier is not a Floor but '{}'", notifier);
                    return;
                }

                final String newName = msg.getNewStringValue();
                // A name set to null is not forwarded, so observers receive only non-null names.
                if (newName == null) {
                    FloorAdapter.LOGGER.error("Ignoring floor name notification '{}' with new value 'null'", msg);
                    return;
                }

                this.observers.forEach(observer -> observer.onFloorRenamed(((Floor) notifier).getId(), newName));
            } else if (msg.getFeature() == EnvironmentPackage.Literals.FLOOR__FLOOR_NUMBER) {
                // The new number is forwarded as it stands, with no range check.
                this.observers.forEach(observer -> observer.onFloorNumberChanged(msg.getNewIntValue()));
            }
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        private void placeAdded(@Nonnull Place place) {
            // A place reported twice keeps its first element; a factory returning null stores
            // nothing and throws NullPointerException before any observer is told.
            final PlaceElement element = this.places.computeIfAbsent(place, this.factory::create);
            Objects.requireNonNull(element, () -> String.format("Delegate factory created null for element '%s'", place));

            this.observers.forEach(observer -> observer.onPlaceAdded(element));
        }

        private void placeRemoved(@Nonnull Place place) {
            // A removal for an unknown or already removed place is only logged and not forwarded.
            final PlaceElement element = this.places.remove(place);
            if (element == null) {
                FloorAdapter.LOGGER.warn("Got informed about removal of unknown place '{}'", place);
                return;
            }
            this.observers.forEach(observer -> observer.onPlaceRemoved(element));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FloorAdapter.class);

    /**
     * Kept outside the state so that identifier, name, number and query still answer after
     * dispose.
     */
    @Nonnull
    private final Floor floor;
    @Nonnull
    private volatile State state;

    /**
     * Constructs an adapter for a floor.
     *
     * @param floorToAdapt the floor to adapt, must not be <code>null</code>
     * @param factory      the factory for places, must not be <code>null</code>
     */
    FloorAdapter(@Nonnull final Floor floorToAdapt, @Nonnull final AdapterFactory factory) {
        // The floor is checked before Running is built because Running writes to it.
        this.floor = Objects.requireNonNull(floorToAdapt, "'floorToAdapt' must not be null");

        this.state = new Running(floorToAdapt, Objects.requireNonNull(factory, "'factory' must not be null"));
    }

    @Override
    public final boolean attach(@Nonnull FloorObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull FloorObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    public final void dispose() {
        this.state.dispose(this);
    }

    @Override
    public final int getFloorNumber() {
        return this.floor.getFloorNumber();
    }

    @Override
    @Nonnull
    public final String getIdentifier() {
        // The constructor fills in a missing id; if the model clears it later, this throws
        // NullPointerException naming the floor.
        return Objects.requireNonNull(this.floor.getId(), () -> String.format("floor '%s' returned null id", this.floor));
    }

    @Override
    @Nonnull
    public final String getModelIdentifier() {
        // Every floor reports the Environment's identifier as its model identifier.
        return Environment.IDENTIFIER.value;
    }

    @Override
    @Nonnull
    public final String getName() {
        return Objects.requireNonNull(this.floor.getName(), () -> String.format("floor '%s' returned null name", this.floor));
    }

    @Override
    @Nonnull
    public final List<PlaceElement> getPlaces() {
        return this.state.getPlaces();
    }

    @Override
    @Nonnull
    public final String getQuery() {
        // For example, with the reference named floors, the attribute named id and the identifier
        // f1, this gives floors[id='f1'].
        return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__FLOORS.getName(), EnvironmentPackage.Literals.FLOOR__ID.getName(), this.getIdentifier());
    }

    @Override
    public final boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public final String toString() {
        return String.format("%s[floor='%s',state='%s']", this.getClass().getSimpleName(), this.floor.getId(), this.state);
    }

    private void setState(@Nonnull State newState) {
        this.state = newState;
    }
}

/*
 * Wraps one model floor, keeps a PlaceElement adapter for each of its places, and reports renames,
 * floor-number changes and place additions and removals to registered observers. The Running state
 * fills in a missing id or name on the floor, then listens in two ways: through a list observer on
 * the places reference, and as an EMF AdapterImpl on the floor itself for attribute changes. Place
 * adapters come from the factory passed in; when the floor adapter was built by
 * CachingAdapterFactory, that is the same factory, so they are cached there too. Dispose switches
 * to Disposed, removes both listeners and disposes the factory.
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
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter that wraps an {@link Floor environment floor element}. See interface {@link FloorElement} for extended
 * documentation.
 */
final class FloorAdapter implements FloorElement
{
    private interface State
    {
        boolean attach(@Nonnull FloorObserver observer);

        boolean detach(@Nonnull FloorObserver observer);

        void dispose(FloorAdapter context);

        @Nonnull
        List<PlaceElement> getPlaces();

        boolean isDisposed();
    }

    /**
     * Terminal state: observers are refused, places are empty and repeated dispose calls do
     * nothing.
     */
    private enum Disposed implements State
    {
        INSTANCE;

        @Override
        public boolean attach(@Nonnull FloorObserver observer)
        {
            return false;
        }

        @Override
        public boolean detach(@Nonnull FloorObserver observer)
        {
            return false;
        }

        @Override
        public void dispose(FloorAdapter context)
        {
        }

        @Override
        @Nonnull
        public List<PlaceElement> getPlaces()
        {
            return Collections.emptyList();
        }

        @Override
        public boolean isDisposed()
        {
            return true;
        }

        @Override
        public String toString()
        {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * Unlike the EContentAdapter in DeviceAdapter, an AdapterImpl sees only notifications from the
     * floor itself, not from its places; places are followed by the separate list observer.
     */
    private static final class Running extends AdapterImpl implements State
    {
        @Nonnull
        private static final EReference PLACES = Validate.notNull(EnvironmentPackage.Literals.FLOOR__PLACES,
            "'EnvironmentPackage.Literals.FLOOR__PLACES' is null");

        @Nonnull
        private final Map<Place, PlaceElement> places = new ConcurrentHashMap<>();

        @Nonnull
        private final Set<FloorObserver> observers = new CopyOnWriteArraySet<>();

        @Nonnull
        private final Disposeable modelObservers;

        @Nonnull
        private final AdapterFactory factory;

        private Running(@Nonnull Floor floor, @Nonnull AdapterFactory adapterFactory)
        {
            this.factory = adapterFactory;

            if (floor.getId() == null)
            {
                // The model is changed here, before this adapter is added to the floor, so these
                // repairs produce no notification for it; they let getIdentifier and getName,
                // which reject null, succeed afterwards.
                floor.setId(UUID.randomUUID().toString());
                LOGGER.info("Floor had no identifier, generated new one in '{}'", floor);
            }

            if (floor.getName() == null)
            {
                // Example: a floor with number 2 and no name gets the name "2".
                floor.setName(Integer.toString(floor.getFloorNumber()));
                LOGGER.info("Floor had no name, using floor number as name in '{}'", floor);
            }

            // Registers placeAdded and placeRemoved as the callbacks for the places list and keeps
            // the handle for disposal.
            Disposeable placesObserver = ListAdapterUtility.observe(floor, PLACES, Place.class,
                new ListElementConsumerAdapter<>(this::placeAdded, this::placeRemoved));

            floor.eAdapters().add(this);
            // Bundles both registrations into one handle so dispose tears them down with a single
            // call; the hook removes Running.this, the adapter added just above.
            this.modelObservers = new AbstractDisposeable()
            {
                @Override
                protected void disposeHook()
                {
                    placesObserver.dispose();
                    floor.eAdapters().remove(Running.this);
                }
            };
        }

        @Override
        public boolean attach(@Nonnull FloorObserver observer)
        {
            if (!this.observers.add(observer))
                return false;
            // A new observer is replayed an onPlaceAdded for each known place; a duplicate attach
            // returns false and replays nothing.
            this.places.values().forEach(observer::onPlaceAdded);
            return true;
        }

        @Override
        public boolean detach(@Nonnull FloorObserver observer)
        {
            return this.observers.remove(observer);
        }

        @Override
        public synchronized void dispose(FloorAdapter context)
        {
            // The switch comes first so attach, detach and getPlaces during teardown go to
            // Disposed. The factory disposed last is the one given at construction: when that is a
            // CachingAdapterFactory already disposing, the call returns at once, otherwise it
            // disposes every adapter that factory cached.
            context.setState(Disposed.INSTANCE);
            this.modelObservers.dispose();
            this.places.clear();
            this.observers.clear();
            this.factory.dispose();
        }

        @Override
        @Nonnull
        public List<PlaceElement> getPlaces()
        {
            return new ArrayList<>(this.places.values());
        }

        @Override
        public boolean isDisposed()
        {
            return false;
        }

        @Override
        public void notifyChanged(Notification msg)
        {
            // Only the name and floor-number features are forwarded, and other attribute changes
            // are ignored; a null new name is logged and dropped rather than passed on.
            if (msg.getFeature() == EnvironmentPackage.Literals.FLOOR__NAME)
            {
                String newName = msg.getNewStringValue();
                if (newName == null)
                {
                    LOGGER.error("Ignoring floor name notification '{}' with new value 'null'", msg);
                    return;
                }
                this.observers.forEach(observer -> observer.onRenamed(newName));
            }
            else if (msg.getFeature() == EnvironmentPackage.Literals.FLOOR__FLOOR_NUMBER)
                this.observers.forEach(observer -> observer.onFloorNumberChanged(msg.getNewIntValue()));
        }

        @Override
        public String toString()
        {
            return this.getClass().getSimpleName();
        }

        private void placeAdded(@Nonnull Place place)
        {
            // The factory caches by place, so a place removed and added again gets the same
            // adapter back; observers are notified on each call, even if the place was already
            // known.
            PlaceElement element = this.places.computeIfAbsent(place, this.factory::create);
            Validate.notNull(element, "Delegate factory created null for element '%s'", place);
            this.observers.forEach(observer -> observer.onPlaceAdded(element));
        }

        private void placeRemoved(@Nonnull Place place)
        {
            PlaceElement element = this.places.remove(place);
            if (element == null)
            {
                LOGGER.warn("Got informed about removal of unknown place '{}'", place);
                return;
            }
            this.observers.forEach(observer -> observer.onPlaceRemoved(element));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FloorAdapter.class);

    @Nonnull
    private volatile State state;

    @Nonnull
    private final Floor floor;

    FloorAdapter(@Nonnull Floor floorToAdapt, @Nonnull AdapterFactory factory)
    {
        Validate.notNull(floorToAdapt, "'floorToAdapt' must not be null");
        this.floor = floorToAdapt;
        Validate.notNull(factory, "'factory' must not be null");
        // Running registers its listeners and may write an id or name into the floor during this
        // call.
        this.state = new Running(floorToAdapt, factory);
    }

    @Override
    public boolean attach(@Nonnull FloorObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public boolean detach(@Nonnull FloorObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    public void dispose()
    {
        this.state.dispose(this);
    }

    @Override
    public int getFloorNumber()
    {
        // Model getters read the floor directly and do not consult the state, so they still answer
        // after disposal.
        return this.floor.getFloorNumber();
    }

    @Override
    @Nonnull
    public String getIdentifier()
    {
        return Validate.notNull(this.floor.getId(), "floor '%s' returned null id", this.floor);
    }

    @Override
    @Nonnull
    public String getModelIdentifier()
    {
        return Environment.IDENTIFIER.value;
    }

    @Override
    @Nonnull
    public String getName()
    {
        // Throws a NullPointerException if the name was set to null after construction.
        return Validate.notNull(this.floor.getName(), "floor '%s' returned null name", this.floor);
    }

    @Override
    @Nonnull
    public List<PlaceElement> getPlaces()
    {
        return this.state.getPlaces();
    }

    @Override
    @Nonnull
    public String getQuery()
    {
        // The pattern is reference[attribute='id'], built from the EMF feature names of the
        // environment's floors reference and the floor id attribute, with this floor's identifier
        // quoted.
        return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__FLOORS.getName(),
            EnvironmentPackage.Literals.FLOOR__ID.getName(), getIdentifier());
    }

    @Override
    public boolean isDisposed()
    {
        return this.state.isDisposed();
    }

    private void setState(@Nonnull State newState)
    {
        this.state = newState;
    }

    @Override
    public String toString()
    {
        return String.format("%s[floor='%s',state='%s']", this.getClass().getSimpleName(),
            this.floor.getId(), this.state);
    }

}

/*
 * Presents the places of an environment that contain temperature-controlled heaters as apartment
 * rooms. The constructor subscribes to the environment's place list. Each place reported through
 * added gets a PlaceWithHeatersObserver, kept in a map keyed by place id, which calls
 * onPlaceHasHeaters or onPlaceHasNoHeaters as heaters appear and disappear; those callbacks add or
 * remove a room and notify the attached apartment observers. Removing a place closes its observer
 * and drops its room. Rooms and observers live in copy-on-write collections that readers use
 * without a lock, while the place-observer map is touched only under the instance lock.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.service.heating.model.apartment.Apartment;
import de.syrazo.runtime.service.heating.model.apartment.ApartmentObserver;
import de.syrazo.runtime.service.heating.model.apartment.Room;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter between the environment model and the apartment model by wrapping the places with heaters.
 */
final class GreedyEnvironmentAdapter implements Apartment, ListAdapterUtility.ListObserver<Place>, AutoCloseable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GreedyEnvironmentAdapter.class);

    /**
     * Rooms are created as LazyPlaceAdapter, which reads the place's devices on every query
     * instead of caching values.
     */
    @Nonnull
    private final PlaceAdapterFactory factory = LazyPlaceAdapter::new;

    /**
     * Handle of the place-list registration made in the constructor; close disposes it.
     */
    @Nonnull
    private final Disposeable placeObserverDisposable;

    /* Thread-Safety: Thread-safe copy-on-write set. */
    @Nonnull
    private final Set<ApartmentObserver> observers = new CopyOnWriteArraySet<>();

    /* Thread-Safety: Thread-safe copy-on-write list. */
    @Nonnull
    private final List<Room> rooms = new CopyOnWriteArrayList<>();

    /* Thread-Safety: Thread-safe since only used in synchronized methods. */
    @Nonnull
    private final Map<String, AutoCloseable> placeObservers = new HashMap<>();

    GreedyEnvironmentAdapter(@Nonnull Environment adaptee) {
        Objects.requireNonNull(adaptee, "'adaptee' must not be null");
        // From here on, changes to the environment's place list are delivered to added and
        // removed. The returned handle is kept so close can end the registration.
        placeObserverDisposable = ListAdapterUtility.observe(adaptee, EnvironmentPackage.Literals.ENVIRONMENT__PLACES,
                Place.class, this);
    }

    @Override
    public synchronized void added(@Nonnull Place element) {
        Objects.requireNonNull(element, "'element' must not be null");
        String placeId = element.getId();
        // A place id already in the map is ignored with a warning, so a repeated added call never
        // creates a second observer or a second room for the same place.
        if (placeObservers.containsKey(placeId)) {
            LOGGER.warn("Observer for heaters of place '{}' already exists", placeId);
            return;
        }
        LOGGER.trace("Starting to observe heaters of place '{}'", element.getId());
        // The new observer starts in its no-heater state. It calls onPlaceHasHeaters once a
        // temperature-controlled heater is added to the place, and onPlaceHasNoHeaters once the
        // last such heater is removed. These callbacks do not take this instance's lock.
        placeObservers.put(placeId, new PlaceWithHeatersObserver(element, this::onPlaceHasHeaters, this::onPlaceHasNoHeaters));
    }

    @Override
    public boolean attach(@Nonnull ApartmentObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // The set rejects duplicates: attaching the same observer a second time returns false, and
        // that observer is still notified only once per change.
        return observers.add(observer);
    }

    @Override
    public synchronized void close() {
        // Disposes the place-list registration first, then clears the apartment observers, then
        // closes each place observer. A failing close is logged and the loop goes on with the next
        // observer.
        placeObserverDisposable.dispose();
        observers.clear();
        for (AutoCloseable placeObserver : placeObservers.values()) {
            try {
                placeObserver.close();
            } catch (Exception e) {
                LOGGER.warn("Observer of place '{}' failed to close, ignoring error: '{}'", placeObserver, e.getMessage());
            }
        }
    }

    @Override
    public boolean detach(@Nonnull ApartmentObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return observers.remove(observer);
    }

    @Override
    public void disposed() {
        LOGGER.debug("Place observer disposed in '{}'", this);
    }

    @Nonnull
    @Override
    public List<Room> getRooms() {
        // Returns a snapshot copy. Later room additions or removals don't change a list already
        // handed out, and callers can't modify the internal list through it.
        return new ArrayList<>(rooms);
    }

    @Override
    public synchronized void removed(@Nonnull Place element) {
        Objects.requireNonNull(element, "'element' must not be null");
        String placeId = element.getId();
        // When the id is unknown, remove returns null, and try-with-resources skips closing a null
        // resource, so no error is raised.
        try (AutoCloseable observer = placeObservers.remove(placeId)) {
            // Automatically close observer of place if any.
        } catch (Exception e) {
            LOGGER.warn("Observer of place '{}' failed to close, ignoring error: '{}'", placeId, e.getMessage());
        }
        // Closing a place observer moves it to Disposed without firing its no-heater callback, so
        // this call is what drops the place's room. If no room has the place id, it does nothing.
        onPlaceHasNoHeaters(element);
        LOGGER.trace("Cleaned-up resources after place '{}' was removed", element.getId());
    }

    @Override
    public String toString() {
        return String.format("%s[rooms='%s',observers=%d]", getClass().getSimpleName(), rooms, observers.size());
    }

    private void onPlaceHasHeaters(@Nonnull Place place) {
        Objects.requireNonNull(place, "'place' must not be null");
        // A new room is created each time the place gains heaters. Its identifier is the place id,
        // which onPlaceHasNoHeaters matches to find the room again.
        Room room = factory.create(place);
        rooms.add(room);
        LOGGER.trace("New room with heaters available '{}'", room.getIdentifier());
        observers.forEach(observer -> observer.onRoomAdded(room));
    }

    private void onPlaceHasNoHeaters(@Nonnull Place place) {
        Objects.requireNonNull(place, "'place' must not be null");
        // The copy-on-write list iterates over a snapshot, so removing inside the loop doesn't
        // disturb it. Only the first room with a matching id is removed and announced before
        // returning.
        for (Room room : rooms) {
            if (room.getIdentifier().equals(place.getId())) {
                rooms.remove(room);
                LOGGER.trace("Room no longer available '{}'", room.getIdentifier());
                observers.forEach(observer -> observer.onRoomRemoved(room));
                return;
            }
        }
    }
}

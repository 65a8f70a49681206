package de.syrazo.models.hccui.controller.widget.util.dataseries;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.DeviceCollectionObserver;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notifies observers if the room relevance, depending on a specific device predicate, of a place changes.
 * <br><br>
 * May be used for room-specific environmental data series-manager building
 *
 */
public class RoomRelevanceSubject implements DeviceCollectionObserver {
    /**
     * Logger used by instances of RoomRelevanceSubject.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomRelevanceSubject.class);
    /**
     * Observers to be notified if relevance of a place changed.
     */
    @Nonnull
    private final Collection<RoomRelevanceObserver> observers;
    /**
     * Places with at least one relevant device inside.
     *
     * @see #isRelevantDevicePredicate
     */
    @Nonnull
    private final Collection<PlaceElement> relevantPlaces;
    /**
     * Predicate used to determine if an added (or existing) device is relevant to this subject.
     * <br><br>
     * If the predicate returns {@code true} for a device, the device's place will become relevant.
     */
    @Nonnull
    private final Predicate<DeviceElement> isRelevantDevicePredicate;

    /**
     * Creates an instance that uses the given {@link Predicate} to determine, if an added (or existing) device is
     * relevant for the subject.
     *
     * @param isRelevantDevice predicate to filter devices that are relevant for this subject
     * @throws NullPointerException if {@code isRelevantDevice} is {@code null}
     */
    public RoomRelevanceSubject(@Nonnull final Predicate<DeviceElement> isRelevantDevice) {
        // Copy-on-write lets observers be iterated while notifying even if attach or detach is
        // called meanwhile.
        observers = new CopyOnWriteArraySet<>();
        relevantPlaces = new HashSet<>();
        isRelevantDevicePredicate = Objects.requireNonNull(isRelevantDevice, "'pIsRelevantDevicePredicate' must not " +
                                                                             "be null");
    }

    /**
     * Adds an observer that should be notified for room relevance changes.
     *
     * @param observer observer to add
     * @return {@code true} if the observer was not already included, else {@code false}
     * @throws NullPointerException if {@code observer} is {@code null}
     */
    public final boolean attach(@Nonnull final RoomRelevanceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        synchronized (observers) {
            return observers.add(observer);
        }
    }

    /**
     * Removes an attached observer that will not be notified for room relevance changes.
     *
     * @param observer observer to detach
     * @return {@code true} if the observer was attached, else {@code false}
     * @throws NullPointerException if {@code observer} is {@code null}
     */
    public final boolean detach(@Nonnull final RoomRelevanceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        synchronized (observers) {
            return observers.remove(observer);
        }
    }

    /**
     * Called to check if a place of an added device is relevant for this subject.
     * <br><br>
     * Notifies all observers, if the added device is the first relevant device added at the device's place.
     *
     * @param addedDevice added device
     * @throws NullPointerException if {@code addedDevice} is {@code null}
     * @see RoomRelevanceObserver#onRelevantPlaceAdded(PlaceElement)
     */
    @Override
    public final void onDeviceAdded(@Nonnull final DeviceElement addedDevice) {
        Objects.requireNonNull(addedDevice, "'device' must not be null");

        final Optional<PlaceElement> deviceRoom = addedDevice.getPlace();

        // device is not assigned to a room; no notifying observers required.
        if (!deviceRoom.isPresent()) {
            return;
        }

        // device is not relevant; no notifying observers required.
        if (!isRelevantDevicePredicate.test(addedDevice)) {
            return;
        }

        final PlaceElement addedPlace = deviceRoom.get();
        // check and notify atomically; observers are only notified if the place was not relevant before
        synchronized (observers) {
            // The set add both tests and records relevance, so only the first relevant device of a
            // place notifies observers.
            if (!relevantPlaces.add(addedPlace)) {
                return;
            }

            // Observers run while the lock is held; a slow or reentrant observer delays every
            // other add and remove.
            observers.forEach(observer -> observer.onRelevantPlaceAdded(addedPlace));
        }
    }

    /**
     * Called to check if a place of a removed device is still relevant for the subject.
     * <br><br>
     * A place is relevant if at least one containing device is relevant for the subject. If a device is removed,
     * that makes a room no longer relevant for the subject, all observers are notified.
     *
     * @param removedDevice removed device
     */
    @Override
    public final void onDeviceRemoved(@Nonnull final DeviceElement removedDevice) {
        Objects.requireNonNull(removedDevice, "'device' must not be null");

        // The removed device itself is not inspected; every relevant place is scanned instead, so
        // the cost grows with the number of relevant places.
        final Optional<PlaceElement> noLongerRelevantPlace;
        synchronized (observers) {
            noLongerRelevantPlace =
                    relevantPlaces.stream()
                            .filter(this::hasNoRelevantDevice)
                            .findFirst();
        }

        // no room became irrelevant for the subject, so no observer notification is required.
        if (!noLongerRelevantPlace.isPresent()) {
            return;
        }

        // Only the first place found without relevant devices is handled per removal; any further
        // such place waits for a later removal.
        final PlaceElement irrelevantPlace = noLongerRelevantPlace.get();

        // check and notify atomically; observers are only notified if the place was still relevant
        synchronized (observers) {
            // Rechecked under the lock because another removal may have already dropped this place
            // after the scan.
            if (!relevantPlaces.remove(irrelevantPlace)) {
                LOGGER.trace("Place '{}' already removed.", irrelevantPlace);
                return;
            }

            observers.forEach(observer -> observer.onRelevantPlaceRemoved(irrelevantPlace));
        }
    }

    /**
     * Relevance is recomputed from the place's current devices, so it depends on the device
     * already being gone from the place.
     */
    private boolean hasNoRelevantDevice(@Nonnull final PlaceElement place) {
        return place.getDevices()
                .stream()
                .noneMatch(isRelevantDevicePredicate);
    }

    /**
     * Returns a string representation including the observers and the number of relevant places.
     *
     * @return string representation
     */
    @Override
    public final String toString() {
        return String.format("%s{observers=%s, relevantPlaces=%s}",
                             getClass().getSimpleName(),
                             observers,
                             relevantPlaces.size());
    }

    /**
     * An observer of room relevance changes.
     */
    public interface RoomRelevanceObserver {
        /**
         * Called if a place is included in the place list of its related subject.
         *
         * @param addedPlace added place
         */
        void onRelevantPlaceAdded(@Nonnull final PlaceElement addedPlace);

        /**
         * Called if a place is removed from the place list of its related subject.
         *
         * @param removedPlace removed place
         */
        void onRelevantPlaceRemoved(@Nonnull final PlaceElement removedPlace);
    }
}

package de.syrazo.api.device.client;

import de.syrazo.api.device.client.predicate.HasIdentifier;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * An {@link DeviceApiClient} represents the consuming part of the device management.
 * Devices are assigned to {@link Place}s, each of which has a {@link PlaceType}.
 *
 */
public interface DeviceApiClient extends DeviceGroup, PlaceSubject {

    /**
     * Adds a place.
     *
     * @param placeName   the name of the place to add
     * @param placeType   the type of the place to add
     * @param placeFloor  the floor number to add the place to
     * @return the place
     * @throws NullPointerException if either {@code placeName} or {@code placeType} is {@code null}
     */
    @Nonnull Place addPlace(@Nonnull String placeName, @Nonnull PlaceType placeType, int placeFloor);

    /**
     * Gets the place with the given {@code placeId}.
     * <p>
     * If there is no such place {@link Optional#empty()} is returned.
     *
     * @param placeId used to identify the place
     * @return the place or {@link Optional#empty()} if there is no such place
     */
    default @Nonnull Optional<Place> findPlaceById(@Nonnull String placeId) {
        // The exception message names 'placeIdentifier' although the parameter is placeId.
        Objects.requireNonNull(placeId, "'placeIdentifier' must not be null");
        // Linear scan over getPlaces. Identifiers are unique among places, so at most one place
        // matches.
        return getPlaces().stream()
                          .filter(new HasIdentifier(placeId))
                          .findAny();
    }

    /**
     * Retrieves the place the given {@code device} is assigned to.
     *
     * @param device part of the place
     * @return the place to which the device is assigned or {@link Optional#empty()} if the device is not assigned to a place
     * @throws NullPointerException if {@code device} is {@code null}
     */
    default @Nonnull Optional<Place> getPlaceOf(@Nonnull Device device) {
        // Rejects null before the device is queried.
        Objects.requireNonNull(device, "'device' must not be null");
        Optional<String> placeId = device.getPlaceId();
        // A device without a place short-circuits to empty without reading getPlaces.
        if (!placeId.isPresent()) {
            return Optional.empty();
        }
        // A place id with no matching place in getPlaces also yields empty, so callers cannot tell
        // the two cases apart.
        return getPlaces().stream()
                .filter(new HasIdentifier(placeId.get()))
                .findAny();
    }

    /**
     * Retrieve a set of all places.
     *
     * @return a set of places.
     */
    @Nonnull Set<Place> getPlaces();
}

package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Represents an floor element: A collection of {@link de.syrazo.models.environment.facade.PlaceElement place elements}
 * in an {@link de.syrazo.models.environment.facade.EnvironmentElement environment}.
 */
public interface FloorElement extends ModelElement, Disposeable, DeviceCollection {

	/**
	 * Attaches an observer to receive updates about changes of this floor.
	 *
	 * @param observer the non-{@code null} observer to attach
	 * @return {@code true} if the observer was attached and false otherwise, e.g. observer was already attached
	 */
	boolean attach(@Nonnull FloorObserver observer);

	/**
	 * Detaches an observer from this floor.
	 *
	 * @param observer the non-{@code null} observer to detach
	 * @return {@code true} if the observer was detached and {@code false} otherwise, e.g. observer was not attached
	 */
	boolean detach(@Nonnull FloorObserver observer);

	/**
	 * Collects the devices of all places on this floor.
	 *
	 * @return a non-{@code null} set of contained devices
	 */
	@Override
	@Nonnull
	default Set<DeviceElement> getDevices() {
		// Same flattening one level down: place device sets are merged into a new set, so no
		// collection from a place is handed out directly.
		return getPlaces().stream().map(DeviceCollection::getDevices).flatMap(Collection::stream).collect(Collectors.toSet());
	}

	/**
	 * Gets the floors own floor number.
	 *
	 * @return the floors floor number
	 */
	int getFloorNumber();

	/**
	 * Returns the place with the given identifier if there is one.
	 *
	 * @param placeIdentifier the non-{@code null} place identifier to find
	 * @return a non-{@code null}, but perhaps empty optional
	 */
	@Nonnull
	default Optional<PlaceElement> getPlace(@Nonnull final String placeIdentifier) {
		// Checked before the loop, so a null identifier throws even on a floor without places.
		Objects.requireNonNull(placeIdentifier, "'placeIdentifier' must not be null");

		for (PlaceElement place : getPlaces()) {
			// Calling equals on the argument keeps a place with a null identifier from throwing.
			// The first place in list order with that identifier is returned.
			if (placeIdentifier.equals(place.getIdentifier())) {
				return Optional.of(place);
			}
		}

		return Optional.empty();
	}

	/**
	 * Gets a read only list of all places this floor elements contains. If no places exist, an empty list is returned.
	 *
	 * @return a non-{@code null}, but perhaps empty list of places
	 */
	@Nonnull
	List<PlaceElement> getPlaces();
}

package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.EnvironmentObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * A collection of all in the environment contained {@link DeviceElement devices} grouped by floors and places.
 */
public interface EnvironmentElement extends Disposeable, DeviceCollection {

	/**
	 * Attaches an observer to receive updates about changes of this environment.
	 *
	 * @param observer the non-{@code null} observer to attach
	 * @return {@code true} if the observer was attached and false otherwise, e.g. observer was already attached
	 */
	boolean attach(@Nonnull EnvironmentObserver observer);

	/**
	 * Detaches an observer from this environment.
	 *
	 * @param observer the non-{@code null} observer to detach
	 * @return {@code true} if the observer was detached and {@code false} otherwise, e.g. observer was not attached
	 */
	boolean detach(@Nonnull EnvironmentObserver observer);

	/**
	 * Collects the devices of all floors of this environment.
	 *
	 * @return a non-{@code null} set of contained devices
	 */
	@Override
	@Nonnull
	default Set<DeviceElement> getDevices() {
		// Devices are collected through each floor's getDevices, which flattens that floor's
		// places. A device reachable from several places appears once, since the result is a Set
		// and duplicates collapse by equals. An environment without floors yields an empty set.
		return getFloors().stream().map(FloorElement::getDevices).flatMap(Collection::stream).collect(Collectors.toSet());
	}

	/**
	 * Gets a read only list of all floor elements in this environment. If no floors exist, an empty list is returned.
	 *
	 * @return a non-{@code null}, but perhaps empty list of floor elements
	 */
	@Nonnull
	List<FloorElement> getFloors();

	/**
	 * Returns the place with the given identifier if there is one.
	 *
	 * @param placeIdentifier the non-{@code null} place identifier to find
	 * @return a non-{@code null}, but perhaps empty optional
	 */
	@Nonnull
	default Optional<PlaceElement> getPlace(@Nonnull final String placeIdentifier) {
		// Null is rejected up front even when there are no floors, so a null identifier always
		// fails fast.
		Objects.requireNonNull(placeIdentifier, "'placeIdentifier' must not be null");

		// Floors are searched in list order and the first match wins; if two floors hold the same
		// place identifier, the later one is never returned.
		for (FloorElement floor : getFloors()) {
			final Optional<PlaceElement> place = floor.getPlace(placeIdentifier);
			if (place.isPresent()) {
				return place;
			}
		}

		return Optional.empty();
	}
}

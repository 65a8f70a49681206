package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.DeviceCollectionObserver;
import de.syrazo.models.environment.facade.observer.DeviceCollectionObserverAdapter;
import de.syrazo.models.environment.facade.observer.ObservableDeviceCollection;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A place within {@link de.syrazo.models.environment.facade.EnvironmentElement environment} floors containing
 * {@link DeviceElement device elements}, with its identifier name and identifier.
 * <p>
 * Each element in the environment model (floor, place, device, ...) is identified by an URI-based unique identifier.
 */
public interface PlaceElement extends ModelElement, Disposeable, ObservableDeviceCollection {

	/**
	 * Attaches an observer to receive updates about changes of this place.
	 * <p>
	 * No new notifies are triggered by attaching this observer, that means there is no first build triggered.
	 *
	 * @param observer the non-{@code null} observer to attach
	 * @return {@code true} if the observer was attached and false otherwise, e.g. observer was already attached
	 */
	boolean attach(@Nonnull PlaceObserver observer);

	/**
	 * A device collection observer is wrapped in an adapter so that it can be attached as a place
	 * observer.
	 */
	@Override
	default boolean attach(@Nonnull final DeviceCollectionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");

		// A new adapter is created on every call, so whether a repeated attach is refused depends
		// on how the adapter implements equals.
		return attach(new DeviceCollectionObserverAdapter(observer));
	}

	/**
	 * Detaches an observer from this place.
	 *
	 * @param observer the non-{@code null} observer to detach
	 * @return {@code true} if the observer was detached and {@code false} otherwise, e.g. observer was not attached
	 */
	boolean detach(@Nonnull PlaceObserver observer);

	@Override
	default boolean detach(@Nonnull final DeviceCollectionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");

		// Detaching wraps the observer in a new adapter as well, so it only finds the adapter
		// created on attach if the adapters compare equal when they wrap the same observer.
		return detach(new DeviceCollectionObserverAdapter(observer));
	}
}

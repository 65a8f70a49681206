package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * An {@link PlaceObserver} receives updates whenever an {@link Place} is modified. An {@link PlaceObserver} is
 * associated with an {@link DeviceApiClient} and can be registered and unregistered.
 * <p>
 * <b>Consistency</b>: If an {@link PlaceObserver} unregisters on an {@link DeviceApiClient} it is guaranteed to
 * not receive any further messages.
 *
 */
public interface PlaceObserver extends ElementObserver<Place> {

    /**
     * Called when a new {@link Device} is added.
     *
     * @param place  receiving the device
     * @param device that was added
     */
    default void onDeviceAdded(@Nonnull Place place, @Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when a {@link Device} is removed.
     *
     * @param place  losing the device
     * @param device that was removed
     */
    default void onDeviceRemoved(@Nonnull Place place, @Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when the floor of a place has been changed.
     *
     * @param place whose floor has been updated
     */
    default void onFloorChanged(@Nonnull Place place) {
        // do nothing by default
    }

    /**
     * Called when a new place is created.
     *
     * @param place that has been added
     */
    default void onPlaceAdded(@Nonnull Place place) {
        // do nothing by default
    }

    /**
     * Called when a place is removed.
     *
     * @param place that has been removed
     */
    default void onPlaceRemoved(@Nonnull Place place) {
        // do nothing by default
    }

    /**
     * Called when the type of a place has been changed.
     *
     * @param place whose type has been updated
     */
    default void onTypeChanged(@Nonnull Place place) {
        // do nothing by default
    }
}

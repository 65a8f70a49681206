package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * An {@link DeviceObserver} receives updates whenever an {@link Device} is modified. An {@link DeviceObserver} is
 * associated with an {@link DeviceApiClient} and can be registered and unregistered.
 * <p>
 * <b>Consistency</b>: If an {@link DeviceObserver} unregisters on an {@link DeviceApiClient} it is guaranteed to
 * not receive any further messages. Note that the notification to an {@link DeviceObserver} is a synchronous call.
 * Therefore the method may block if the {@link DeviceObserver} blocks. This might impact the behavior of the
 * application
 * using the syrazo device API.
 *
 */
public interface DeviceObserver extends ElementObserver<Device> {

    /**
     * Called when an attribute changes.
     *
     * @param attribute that was changed
     */
    default void onAttributeChanged(@Nonnull Field attribute) {
        // do nothing by default
    }

    /**
     * Called when a new {@link Device} is added.
     *
     * @param device that was added
     */
    default void onDeviceAdded(@Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when a {@link Device} is removed.
     *
     * @param device that was removed
     */
    default void onDeviceRemoved(@Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when a {@link Device} changes its associated {@link Place}.
     *
     * @param device that was updated
     */
    default void onPlaceChanged(@Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when a property changes.
     *
     * @param property that had a value-update
     */
    default void onPropertyChanged(@Nonnull Field property) {
        // do nothing by default
    }

    /**
     * Called when an {@link Device} changes its status.
     *
     * @param device that had a status-update
     */
    default void onStatusChanged(@Nonnull Device device) {
        // do nothing by default
    }

    /**
     * Called when an {@link Device} changes its symbol uri
     * (see {@link Device#getSymbolUri()}).
     *
     * @param device whose symbol has changed
     */
    default void onSymbolChanged(@Nonnull Device device) {
        // do nothing by default
    }
}

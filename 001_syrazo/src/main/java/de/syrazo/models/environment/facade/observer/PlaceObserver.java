package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;

import javax.annotation.Nonnull;

/**
 * Registrable callback interface to monitor place changes.
 */
public interface PlaceObserver extends ModelElementObserver {

    /**
     * Invoked whenever a device has been added to the place.
     *
     * @param device the currently <b>added</b> {@link DeviceElement} object. Must not be <i>null</i>.
     */
    void onDeviceAdded(@Nonnull DeviceElement device);

    /**
     * Invoked whenever a device has been removed from the place.
     *
     * @param device the currently <b>removed</b> {@link DeviceElement} object. Must not be <i>null</i>.
     */
    void onDeviceRemoved(@Nonnull DeviceElement device);

}

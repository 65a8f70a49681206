package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.PlaceElement;

import javax.annotation.Nonnull;

/**
 * Registrable callback interface to monitor floor-topology changes.
 */
public interface FloorObserver extends ModelElementObserver {

    /**
     * Invoked whenever the floor number of the floor has changed to this new value.
     *
     * @param floorNumberValue the new floor number value.
     */
    void onFloorNumberChanged(int floorNumberValue);

    /**
     * Invoked whenever a place has been added to the topology.
     *
     * @param place the currently <b>added</b> {@link PlaceElement} object. Must not be <i>null</i>.
     */
    void onPlaceAdded(@Nonnull PlaceElement place);

    /**
     * Invoked whenever a place has been removed from the topology.
     *
     * @param place the currently <b>removed</b> {@link PlaceElement} object. Must not be <i>null</i>.
     */
    void onPlaceRemoved(@Nonnull PlaceElement place);

}

package de.syrazo.runtime.service.heating.model.apartment;

import javax.annotation.Nonnull;

/**
 * Callback receiving updates about an apartment.
 *
 * @see Apartment
 */
public interface ApartmentObserver {

    /**
     * Invoked when the 'added' is a new room in an apartment.
     * 
     * @param added
     *            the new room of the apartment
     */
    void onRoomAdded(@Nonnull Room added);

    /**
     * Invoked when the 'removed' room is no longer a room in an apartment.
     * 
     * @param removed
     *            the missing room of the apartment
     */
    void onRoomRemoved(@Nonnull Room removed);
}

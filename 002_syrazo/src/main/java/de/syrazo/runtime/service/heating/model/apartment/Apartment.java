package de.syrazo.runtime.service.heating.model.apartment;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Model of an apartment with a set of rooms. Managing the heating of an apartment is the responsibility of the user of
 * this model.
 *
 * @see ApartmentObserver
 * @see Room
 */
public interface Apartment {

    /**
     * Attach the given 'observer' to receive updates of this apartment. The calling code is responsible of detaching
     * the observer after using the apartment.
     * 
     * @param observer
     *            the callback to invoke with updates about this apartment
     * @return true if 'observer' was not already attached to this apartment
     * @see #detach(ApartmentObserver)
     */
    boolean attach(@Nonnull ApartmentObserver observer);

    /**
     * Detach the given 'observer' to stop receiving updates from this apartment. If the 'observer' wasn't attached, the
     * method doesn't do anything.
     * <p>
     * <b>Destruction Note:</b> A detached observer can still be called by a previously sent update, so the code object
     * still referenced by the 'observer' should stay alive until no change updates are expected anymore.
     * 
     * @param observer
     *            the callback to stop receiving updates of this apartment
     * @return true if 'observer' was previously attached to this apartment
     * @see #attach(ApartmentObserver)
     */
    boolean detach(@Nonnull ApartmentObserver observer);

    /**
     * The rooms of this apartment.
     * 
     * @return a list of all rooms in this apartment
     */
    @Nonnull
    List<Room> getRooms();
}

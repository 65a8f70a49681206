package de.syrazo.api.device.client;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A {@link Place} identifies a group of devices belonging to a room on a specific floor
 * in a building.
 * <p>
 * A place is a {@link DeviceGroup}, so it can be used to invoke operations on all devices contained in it.
 * The devices contained in the place can be accessed using its iterator.
 *
 */
public interface Place extends DeviceGroup, Predicate<Device>, Element, PlaceSubject {

    /**
     * Adds a {@link Device} to this place if the user is allowed to add devices to the place.
     *
     * @return {@code true} if the {@link Device} was added
     * or {@code false} if the user is not allowed to add it
     * @throws NullPointerException if {@code device} is {@code null}
     */
    boolean add(@Nonnull Device device);

    /**
     * Retrieves the floor number this {@link Place} is allocated to
     *
     * @return number of the floor
     */
    int getFloorNumber();

    /**
     * Gets the type of this place. Predefined types indicate the purpose of the place.
     *
     * @return the type of room of this place
     */
    @Nonnull
    PlaceType getType();

    /**
     * Removes this {@link Place}.
     * <p>
     * A {@link PlaceObserver} registered on the {@link DeviceApiClient} is notified about the deletion.
     */
    void remove();

    /**
     * Removes a {@link Device} from this place if the user is allowed to move devices from the place.
     *
     * @return {@code true} if the {@link Device} was removed
     * or {@code false} if the user is not allowed to move it
     * @throws NullPointerException if {@code device} is {@code null}
     */
    boolean remove(@Nonnull Device device);

    /**
     * Sets the number of the floor.
     *
     * @param newFloorNumber the number of the floor to set
     * @return {@code false} if the user is not allowed to change the number of the floor
     * otherwise {@code true}
     */
    boolean setFloorNumber(int newFloorNumber);

    /**
     * Sets the type of this place, which indicates the purpose of the place. The {@link Place} can be of
     * {@link PlaceType#UNDEFINED}.
     *
     * @param newType the type of the room
     * @return {@code false} if the user is not allowed to change the type
     * otherwise {@code true}
     */
    boolean setType(@Nonnull PlaceType newType);
}

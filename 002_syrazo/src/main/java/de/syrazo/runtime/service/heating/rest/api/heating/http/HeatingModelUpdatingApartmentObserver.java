/*
 * Mirrors apartment room events into the heating model. When a room is added, it builds a heating
 * room through the RoomFactory, records it under the apartment room's identifier and adds it to
 * the model. When a room is removed, it looks up that recorded room and removes the same instance
 * from the model. Both handlers are synchronized around the shared roomMap.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.runtime.service.heating.model.apartment.ApartmentObserver;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.RoomFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeatingModelUpdatingApartmentObserver implements ApartmentObserver {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingModelUpdatingApartmentObserver.class);

    @Nonnull
    private final HeatingModel heatingModel;
    /**
     * Links apartment room identifiers to the heating rooms created for them, so removal can pass
     * the model the same instance that was added.
     */
    @Nonnull
    private final Map<String, Room> roomMap = new HashMap<>();
    @Nonnull
    private final RoomFactory roomFactory;

    public HeatingModelUpdatingApartmentObserver(@Nonnull final HeatingModel model, @Nonnull RoomFactory factory) {
        this.heatingModel = Objects.requireNonNull(model, "'model' must not be null");
        this.roomFactory = Objects.requireNonNull(factory, "'factory' must not be null");
    }

    @Override
    public final synchronized void onRoomAdded(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room room) {
        Objects.requireNonNull(room, "'room' must not be null");
        // The factory runs before the duplicate check; a known identifier leads to an
        // IllegalArgumentException, and the model is not touched.
        final Room modelRoom = roomFactory.create(room);
        if (roomMap.put(room.getIdentifier(), modelRoom) != null) {
            throw new IllegalArgumentException(String.format("Room '%s' was already added.", room.getIdentifier()));
        }
        // A false result from addRoom is only logged, and the map entry stays in place.
        if (heatingModel.addRoom(modelRoom)) {
            LOGGER.trace("Room '{}' has been added to the heating model.", room.getIdentifier());
        } else {
            LOGGER.warn("Failed to add room '{}' to the heating model: The room was already added to the heating model.", room.getIdentifier());
        }
    }

    @Override
    public final synchronized void onRoomRemoved(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room room) {
        Objects.requireNonNull(room, "'room' must not be null");
        // An identifier that was never added, or was already removed, is logged at debug level and
        // ignored.
        final Room remove = roomMap.remove(room.getIdentifier());
        if (remove == null) {
            LOGGER.debug("Unable to remove room '{}': The room is unknown.", room.getIdentifier());
            return;
        }
        if (heatingModel.removeRoom(remove)) {
            LOGGER.trace("Room '{}' has been removed from the heating model.", room.getIdentifier());
        } else {
            LOGGER.debug("Failed to remove room '{}' from the heating model: The room was not contained by the model.", room.getIdentifier());
        }
    }

    @Override
    public final String toString() {
        // Prints only the number of mapped rooms, not the rooms themselves.
        return String.format("%s{heatingModel=%s, roomMap=%s, roomFactory=%s}", getClass().getSimpleName(), heatingModel, roomMap.size(), roomFactory);
    }
}

package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.runtime.service.heating.model.apartment.RoomType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The {@link RoomTypeTransformationFunction} transforms a {@link Place} into a {@link RoomType}.
 * Existing {@link Place}-inheritors are mapped onto {@link RoomType}s that require similar heating conditions.
 * This logic is encapsulated in this class for reuse and to ensure, that there
 * exists a {@link RoomType} for any {@link Place} identified by the {@link Environment}.
 */
enum RoomTypeTransformationFunction {

    /**
     * The singleton {@link RoomTypeTransformationFunction} instance.
     */
    INSTANCE;

    /**
     * The {@link Map} mapping from {@link Place}, as identified by the {@link Environment}, to one of the {@link RoomType}s 
     * heatable by this service.
     */
    @Nonnull
    private final Map<de.syrazo.models.environment.RoomType, RoomType> roomTypeMapping = new HashMap<>();

    /**
     * The default {@link RoomType} to use if a {@link Place} has no specific rules defined.
     */
    @Nonnull
    private final RoomType defaultType = RoomType.LIVING_ROOM;

    /**
     * Every constant of the environment room type enum should get an entry here; one that is left
     * out still resolves to LIVING_ROOM through the default in getRoomType.
     */
    RoomTypeTransformationFunction() {
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.BATH, RoomType.BATHROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.BEDROOM, RoomType.BEDROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.CORRIDOR, RoomType.CORRIDOR);
        // Fitness, office, utility and undefined rooms share the living room's heating profile
        // rather than having their own.
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.FITNESS_ROOM, RoomType.LIVING_ROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.KITCHEN, RoomType.KITCHEN);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.LIVING_ROOM, RoomType.LIVING_ROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.OFFICE, RoomType.LIVING_ROOM);
        // Stairways and terraces are treated like corridors.
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.STAIRWAY, RoomType.CORRIDOR);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.TERRACE, RoomType.CORRIDOR);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.TOILET, RoomType.BATHROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.UNDEFINED, RoomType.LIVING_ROOM);
        roomTypeMapping.put(de.syrazo.models.environment.RoomType.UTILITY_ROOM, RoomType.LIVING_ROOM);
    }

    /**
     * Transforms the given {@link Place} to the specific {@link RoomType}.
     *
     * @param place The {@link Place} to be transformed into a {@link RoomType}.
     * @return Returns the fitting {@link RoomType}.
     */
    @Nonnull
    RoomType getRoomType(@Nonnull Place place) {
        // A null place fails fast here instead of being silently mapped to the default type.
        Objects.requireNonNull(place, "'place' must not be null");

        // Only a Room carries a type; any other Place, such as a whole floor, falls back to the
        // default type.
        if (!(place instanceof Room)) {
            return this.defaultType;
        }

        final de.syrazo.models.environment.RoomType roomType =
                ((Room) place).getType();
        // A room without a type also gets the default, so the method never returns null.
        if (roomType == null) {
            return this.defaultType;
        }
        // getOrDefault covers environment room types added later that have no mapping entry yet.
        return this.roomTypeMapping.getOrDefault(roomType, this.defaultType);
    }
}

package de.syrazo.api.device.client;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Enumeration of types of room for places. A place can be of any place type and at any floor.
 * For instance there may be multiple bedrooms, terraces or kitchens in a building. To be
 * independent of languages the place type is expressed by enumerated values which correspond to typical
 * "types of rooms" or functional positions.
 * <p>
 * As a {@link Predicate} a place type accepts the places of this type.
 *
 */
public enum PlaceType implements Predicate<Place> {
    /**
     * UNDEFINED is a valid type a place can be set to, not a marker for a missing type.
     */
    UNDEFINED,
    OUTSIDE,
    BATH,
    BEDROOM,
    LIVING_ROOM,
    FITNESS_ROOM,
    CORRIDOR,
    TOILET,
    TERRACE,
    STAIRWAY,
    UTILITY_ROOM,
    KITCHEN,
    OFFICE;

    @Override
    public boolean test(Place t) {
        // A null place throws instead of being rejected, so streams passed through this predicate
        // must not contain null.
        Objects.requireNonNull(t, "'t' must not be null");
        // Enum identity comparison. Each constant accepts only places of exactly its own type, for
        // example KITCHEN accepts a place whose getType() is KITCHEN.
        return t.getType() == this;
    }

    @Override
    public String toString() {
        // Qualifies the constant with the enum name, giving for example "PlaceType.KITCHEN",
        // unlike name(), which gives "KITCHEN".
        return String.format("%s.%s", getClass().getSimpleName(), name());
    }
}

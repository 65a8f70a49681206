/*
 * Translates in both directions between the environment model's room types and the client place
 * types. The constructor fills the room-to-place table with twelve pairs, each linking the two
 * types of the same name. It then builds the reverse table from that table, so the two always
 * agree. A lookup of a type that is absent from a table falls back to UNDEFINED.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.PlaceType;
import de.syrazo.models.environment.RoomType;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

enum RoomTypeMapping {
  INSTANCE;

  @Nonnull private final Map<RoomType, PlaceType> roomTypeToPlaceType =
      new EnumMap<>(RoomType.class);
  @Nonnull private final Map<PlaceType, RoomType> placeTypeToRoomType =
      new EnumMap<>(PlaceType.class);

  RoomTypeMapping() {
    this.roomTypeToPlaceType.put(RoomType.BATH, PlaceType.BATH);
    this.roomTypeToPlaceType.put(RoomType.BEDROOM, PlaceType.BEDROOM);
    this.roomTypeToPlaceType.put(RoomType.CORRIDOR, PlaceType.CORRIDOR);
    this.roomTypeToPlaceType.put(RoomType.FITNESS_ROOM, PlaceType.FITNESS_ROOM);
    this.roomTypeToPlaceType.put(RoomType.KITCHEN, PlaceType.KITCHEN);
    this.roomTypeToPlaceType.put(RoomType.LIVING_ROOM, PlaceType.LIVING_ROOM);
    this.roomTypeToPlaceType.put(RoomType.OFFICE, PlaceType.OFFICE);
    this.roomTypeToPlaceType.put(RoomType.STAIRWAY, PlaceType.STAIRWAY);
    this.roomTypeToPlaceType.put(RoomType.TERRACE, PlaceType.TERRACE);
    this.roomTypeToPlaceType.put(RoomType.TOILET, PlaceType.TOILET);
    this.roomTypeToPlaceType.put(RoomType.UNDEFINED, PlaceType.UNDEFINED);
    this.roomTypeToPlaceType.put(RoomType.UTILITY_ROOM, PlaceType.UTILITY_ROOM);

    // Each pair is one-to-one, so the reverse table also ends up with twelve entries and no key is
    // overwritten.
    for (final Map.Entry<RoomType, PlaceType> mapping : this.roomTypeToPlaceType.entrySet()) {
      this.placeTypeToRoomType.put(mapping.getValue(), mapping.getKey());
    }
  }

  @Nonnull
  RoomType get(@Nonnull final PlaceType type) {
    java.util.Objects.requireNonNull(type, "'type' must not be null");
    // For example, PlaceType.OUTSIDE has no room counterpart, so it yields RoomType.UNDEFINED.
    return this.placeTypeToRoomType.getOrDefault(type, RoomType.UNDEFINED);
  }

  @Nonnull
  PlaceType get(@Nonnull final RoomType type) {
    java.util.Objects.requireNonNull(type, "'type' must not be null");
    return this.roomTypeToPlaceType.getOrDefault(type, PlaceType.UNDEFINED);
  }
}

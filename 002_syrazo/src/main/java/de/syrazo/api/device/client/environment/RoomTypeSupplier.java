/*
 * Supplies the place type for rooms by reading and writing the type stored on the model room,
 * translated through RoomTypeMapping.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.PlaceType;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;

import java.util.Objects;

import javax.annotation.Nonnull;

class RoomTypeSupplier implements PlaceTypeSupplier {

  @Nonnull private final Room room;

  RoomTypeSupplier(@Nonnull final Room place) {
    this.room = java.util.Objects.requireNonNull(place, "'place' must not be null");
  }

  @Nonnull
  @Override
  public final PlaceType get() {
    final RoomType type = this.room.getType();
    // A room with no type reports UNDEFINED.
    return type == null ? PlaceType.UNDEFINED : RoomTypeMapping.INSTANCE.get(type);
  }

  @Override
  public final boolean setPlaceType(@Nonnull final PlaceType type) {
    java.util.Objects.requireNonNull(type, "'type' must not be null");
    final RoomType roomType = RoomTypeMapping.INSTANCE.get(type);
    // The comparison is made after mapping. OUTSIDE maps to UNDEFINED, so a room that is already
    // UNDEFINED returns false and is not written.
    if (this.room.getType() == roomType) {
      return false;
    }
    this.room.setRoomType(roomType);
    return true;
  }

  @Override
  public final String toString() {
    return String.format("%s[room='%s']", this.getClass().getSimpleName(),
        this.room);
  }
}

/*
 * Holds a fixed snapshot of a room entry's identifier, name, last triggered timestamp and
 * triggered device count. The constructor copies all four once from another RoomEntry. The getters
 * return those copies, and equals and hashCode cover all four fields.
 */
package de.syrazo.models.hccui.controller.widget;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/** Immutable copy of a {@link RoomEntry}. */
public class ImmutableRoomEntry implements RoomEntry {
  @Nonnull private final String roomIdentifier;
  @Nonnull private final String roomName;

  private final long lastTriggeredTimestamp;
  private final int numberOfTriggeredDevices;

  // Tell checkstyle to not complain about a missing constructor javadoc comment:
  @SuppressWarnings("checkstyle:JavadocMethod")
  ImmutableRoomEntry(@Nonnull final RoomEntry prototype) {
    // Throws a NullPointerException before any field is read; the two strings are stored as the
    // prototype returns them.
    Validate.notNull(prototype, "Prototype must not be null");
    this.roomIdentifier = prototype.getRoomIdentifier();
    this.roomName = prototype.getRoomName();
    this.lastTriggeredTimestamp = prototype.getLastTriggeredTimestamp();
    // Read once, so for a MutableRoomEntry prototype later device adds or removes do not change
    // this copy.
    this.numberOfTriggeredDevices = prototype.getNumberOfTriggeredDevices();
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares exact runtime classes, so this never equals a MutableRoomEntry holding the same
    // values.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ImmutableRoomEntry other = (ImmutableRoomEntry) obj;
    if (lastTriggeredTimestamp != other.lastTriggeredTimestamp) {
      return false;
    }
    if (numberOfTriggeredDevices != other.numberOfTriggeredDevices) {
      return false;
    }
    if (!roomIdentifier.equals(other.roomIdentifier)) {
      return false;
    }
    return roomName.equals(other.roomName);
  }

  @Override
  public final long getLastTriggeredTimestamp() {
    return lastTriggeredTimestamp;
  }

  @Override
  public final int getNumberOfTriggeredDevices() {
    return numberOfTriggeredDevices;
  }

  @Override
  @Nonnull
  public final String getRoomIdentifier() {
    return roomIdentifier;
  }

  @Override
  @Nonnull
  public final String getRoomName() {
    return roomName;
  }

  @Override
  public final int hashCode() {
    final int prime = 31;
    int result = 1;
    // Folds the 64-bit timestamp into 32 bits by XOR of its halves; e.g. (1L << 32) | 5 gives 1 ^
    // 5 = 4.
    result = prime * result + (int) (lastTriggeredTimestamp ^ (lastTriggeredTimestamp >>> 32));
    result = prime * result + numberOfTriggeredDevices;
    result = prime * result + roomIdentifier.hashCode();
    result = prime * result + roomName.hashCode();
    return result;
  }

  @Override
  public final boolean isTriggered() {
    return (numberOfTriggeredDevices > 0);
  }

  @Override
  public final String toString() {
    return String.format("ImmutableRoomEntry{roomIdentifier='%s', roomName='%s, "
                    + "lastTriggeredTimestamp='%s'}",
            this.roomIdentifier, this.roomName, this.lastTriggeredTimestamp);
  }
}

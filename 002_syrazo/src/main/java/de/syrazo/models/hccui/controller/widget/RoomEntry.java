package de.syrazo.models.hccui.controller.widget;

import de.syrazo.models.hccui.NameEntryWithTimestamp;
import de.syrazo.models.hccui.TimestampEntry;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Entry representing a specific room and its triggered state. Provides information about the
 * room's identifier, name, time the room was last triggered, and the number of associated
 * triggered devices.
 *
 * <p>At any given time, it is guaranteed that distinct rooms will not have the same identifier.
 */
public interface RoomEntry extends Comparable<RoomEntry> {
  /**
   * Converts this {@link RoomEntry} to an instance of {@link TimestampEntry}.
   *
   * @return the converted {@link RoomEntry}
   */
  @Nonnull
  default TimestampEntry asEntryWithLastTriggeredTimestamp() {
    // Only the timestamp is carried over; the identifier, name and device count are dropped.
    final TimestampEntry newEntry = HCCUIFactory.eINSTANCE.createTimestampEntry();
    newEntry.setTimestamp(getLastTriggeredTimestamp());
    return newEntry;
  }

  /**
   * Converts this {@link RoomEntry} to an instance of {@link NameEntryWithTimestamp}.
   *
   * @return the converted {@link RoomEntry}
   */
  @Nonnull
  default NameEntryWithTimestamp asEntryWithRoomNameAndLastTriggeredTimestamp() {
    // The name and timestamp are carried over; the identifier and device count are dropped.
    final NameEntryWithTimestamp newEntry = HCCUIFactory.eINSTANCE.createNameEntryWithTimestamp();
    newEntry.setValue(getRoomName());
    newEntry.setTimestamp(getLastTriggeredTimestamp());
    return newEntry;
  }

  /**
   * Arguments are swapped to get descending order. For example, this=100 and other=200 gives a
   * positive result, so 200 sorts before 100.
   */
  @Override
  default int compareTo(@Nonnull final RoomEntry other) {
    // A null argument throws here instead of failing inside the comparison.
    Validate.notNull(other, "Parameter other must not be null");
    // Sorted by descending last triggered timestamp:
    return Long.compare(other.getLastTriggeredTimestamp(), this.getLastTriggeredTimestamp());
  }

  /**
   * Get the last triggered timestamp.
   *
   * @return the timestamp at which the room was last triggered
   */
  long getLastTriggeredTimestamp();

  /**
   * Get the exact number of devices in this room that were triggered.
   *
   * @return exactly the number of the devices in this room that were triggered
   */
  int getNumberOfTriggeredDevices();

  /**
   * Get the room unique identifier.
   *
   * @return the room unique identifier
   */
  @Nonnull
  String getRoomIdentifier();

  /**
   * Get the human readable room name.
   *
   * @return the human readable room name
   */
  @Nonnull
  String getRoomName();

  /**
   * Determines if this room is considered triggered.
   *
   * @return true if this room is considered triggered, false if this room is not considered
   *     triggered
   */
  boolean isTriggered();
}

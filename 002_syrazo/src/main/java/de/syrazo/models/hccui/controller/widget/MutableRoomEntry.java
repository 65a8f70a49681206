package de.syrazo.models.hccui.controller.widget;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/** Mutable implementation of the {@link RoomEntry} interface. */
public class MutableRoomEntry implements RoomEntry {
  @Nonnull private final String roomIdentifier;
  @Nonnull private String roomName;
  /**
   * A set, so adding the same device twice counts once. For example, adding "a", "a", "b" gives a
   * count of 2.
   */
  @Nonnull private final Collection<String> triggeredDevices = new HashSet<>();

  private long lastTriggeredTimestamp;

  /**
   * Constructor for room entries.
   *
   * @param identifier unique room identifier
   * @param name the human readable name of the room
   * @param timestamp last triggered timestamp of this room
   */
  @SuppressWarnings("checkstyle:JavadocMethod")
  MutableRoomEntry(
      @Nonnull final String identifier,
      @Nonnull final String name,
      final long timestamp) {
    this.roomIdentifier = Validate.notNull(identifier, "Parameter identifier must not be null");
    this.roomName = Validate.notNull(name, "Parameter name must not be null");
    this.lastTriggeredTimestamp = Validate.notNull(timestamp, "Parameter timestamp must not be null");
  }

  @Override
  public final long getLastTriggeredTimestamp() {
    return lastTriggeredTimestamp;
  }

  @Override
  public final int getNumberOfTriggeredDevices() {
    // The count and isTriggered both come from the same set, so they cannot disagree.
    return this.triggeredDevices.size();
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
  public final boolean isTriggered() {
    return !this.triggeredDevices.isEmpty();
  }

  /**
   * Set a new room name.
   * @param newRoomName
   *        the new room name
   */
  public final void setRoomName(@Nonnull final String newRoomName) {
    this.roomName = Validate.notNull(newRoomName, "Parameter newRoomName must not be null");
  }

  @Override
  public final String toString() {
    return String.format("MutableRoomEntry{roomIdentifier='%s', roomName='%s, "
                    + "lastTriggeredTimestamp='%s'}", this.roomIdentifier, this.roomName,
                 this.lastTriggeredTimestamp);
  }

  /**
   * Adds the device. Does not check anything.
   *
   * @param deviceIdentifier the identifier of the device
   */
  final void addTriggeredDevice(final String deviceIdentifier) {
    // Package-private, so only classes in this package change which devices are triggered.
    this.triggeredDevices.add(deviceIdentifier);
  }

  /**
   * Removes the device. Does not check anything.
   *
   * @param deviceIdentifier the identifier of the device that was removed
   */
  final void removeTriggeredDevice(final String deviceIdentifier) {
    // Removing a device that is not in the set leaves the set unchanged.
    this.triggeredDevices.remove(deviceIdentifier);
  }

  /**
   * Set a new last triggered timestamp.
   *
   * @param newLastTriggeredTimestamp the new last triggered timestamp
   */
  final void setLastTriggeredTimestamp(final long newLastTriggeredTimestamp) {
    // No ordering check is made. Setting an older timestamp moves this room later in the
    // newest-first sort.
    this.lastTriggeredTimestamp = newLastTriggeredTimestamp;
  }
}

/*
 * Tracks rooms and the devices currently triggered in each, updated by event calls and read as
 * sorted snapshots. All state is one map from room identifier to mutable entry. triggered creates
 * or updates a room, noLongerTriggered and removedDevice drop a device from every room, and moved
 * does a removal followed by a trigger. Rooms stay in the map with zero devices until removedRoom.
 */
package de.syrazo.models.hccui.controller.widget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/** Provides a list with rooms and their change-over-time. */
public class RoomEntryListProvider implements RoomEntryList {
  @Nonnull
  private static final String ERROR_MSG_DEVICE_IDENTIFIER_NULL = "Parameter 'deviceIdentifier' must not be "
          + "null";
  @Nonnull
  private static final String ERROR_MSG_ROOM_IDENTIFIER_NULL = "Parameter 'roomIdentifier' must not be "
          + "null";
  @Nonnull
  private static final String ERROR_MSG_ROOM_NAME_NULL = "Parameter 'roomName' must not be null";

  /** This {@link Map} keeps track of all rooms, keyed by room identifier. */
  @Nonnull
  private final Map<String, MutableRoomEntry> roomEntryMap = new HashMap<>();

  @Override
  @Nonnull
  public final List<RoomEntry> getRoomEntries() {
    // Copies each mutable entry into an ImmutableRoomEntry, so later events do not alter returned
    // entries. It then sorts newest last triggered timestamp first; e.g. rooms at 5 and 9 come out
    // as 9, 5. Ties follow the map's unspecified iteration order.
    return this.roomEntryMap.values().stream()
            .map(ImmutableRoomEntry::new)
            .sorted()
            .collect(Collectors.toList());
  }

  @Override
  public final void moved(
          @Nonnull final String deviceIdentifier,
          @Nonnull final String roomIdentifier,
          @Nonnull final String roomName,
          final long time) {
    Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");
    Objects.requireNonNull(roomIdentifier, "'roomIdentifier' must not be null");
    Objects.requireNonNull(roomName, "'roomName' must not be null");

    // There is no limitation for one device to only occur in one room:
    this.removedDevice(deviceIdentifier);
    // After the removal from every room, the device ends up triggered only in this room, which is
    // created if absent.
    this.triggered(deviceIdentifier, roomIdentifier, roomName, time);
  }

  @Override
  public final void noLongerTriggered(@Nonnull final String deviceIdentifier) {
    Objects.requireNonNull(deviceIdentifier, ERROR_MSG_DEVICE_IDENTIFIER_NULL);

    for (final MutableRoomEntry roomEntry : this.roomEntryMap.values()) {
      roomEntry.removeTriggeredDevice(deviceIdentifier);
    }
  }

  @Override
  public final void removedDevice(@Nonnull final String deviceIdentifier) {
    Objects.requireNonNull(deviceIdentifier, ERROR_MSG_DEVICE_IDENTIFIER_NULL);

    for (final MutableRoomEntry roomEntry : this.roomEntryMap.values()) {
      roomEntry.removeTriggeredDevice(deviceIdentifier);
    }
  }

  @Override
  public final void removedRoom(@Nonnull final String roomIdentifier) {
    Objects.requireNonNull(roomIdentifier, ERROR_MSG_ROOM_IDENTIFIER_NULL);

    // Drops the room with all its triggered devices; an unknown identifier does nothing, and a
    // later trigger creates a fresh entry.
    this.roomEntryMap.remove(roomIdentifier);
  }

  @Override
  public final void renamed(
          @Nonnull final String roomIdentifier,
          @Nonnull final String roomName) {
    Objects.requireNonNull(roomIdentifier, ERROR_MSG_ROOM_IDENTIFIER_NULL);
    Objects.requireNonNull(roomName, ERROR_MSG_ROOM_NAME_NULL);

    MutableRoomEntry roomEntry = this.roomEntryMap.get(roomIdentifier);
    // Renaming a room not in the map is ignored rather than creating one.
    if (roomEntry != null) {
      roomEntry.setRoomName(roomName);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("RoomEntryListProvider{roomEntryMap=[");
    for (final RoomEntry roomEntry : this.getRoomEntries()) {
      sb.append(roomEntry);
    }
    sb.append("]}");
    return sb.toString();
  }

  @Override
  public final void triggered(
          @Nonnull final String deviceIdentifier,
          @Nonnull final String roomIdentifier,
          @Nonnull final String roomName,
          final long time) {
    Objects.requireNonNull(deviceIdentifier, ERROR_MSG_DEVICE_IDENTIFIER_NULL);
    Objects.requireNonNull(roomIdentifier, ERROR_MSG_ROOM_IDENTIFIER_NULL);
    Objects.requireNonNull(roomName, ERROR_MSG_ROOM_NAME_NULL);

    // The lambda runs only for a new room. The updates below apply to every room, so the stored
    // timestamp becomes this call's time even when that time is older.
    final MutableRoomEntry roomEntry =
            this.roomEntryMap.computeIfAbsent(
                    roomIdentifier, id -> new MutableRoomEntry(roomIdentifier, roomName, time));

    // Update the timestamp of the room:
    roomEntry.setLastTriggeredTimestamp(time);
    // Add the device to the triggered devices of the room:
    roomEntry.addTriggeredDevice(deviceIdentifier);
    // Update the room name:
    roomEntry.setRoomName(roomName);
  }
}

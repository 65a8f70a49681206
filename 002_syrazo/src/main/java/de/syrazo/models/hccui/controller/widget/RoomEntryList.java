package de.syrazo.models.hccui.controller.widget;

import java.util.List;

import javax.annotation.Nonnull;

/** Maintains a list with rooms and their change-over-time. */
public interface RoomEntryList {

  /**
   * Get the list with all room entries.
   *
   * @return the list with all room entries
   */
  @Nonnull
  List<RoomEntry> getRoomEntries();

  /**
   * Tell this {@link RoomEntryList} that a device was moved from one room to another room.
   *
   * @param deviceIdentifier the device identifier
   * @param roomIdentifier the room identifier where the device is located now
   * @param roomName the human readable name of the room where the device is located now
   * @param time the timestamp when this event happened
   */
  void moved(
      @Nonnull String deviceIdentifier,
      @Nonnull String roomIdentifier,
      @Nonnull String roomName,
      long time);

  /**
   * Tell this {@link RoomEntryList} that the device is no longer triggered.
   *
   * @param deviceIdentifier the device identifier
   */
  void noLongerTriggered(@Nonnull String deviceIdentifier);

  /**
   * Tell this {@link RoomEntryList} that the device was removed from the model.
   *
   * <p>There is no limitation for one device to only occur in one room.
   *
   * @param deviceIdentifier the device identifier
   */
  void removedDevice(@Nonnull String deviceIdentifier);

  /**
   * Tell this {@link RoomEntryList} that room was removed.
   *
   * @param roomIdentifier the room identifier
   */
  void removedRoom(@Nonnull String roomIdentifier);

  /**
   * Tell this {@link RoomEntryList} that room was renamed.
   *
   * @param roomIdentifier the room identifier
   * @param roomName the new human readable room name
   */
  void renamed(@Nonnull String roomIdentifier, @Nonnull String roomName);

  /**
   * Tell this {@link RoomEntryList} that a device in a room was triggered.
   *
   * <p>There is no limitation for one device to only occur in one room.
   *
   * @param deviceIdentifier the device identifier
   * @param roomIdentifier the room identifier
   * @param roomName the human readable name of the room where the device is located
   * @param time the timestamp when the device in the room was triggered
   */
  void triggered(
      @Nonnull String deviceIdentifier,
      @Nonnull String roomIdentifier,
      @Nonnull String roomName,
      long time);
}

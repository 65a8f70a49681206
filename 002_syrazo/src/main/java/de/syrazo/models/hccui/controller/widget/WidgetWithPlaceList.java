package de.syrazo.models.hccui.controller.widget;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A widget that contains a list of places (e.g. rooms, regions, etc.), some of them which might
 * have one or more associated devices.
 */
public interface WidgetWithPlaceList {
  /**
   * Update the widget with a list of places, including some information for each place.
   *
   * @param places a list of places, each place having associated information like a name or number
   *     of devices
   */
  void updatePlaces(@Nonnull List<RoomEntry> places);
}

package de.syrazo.models.hccui.controller.widget;

import java.util.List;

import javax.annotation.Nonnull;

/** A widget that keeps track of a list of recently triggered places (e.g. rooms, regions, etc.). */
public interface WidgetWithPlaceHistory {
  /**
   * Update the place history list.
   *
   * @param places a list of recently triggered places
   */
  void updatePlaceHistory(@Nonnull List<RoomEntry> places);
}

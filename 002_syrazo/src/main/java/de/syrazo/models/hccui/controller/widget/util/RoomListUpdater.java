/*
 * Contract for receiving room entry lists, with one call for current places and one for place
 * history.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.hccui.controller.widget.RoomEntry;

import java.util.List;

import javax.annotation.Nonnull;

public interface RoomListUpdater {
	void updatePlaces(@Nonnull List<RoomEntry> list);

	void updatePlaceHistory(@Nonnull List<RoomEntry> list);
}

package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.TimestampEntry;
import de.syrazo.models.hccui.controller.widget.RoomEntry;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Updates a &lt;List of {@link ListEntry}&gt;
 *
 */
public class LastTriggeredTimestampListUpdater implements RoomListUpdater {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------
    private final int maximumListSize;
    @Nonnull
    private final List<ListEntry> timestampList;

    /**
     * Start value that lets the first update accept any timestamp.
     */
    private long youngestEntryInList = Long.MIN_VALUE;

    // -----------------------------------------------------------------------------------------------------------------
    // METHODS
    // -----------------------------------------------------------------------------------------------------------------

    public LastTriggeredTimestampListUpdater(@Nonnull final List<ListEntry> listToUpdate, final int maximumSize) {
        timestampList = Objects.requireNonNull(listToUpdate, "'listToUpdate' must not be null");
        // Enforce empty list
        timestampList.clear();
        maximumListSize = maximumSize;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ACCESS METHODS
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public final String toString() {
        return String.format("%s[youngestEntryInList='%d']", getClass().getSimpleName(), this.youngestEntryInList);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // OPERATION METHODS
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public final synchronized void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        // No update required
        if (newRoomData.isEmpty()) {
            return;
        }

        // Captured before filtering so the lambda sees a fixed value while the field is updated
        // afterwards.
        final long formerYoungestEntry = youngestEntryInList;

        // Select newest entries
        final List<TimestampEntry> newEntries = newRoomData.stream()
                .limit(this.maximumListSize)
                .filter(roomEntry -> roomEntry.getLastTriggeredTimestamp() > formerYoungestEntry)
                .map(RoomEntry::asEntryWithLastTriggeredTimestamp)
                .collect(Collectors.toList());

        // No update required
        if (newEntries.isEmpty()) {
            return;
        }

        // Each entry is inserted at index 0, so the entries are added from last to first to keep
        // the stream order: entries A, B, C stay A, B, C.
        for (int i = newEntries.size() - 1; i >= 0; i--) {
            addAtStart(newEntries.get(i));
        }
        // The first of the new entries is taken as the youngest one
        youngestEntryInList = newEntries.get(0).getTimestamp();
    }

    @Override
    public void updatePlaceHistory(@Nonnull final List<RoomEntry> newRoomData) {
        // Ignore for Place entries
    }

    private void addAtStart(@Nonnull final ListEntry entry) {
        // Drops entries from the tail until one slot is free, keeping the list at most
        // maximumListSize long; with a size of 0 or less the list is emptied before each insert.
        while (this.timestampList.size() >= this.maximumListSize) {
            this.timestampList.remove(timestampList.size() - 1);
        }
        // Inserted at the front so the newest entry is shown first.
        this.timestampList.add(0, entry);
    }
}

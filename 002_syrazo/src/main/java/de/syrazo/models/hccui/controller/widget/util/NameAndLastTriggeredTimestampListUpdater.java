package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.NameEntryWithTimestamp;
import de.syrazo.models.hccui.controller.widget.RoomEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Updates a &lt;List of {@link ListEntry}&gt;
 * <p>
 * Entries are identified by the their Name and their associated triggered timestamp.
 * <br>
 * Thereby entries can be moved in case of removals
 * </p>
 *
 */
public class NameAndLastTriggeredTimestampListUpdater implements RoomListUpdater {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------
    private final int maximumListSize;
    /**
     * List shown to the caller; cleared in the constructor and kept index-aligned with
     * typedEntries.
     */
    @Nonnull
    private final List<ListEntry> entries;
    /**
     * Same contents as entries, typed so names and timestamps can be read and changed.
     */
    @Nonnull
    private final List<NameEntryWithTimestamp> typedEntries;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public NameAndLastTriggeredTimestampListUpdater(@Nonnull final List<ListEntry> listToUpdate, final int maximumSize) {
        entries = Objects.requireNonNull(listToUpdate, "'listToUpdate' must not be null");
        // Enforce empty list
        entries.clear();
        maximumListSize = maximumSize;
        typedEntries = new ArrayList<>(maximumListSize);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // OPERATION METHODS
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    /**
     * This updater only reflects history; current places are ignored.
     */
    @Override
    public void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        // Not relevant for the current behavior
    }

    @Override
    public final synchronized void updatePlaceHistory(@Nonnull final List<RoomEntry> newRoomData) {
        Objects.requireNonNull(newRoomData, "'newRoomData' must not be null");

        // Compute a hash set of all new entries for duplicate detection
        final Set<Integer> newRoomDataHashes = newRoomData.stream().map(NameAndLastTriggeredTimestampListUpdater::hashEntry)
                .collect(Collectors.toSet());

        int entryIndex = 0;
        for (final RoomEntry newRoomDatum : newRoomData) {
            // New entries beyond maximumListSize are dropped.
            if (entryIndex == maximumListSize) {
                break;
            }
            // Take the index of this entry and advance to the next one
            final int currentEntryIndex = entryIndex++;
            // Past the end of the shown list, new data is appended.
            if (currentEntryIndex >= typedEntries.size()) {
                addValue(newRoomDatum.asEntryWithRoomNameAndLastTriggeredTimestamp());
                continue;
            }
            // Try to move or update existing entry first
            if (moveEntry(newRoomDatum, currentEntryIndex)) {
                continue;
            }

            final NameEntryWithTimestamp currentWidgetEntry = this.typedEntries.get(currentEntryIndex);
            // See if new data is equal to old data but shifted (meaning we had a removal)
            if (newRoomDataHashes.contains(hashEntry(currentWidgetEntry))) {
                // Insert new entry before existing (which should be shifted).
                addValue(currentEntryIndex, newRoomDatum.asEntryWithRoomNameAndLastTriggeredTimestamp());
            } else {
                // Since the new data is different from what we have, assume its a change of an entry

                // Update name of current place
                final String newRoomName = newRoomDatum.getRoomName();
                // Otherwise the entry at this index is edited in place.
                if (!currentWidgetEntry.getValue().equals(newRoomName)) {
                    currentWidgetEntry.setValue(newRoomName);
                }
                // Update timestamp of place
                final long newTimestamp = newRoomDatum.getLastTriggeredTimestamp();
                if (currentWidgetEntry.getTimestamp() != newTimestamp) {
                    currentWidgetEntry.setTimestamp(newTimestamp);
                }
            }
        }

        // Remove additional entries which are now no longer needed
        for (int i = this.typedEntries.size(); i > Math.min(this.maximumListSize, newRoomData.size()); i--) {
            removeValue(i - 1);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // INTERNAL HELPER
    // -----------------------------------------------------------------------------------------------------------------
    private void addValue(final NameEntryWithTimestamp value) {
        typedEntries.add(value);
        entries.add(value);
    }

    private void addValue(final int index, final NameEntryWithTimestamp value) {
        typedEntries.add(index, value);
        entries.add(index, value);
    }

    private void removeValue(final int index) {
        typedEntries.remove(index);
        entries.remove(index);
    }

    // Try to move entry from existing list
    private boolean moveEntry(@Nonnull final RoomEntry searchedEntry, final int destinationIndex) {
        final int listSize = this.typedEntries.size();
        if (destinationIndex >= listSize) {
            return false;
        }

        // Only entries at or after the destination are searched, since earlier ones are already
        // reconciled.
        final Iterator<NameEntryWithTimestamp> typedIterator = this.typedEntries.subList(destinationIndex, listSize).iterator();

        int iteratorIndex = destinationIndex;

        while (typedIterator.hasNext()) {
            final NameEntryWithTimestamp datum = typedIterator.next();
            if (datum.getValue().equals(searchedEntry.getRoomName()) && datum.getTimestamp() == searchedEntry.getLastTriggeredTimestamp()) {
                // Already in place, so there is nothing to move.
                if (iteratorIndex == destinationIndex) {
                    return true;
                }

                // Remove and old one
                typedIterator.remove();
                // Keeps entries aligned with the typed list after the iterator removal.
                entries.remove(iteratorIndex);

                // The moved entry is reinserted into both lists at the destination.
                addValue(destinationIndex, datum);
                return true;
            }

            iteratorIndex++;
        }
        return false;
    }

    private static int hashEntry(@Nonnull final NameEntryWithTimestamp entry) {
        return Objects.hash(entry.getValue(), entry.getTimestamp());
    }

    private static int hashEntry(@Nonnull final RoomEntry entry) {
        return Objects.hash(entry.getRoomName(), entry.getLastTriggeredTimestamp());
    }

}

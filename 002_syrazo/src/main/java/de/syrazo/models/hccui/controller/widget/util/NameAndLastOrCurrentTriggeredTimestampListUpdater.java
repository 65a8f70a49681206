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
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Updates a &lt;List of {@link ListEntry}&gt;
 * <p>
 * Entries are identified by the their Name and their associated triggered timestamp.
 * <br>
 * Thereby entries can be moved in case of removals
 * </p>
 * <p>
 * Behavior has the following additional specifics:
 * </p>
 * <ul>
 * <li>First all entries with currently triggered timestamps are displayed
 * <li>Once all entries with triggered timestamps are disappeared, switch to display the history `last places`
 * </ul>
 *
 */
public class NameAndLastOrCurrentTriggeredTimestampListUpdater implements RoomListUpdater {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NameAndLastOrCurrentTriggeredTimestampListUpdater.class);
    /**
     * Upper bound on displayed entries; incoming data beyond it is ignored.
     */
    private final int maximumListSize;
    @Nonnull
    private final List<ListEntry> entries;
    /**
     * Mirrors entries index by index with the concrete type; every change must be applied to both
     * lists to keep them aligned.
     */
    @Nonnull
    private final List<NameEntryWithTimestamp> typedEntries;

    /**
     * Either NothingTriggered, which shows history, or Triggered, which shows current places;
     * replaced through setState.
     */
    @Nonnull
    private TriggeredState state;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public NameAndLastOrCurrentTriggeredTimestampListUpdater(@Nonnull final List<ListEntry> listToUpdate, final int maximumSize) {
        entries = Objects.requireNonNull(listToUpdate, "'listToUpdate' must not be null");
        // Enforce empty list
        entries.clear();
        maximumListSize = maximumSize;
        typedEntries = new ArrayList<>(maximumListSize);
        // Starts with nothing triggered, so history data is shown until places arrive.
        state = new NothingTriggered();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // OPERATION METHODS
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public final synchronized void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        Objects.requireNonNull(newRoomData, "'newRoomData' must not be null");

        state.updatePlaces(newRoomData);
    }

    @Override
    public final synchronized void updatePlaceHistory(@Nonnull final List<RoomEntry> newRoomData) {
        // Unlike updatePlaces, a null list is not rejected here.
        state.updatePlaceHistory(newRoomData);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // INTERNAL HELPER
    // -----------------------------------------------------------------------------------------------------------------
    private void setState(@Nonnull final TriggeredState newState) {
        LOGGER.trace("Changing state from '{}'\u00a0to '{}'", state, newState);

        state = newState;
    }

    /**
     * Reconciles the displayed list with newRoomData in place, moving or editing existing entries
     * instead of rebuilding, so unchanged entries keep their objects.
     */
    private void updatePlaceEntries(@Nonnull final List<RoomEntry> newRoomData) {
        // Hashes of name and timestamp let the loop check whether an existing entry appears
        // anywhere in the new data.
        final Set<Integer> newRoomDataHashes = newRoomData.stream().map(NameAndLastOrCurrentTriggeredTimestampListUpdater::hashEntry)
                .collect(Collectors.toSet());

        int entryIndex = 0;
        for (final RoomEntry newRoomDatum : newRoomData) {
            // Only the first maximumListSize new entries are reconciled.
            if (entryIndex == this.maximumListSize) {
                break;
            }
            // Take the index of this entry and advance to the next one
            final int currentEntryIndex = entryIndex++;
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
                // Otherwise the entry at this index is edited in place to the new name and
                // timestamp.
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

    /**
     * Appends to both lists so their indexes stay aligned.
     */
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

        // Searches only from the destination onward, since entries before it are already
        // reconciled.
        final Iterator<NameEntryWithTimestamp> typedIterator = this.typedEntries.subList(destinationIndex, listSize).iterator();

        int iteratorIndex = destinationIndex;

        while (typedIterator.hasNext()) {
            final NameEntryWithTimestamp datum = typedIterator.next();
            // An entry matches when both the name and the timestamp are equal.
            if (datum.getValue().equals(searchedEntry.getRoomName()) && datum.getTimestamp() == searchedEntry.getLastTriggeredTimestamp()) {
                if (iteratorIndex == destinationIndex) {
                    return true;
                }

                // Remove and old one
                typedIterator.remove();
                // If entries is too short, the typed entry is gone while entries is unchanged, and
                // false is returned.
                if (entries.size() <= iteratorIndex) {
                    return false;
                }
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

    /**
     * Base state interface for all variants of timestamped entries
     */
    private interface TriggeredState extends RoomListUpdater {

    }

    /**
     * Nothing triggerd at the moment
     */
    private class NothingTriggered implements TriggeredState {
        // Used to initialize without a triggered state
        private NothingTriggered() {
            // Nothing 2 do here
        }

        // Used to initialize without a triggered state but an initial history entry list
        private NothingTriggered(@Nonnull final List<RoomEntry> historyRoomData) {
            // Leaving the triggered state with saved history fills the list with that history
            // right away.
            updatePlaceEntries(historyRoomData);
        }

        @Override
        public void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
            if (!newRoomData.isEmpty()) {
                // Any current places switch the view from history to the triggered list.
                setState(new Triggered(newRoomData));
            }
        }

        @Override
        public void updatePlaceHistory(@Nonnull final List<RoomEntry> newRoomData) {
            updatePlaceEntries(newRoomData);
        }

        @Override
        public String toString() {
            return "NOTHING TRIGGERED";
        }

    }

    /**
     * Current triggered data received before.
     */
    private class Triggered implements TriggeredState {
        // History received while in the triggered state
        @Nullable
        private List<RoomEntry> historyRoomData;

        private Triggered(@Nonnull final List<RoomEntry> currentlyDetectedRoomData) {
            updatePlaceEntries(currentlyDetectedRoomData);
        }

        @Override
        public void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
            if (newRoomData.isEmpty()) {
                // Once no place is triggered, the display falls back to history stored meanwhile;
                // without it the list keeps its last entries.
                setState(historyRoomData == null ? new NothingTriggered() : new NothingTriggered(historyRoomData));
            } else {
                // While triggered, place updates refresh the list and history updates are only
                // stored.
                updatePlaceEntries(newRoomData);
            }
        }

        @Override
        public void updatePlaceHistory(@Nonnull final List<RoomEntry> newRoomData) {
            // store the data. This will be used to populate the widget when all entries disappear
            this.historyRoomData = new ArrayList<>(newRoomData);
        }

        @Override
        public String toString() {
            return "TRIGGERED";
        }

    }
}

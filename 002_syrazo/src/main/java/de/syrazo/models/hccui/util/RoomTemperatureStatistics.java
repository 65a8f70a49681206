/*
 * Names the two room statistics and fixes the entry id each one uses in a widget. create builds a
 * fresh IdentifiedAndNamedValueEntry through the model factory, carrying this constant's id along
 * with the given room name and value. getEntryId returns that id.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Room temperature statistics, each identified by its widget entry id.
 */
public enum RoomTemperatureStatistics {

    /**
     * The update visitors look entries up by this id, so changing the id changes which pending
     * update applies.
     */
    COLDEST_ROOM("coldestRoom"),

    WARMEST_ROOM("warmestRoom");

    @Nonnull
    private final String entryId;

    RoomTemperatureStatistics(@Nonnull final String identifier) {
        entryId = identifier;
    }

    @Nonnull
    public IdentifiedAndNamedValueEntry create(@Nonnull final String roomName, final double value) {
        Objects.requireNonNull(roomName, "'roomName' must not be null");
        // Each call returns a new entry that is not in any widget; RoomTemperatureStatisticEntry
        // adds it only when it becomes visible.
        final IdentifiedAndNamedValueEntry entry = HCCUIFactory.eINSTANCE.createIdentifiedAndNamedValueEntry();
        entry.setId(entryId);
        entry.setName(roomName);
        entry.setValue(value);
        return entry;
    }

    @Nonnull
    public String getEntryId() {
        return entryId;
    }

    @Override
    public String toString() {
        return String.format("%s.%s[entryId='%s']", getClass().getSimpleName(), name(), entryId);
    }
}

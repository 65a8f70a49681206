/*
 * Names the three temperature statistics, MIN, MAX and AVERAGE, each with a fixed widget entry id.
 * create builds a new IdentifiedValueEntry through the model factory, carrying that id and the
 * given value. getEntryId returns the id.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import javax.annotation.Nonnull;

/**
 * Temperature value statistics, each identified by its widget entry id.
 */
public enum TemperatureValueStatistics {

    MIN("min24h"),

    MAX("max24h"),

    AVERAGE("average24h");

    @Nonnull
    private final String entryId;

    TemperatureValueStatistics(@Nonnull final String identifier) {
        entryId = identifier;
    }

    @Nonnull
    public IdentifiedValueEntry create(final double value) {
        // Each call returns a new entry that is not in any widget; TemperatureValueStatisticEntry
        // adds it only when it becomes visible.
        final IdentifiedValueEntry entry = HCCUIFactory.eINSTANCE.createIdentifiedValueEntry();
        entry.setId(entryId);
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

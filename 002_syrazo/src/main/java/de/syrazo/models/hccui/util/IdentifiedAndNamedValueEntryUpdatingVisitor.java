/*
 * Holds pending name and value updates keyed by entry id and applies them to each
 * IdentifiedAndNamedValueEntry passed to visit. Callers register an update with addEntryUpdate or
 * drop it with removeUpdate. A visited entry whose id has a pending value gets both that value and
 * the stored name. The two maps share their keys, and the add, remove and visit methods all lock
 * the instance, so a visit never sees a name without its value. Pending updates are not consumed
 * by visit, so they are applied again on later visits until removed.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.ListEntryVisitor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accumulates updates for {@link de.syrazo.models.hccui.IdentifiedAndNamedValueEntry} and visitable
 * via {@link #visit(IdentifiedAndNamedValueEntry)} upon any state visit operation. Updates
 * will only take place if the corresponding entry exists.
 */
public class IdentifiedAndNamedValueEntryUpdatingVisitor implements ListEntryVisitor {

    @Nonnull
    private static final Logger LOGGER =
        LoggerFactory.getLogger(IdentifiedAndNamedValueEntryUpdatingVisitor.class);

    /**
     * Remember mappings of id -> values.
     */
    @Nonnull
    private final Map<String, Double> values = new HashMap<>();

    /**
     * Map entity ids to human readable names.
     */
    @Nonnull
    private final Map<String, String> names = new HashMap<>();

    /**
     * Returns true only when no value was pending for entryId. Registering the same id again
     * overwrites both name and value and returns false. Both null checks run before either map
     * changes, so a rejected call leaves the maps untouched.
     */
    public final synchronized boolean addEntryUpdate(@Nonnull final String entryId,
                                                     @Nonnull final String name, final double value) {
        Objects.requireNonNull(name, "'name' must not be null");
        Objects.requireNonNull(entryId, "'entryId' must not be null");
        names.put(entryId, name);
        return values.put(entryId, value) == null;
    }

    /**
     * Returns true only if a value was pending. The name is dropped too, so both maps keep the
     * same set of keys.
     */
    public final synchronized boolean removeUpdate(@Nonnull final String entryId) {
        Objects.requireNonNull(entryId, "'entryId' must not be null");
        names.remove(entryId);
        return values.remove(entryId) != null;
    }

    @Override
    public final String toString() {
        // Reports only the number of pending updates, not their ids or values.
        return String.format("%s[values='%d']",
            getClass().getSimpleName(), Integer.valueOf(values.size()));
    }

    @Override
    public final synchronized void visit(@Nonnull final IdentifiedAndNamedValueEntry entry) {
        Objects.requireNonNull(entry, "'entry' must not be null");
        final String entryId = entry.getId();
        if (entryId == null) {
            LOGGER.warn("Skipping update of entry '{}' with null id", entry);
            return;
        }
        // Entries without a pending value are left exactly as they are.
        final Double value = values.get(entryId);
        if (value == null) {
            // no update required
            return;
        }
        final String name = names.get(entryId);
        // Leaves the entry unchanged rather than setting its value without a matching name.
        if (name == null) {
            LOGGER.warn("Got an update value for entry '{}', but no name, aborting update", entryId);
            return;
        }
        entry.setValue(value.doubleValue());
        entry.setName(name);
        LOGGER.trace("Updated entry's '{}' value to '{}' & name to '{}'", entryId, value, name);
    }
}

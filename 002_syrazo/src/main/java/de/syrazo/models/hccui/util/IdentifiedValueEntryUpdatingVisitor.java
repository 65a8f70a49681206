/*
 * Holds pending value updates keyed by entry id and writes them into each IdentifiedValueEntry
 * passed to visit. addEntryUpdate and removeUpdate change the pending set, and visit looks up the
 * entry's id and sets the value if one is pending. The ConcurrentHashMap is the only shared state,
 * so the methods need no locking. An update stays pending after it is applied until it is removed.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.ListEntryVisitor;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accumulates updates for {@link de.syrazo.models.hccui.IdentifiedValueEntry} and visittable
 * via {@link #visit(IdentifiedValueEntry)} upon any state visit operation. Updates
 * will only take place if the corresponding entry exists.
 * <p>
 * ¡Thread-safe!
 */
public class IdentifiedValueEntryUpdatingVisitor implements ListEntryVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(IdentifiedValueEntryUpdatingVisitor.class);

    /**
     * Remember mappings id -> value.
     */
    @Nonnull
    private final Map<String, Double> values = new ConcurrentHashMap<>();

    /**
     * Returns true when the id had no pending value. A repeated id replaces the old value and
     * returns false.
     */
    public final boolean addEntryUpdate(@Nonnull final String entryId, final double value) {
        Objects.requireNonNull(entryId, "'entryId' must not be null");
        return values.put(entryId, value) == null;
    }

    /**
     * Returns true only when a pending value existed for the id.
     */
    public final boolean removeUpdate(@Nonnull final String entryId) {
        Objects.requireNonNull(entryId, "'entryId' must not be null");
        return values.remove(entryId) != null;
    }

    @Override
    public final String toString() {
        return String.format("%s[values='%d']",
            getClass().getSimpleName(), Integer.valueOf(values.size()));
    }

    @Override
    public final void visit(@Nonnull final IdentifiedValueEntry entry) {
        Objects.requireNonNull(entry, "'entry' must not be null");
        final String entryId = entry.getId();
        // Null ids are skipped with a warning, because a ConcurrentHashMap lookup with a null key
        // throws.
        if (entryId == null) {
            LOGGER.warn("Skipping update of entry '{}' with null id", entry);
            return;
        }
        final Double value = values.get(entryId);
        // No pending value means no update for this id, so the entry is left as is.
        if (value == null) {
            // no update required
            return;
        }
        entry.setValue(value.doubleValue());
        LOGGER.trace("Updated entry's '{}' value to '{}'", entryId, value);
    }
}

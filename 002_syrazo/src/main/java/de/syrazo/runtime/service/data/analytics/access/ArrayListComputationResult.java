/*
 * Holds computation result entries in a private copy made at construction, so later changes to the
 * caller's list do not show here. getEntries gives a read-only view of that copy, and accept
 * passes the visitor to each entry in list order.
 */
package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.ComputationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <code>ComputationResult</code> backed by a copy of the given entries.
 */
public class ArrayListComputationResult implements ComputationResult {
    @Nonnull
    private final List<Entry> entries;

    public ArrayListComputationResult(@Nonnull List<Entry> data) {
        Objects.requireNonNull(data, "'data' must not be null");

        entries = new ArrayList<>(data);
    }

    @Override
    public final void accept(@Nonnull EntryVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");

        entries.forEach(e -> e.accept(visitor));
    }

    @Override
    @Nonnull
    public final List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    @Override
    public final String toString() {
        // Shows only the entry count, e.g. entries=3, not the entries themselves.
        return String.format("%s{entries=%s}", this.getClass().getSimpleName(), entries.size());
    }
}

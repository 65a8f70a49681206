package de.syrazo.models.hccui;

import javax.annotation.Nonnull;

/**
 * Every visit is a no-op by default, so a visitor overrides only the entry types it cares about
 * and silently ignores the rest.
 */
public interface ListEntryVisitor {

    default void visit(@Nonnull IdentifiedAndNamedValueEntry entry) {
        // do nothing
    }

    default void visit(@Nonnull IdentifiedValueEntry entry) {
        // do nothing
    }

    default void visit(@Nonnull NameEntry entry) {
        // do nothing
    }

    default void visit(@Nonnull NameEntryWithCounter entry) {
        // do nothing
    }

    default void visit(@Nonnull NameEntryWithTimestamp entry) {
        // do nothing
    }

    default void visit(@Nonnull TimestampEntry entry) {
        // do nothing
    }
}

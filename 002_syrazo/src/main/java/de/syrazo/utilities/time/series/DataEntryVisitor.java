/*
 * Visitor over the five DataEntry kinds. Each visit method does nothing by default, so an
 * implementation overrides only the kinds it handles and the rest are ignored.
 */
package de.syrazo.utilities.time.series;

import javax.annotation.Nonnull;

public interface DataEntryVisitor {

    default void visit(@Nonnull final DataEntries.BooleanEntry entry) {
        // no-op
    }

    default void visit(@Nonnull final DataEntries.DoubleEntry entry) {
        // no-op
    }

    default void visit(@Nonnull final DataEntries.IntEntry entry) {
        // no-op
    }

    default void visit(@Nonnull final DataEntries.LongEntry entry) {
        // no-op
    }

    default void visit(@Nonnull final DataEntries.StringEntry entry) {
        // no-op
    }

}

/*
 * Static factories for the column types; each checks that the name is non-null before the column
 * constructor also rejects an empty one.
 */
package de.syrazo.utilities.time.series.database;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class Columns {

    private Columns() {
        // Throwing stops even reflective instantiation from producing an instance.
        throw new UnsupportedOperationException("Utility class");
    }

    @Nonnull
    public static BooleanColumn booleanColumn(@Nonnull String name) {
        Objects.requireNonNull(name, "name must not be null");
        return new BooleanColumn(name);
    }

    @Nonnull
    public static IntColumn intColumn(@Nonnull String name) {
        Objects.requireNonNull(name, "name must not be null");
        return new IntColumn(name);
    }

    @Nonnull
    public static LongColumn longColumn(@Nonnull String name) {
        Objects.requireNonNull(name, "name must not be null");
        return new LongColumn(name);
    }

    @Nonnull
    public static LongColumn primaryLongColumn(@Nonnull String name) {
        Objects.requireNonNull(name, "name must not be null");
        LongColumn longColumn = new LongColumn(name);
        // The flag is set after construction and does not affect equality, so this column equals a
        // plain long column of the same name.
        longColumn.setPrimaryKey();
        return longColumn;
    }

    @Nonnull
    public static DoubleColumn doubleColumn(@Nonnull String name) {
        Objects.requireNonNull(name, "name must not be null");
        return new DoubleColumn(name);
    }

    @Nonnull
    public static StringColumn stringColumn(@Nonnull String name, int maxChars) {
        Objects.requireNonNull(name, "name must not be null");
        // maxChars is passed on without any check here.
        return new StringColumn(name, maxChars);
    }

}

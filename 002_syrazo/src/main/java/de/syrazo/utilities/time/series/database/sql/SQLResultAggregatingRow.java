package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Class to implement an aggregating row.
 */
class SQLResultAggregatingRow implements Row {
    /**
     * Contains all values of the row that are {@link BooleanColumn boolean typed columns}.
     */
    @Nonnull
    private final Map<Column, Boolean> booleanValues;

    /**
     * Contains all values of the row that are {@link IntColumn integer typed columns}.
     */
    @Nonnull
    private final Map<Column, Integer> integerValues;

    /**
     * Contains all values of the row that are {@link DoubleColumn double typed columns}.
     */
    @Nonnull
    private final Map<Column, Double> doubleValues;

    /**
     * Contains all values of the row that are {@link LongColumn long typed columns}.
     */
    @Nonnull
    private final Map<Column, Long> longValues;

    /**
     * Contains all values of the row that are {@link StringColumn string typed columns}.
     */
    @Nonnull
    private final Map<Column, String> stringValues;

    /**
     * Each value type is kept in its own map so setValue overloads never collide; a column set
     * twice with one type keeps the last value.
     */
    SQLResultAggregatingRow() {
        this.booleanValues = new HashMap<>();
        this.integerValues = new HashMap<>();
        this.doubleValues = new HashMap<>();
        this.longValues = new HashMap<>();
        this.stringValues = new HashMap<>();
    }

    @Nonnull
    @Override
    public final Row setValue(
            @Nonnull final Column column,
            final boolean value) {
        // Column is not checked for null here; HashMap accepts a null key.
        this.booleanValues.put(column, value);
        return this;
    }

    @Nonnull
    @Override
    public final Row setValue(
            @Nonnull final Column column,
            final int value) {
        this.integerValues.put(column, value);
        return this;
    }

    @Nonnull
    @Override
    public final Row setValue(
            @Nonnull final Column column,
            final double value) {
        this.doubleValues.put(column, value);
        return this;
    }

    @Nonnull
    @Override
    public final Row setValue(
            @Nonnull final Column column,
            final long value) {
        this.longValues.put(column, value);
        return this;
    }

    @Nonnull
    @Override
    public final Row setValue(
            @Nonnull final Column column,
            @Nonnull final String value) {
        this.stringValues.put(column, value);
        return this;
    }

    /**
     * Values are delivered grouped by type, boolean through string, and within one type in HashMap
     * iteration order, which is unspecified.
     */
    @Override
    public final void accept(@Nonnull final RowVisitor visitor) {
        for (final Map.Entry<Column, Boolean> booleanEntry : this.booleanValues.entrySet()) {
            visitor.visitBooleanType(booleanEntry.getKey(), booleanEntry.getValue());
        }

        for (final Map.Entry<Column, Integer> integerEntry : this.integerValues.entrySet()) {
            visitor.visitIntType(integerEntry.getKey(), integerEntry.getValue());
        }

        for (final Map.Entry<Column, Double> doubleEntry : this.doubleValues.entrySet()) {
            visitor.visitDoubleType(doubleEntry.getKey(), doubleEntry.getValue());
        }

        for (final Map.Entry<Column, Long> longEntry : this.longValues.entrySet()) {
            visitor.visitLongType(longEntry.getKey(), longEntry.getValue());
        }

        for (final Map.Entry<Column, String> stringEntry : this.stringValues.entrySet()) {
            visitor.visitStringType(stringEntry.getKey(), stringEntry.getValue());
        }

        // Called once after all values, even when the row holds none.
        visitor.onRowVisited();
    }
}

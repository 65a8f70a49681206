/*
 * Collects one row of values, keyed by column, into separate maps per value type and later replays
 * them to a RowVisitor. setValue returns the row itself so calls can be chained. Setting the same
 * column again with the same type replaces the earlier value, while setting it with a different
 * type adds a second entry in another map. accept hands the values over grouped by type in the
 * order boolean, int, double, long, String; the order within one type follows HashMap iteration
 * and is not defined.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.util.HashMap;
import java.util.Map;

/**
 * A Row that aggregates the values for type specific columns.
 *
 */
class SQLResultAggregatingRow implements Row {

    /**
     * Each map is created empty up front, so accept never meets a null map.
     */
    private final Map<Column, Boolean> booleanValues = new HashMap<>();
    private final Map<Column, Integer> integerValues = new HashMap<>();
    private final Map<Column, Double> doubleValues = new HashMap<>();
    private final Map<Column, Long> longValues = new HashMap<>();
    private final Map<Column, String> stringValues = new HashMap<>();

    @Override
    public final Row setValue(final Column column, final boolean value) {

        assert column != null : "column must not be null";

        booleanValues.put(column, value);

        return this;
    }

    @Override
    public final Row setValue(final Column column, final int value) {

        assert column != null : "column must not be null";

        integerValues.put(column, value);

        return this;
    }

    @Override
    public final Row setValue(final Column column, final double value) {

        assert column != null : "column must not be null";

        doubleValues.put(column, value);

        return this;
    }

    @Override
    public final Row setValue(final Column column, final long value) {

        assert column != null : "column must not be null";

        longValues.put(column, value);

        return this;
    }

    @Override
    public final Row setValue(final Column column, final String value) {

        assert column != null : "column must not be null";
        // Null strings are rejected only when assertions are enabled; otherwise the null is stored
        // and later passed on to the visitor.
        assert value != null : "value must not be null";

        stringValues.put(column, value);

        return this;
    }

    /**
     * Each stored value is visited once per call and the maps are left unchanged, so the same row
     * can be replayed into several visitors.
     */
    @Override
    public final void accept(final RowVisitor visitor) {

        assert visitor != null : "visitor must not be null";

        for (Map.Entry<Column, Boolean> booleanEntry : booleanValues.entrySet()) {
            visitor.visitBooleanType(booleanEntry.getKey(), booleanEntry.getValue());
        }

        for (Map.Entry<Column, Integer> integerEntry : integerValues.entrySet()) {
            visitor.visitIntType(integerEntry.getKey(), integerEntry.getValue());
        }

        for (Map.Entry<Column, Double> doubleEntry : doubleValues.entrySet()) {
            visitor.visitDoubleType(doubleEntry.getKey(), doubleEntry.getValue());
        }

        for (Map.Entry<Column, Long> longEntry : longValues.entrySet()) {
            visitor.visitLongType(longEntry.getKey(), longEntry.getValue());
        }

        for (Map.Entry<Column, String> stringEntry : stringValues.entrySet()) {
            visitor.visitStringType(stringEntry.getKey(), stringEntry.getValue());
        }
    }
}

package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;

/**
 * Utility class for creating {@link de.syrazo.utilities.time.series.database.Column} objects. Columns can be
 * created for the value data types supported by the library.
 * There is no implementation for {@link java.util.Date} columns.
 *
 * @see DoubleColumn
 * @see IntColumn
 * @see StringColumn
 * @see BooleanColumn
 * @see LongColumn
 */
public final class Columns {

    /**
     * Utility classes don't need a public constructor.
     *
     * @throws UnsupportedOperationException when used
     */
    private Columns() {
        // Throwing guards against instantiation through reflection as well.
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Creates a new {@link BooleanColumn}.
     * The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the table column represented by the column
     * @return a {@code BooleanColumn} with the specified name
     */
    public static BooleanColumn booleanColumn(final String name) {
        // Only null is checked here; an empty name is rejected by the Column constructor.
        Validate.notNull(name, "name must not be null");
        return new BooleanColumn(name);
    }

    /**
     * Creates a new {@link IntColumn}.
     * The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the table column represented by the column
     * @return an {@code IntColumn} with the specified name
     */
    public static IntColumn intColumn(final String name) {
        Validate.notNull(name, "name must not be null");
        return new IntColumn(name);
    }

    /**
     * Creates a new {@link LongColumn}.
     * The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the table column represented by the column
     * @return a {@code LongColumn} with the specified name
     */
    public static LongColumn longColumn(final String name) {
        Validate.notNull(name, "name must not be null");
        return new LongColumn(name);
    }

    /**
     * Creates a new {@link DoubleColumn}.
     * The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the table column represented by the column
     * @return a {@code DoubleColumn} with the specified name
     */
    public static DoubleColumn doubleColumn(final String name) {
        Validate.notNull(name, "name must not be null");
        return new DoubleColumn(name);
    }

    /**
     * Creates a new {@link StringColumn}.
     * The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the table column represented by the column
     * @param maxChars the length of the text column
     * @return a {@code StringColumn} with the specified name
     */
    public static StringColumn stringColumn(final String name, final int maxChars) {
        Validate.notNull(name, "name must not be null");
        // maxChars is passed through unchecked; any range rule lies in StringColumn.
        return new StringColumn(name, maxChars);
    }


}

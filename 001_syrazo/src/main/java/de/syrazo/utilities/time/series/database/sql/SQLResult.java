/*
 * Holds the data read back for one query: one long value per aggregate selector and one typed
 * array per queried column, each type kept in its own map. A builder first calls setSelectorResult
 * and the addColumn overloads and fills the returned SQLResultColumn objects; callers then read
 * through the get overloads. reverse flips the order of every column array at once. Each map stays
 * null until its first entry, and any lookup of a selector or column that was never added ends in
 * IllegalArgumentException from geValueOrFail.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.IntColumn;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.StringColumn;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Result instance holding the results for a queried series from an SQL DBMS.
 *
 */
class SQLResult implements Result {

    private static final Logger LOGGER = LoggerFactory.getLogger(SQLResult.class);

    /**
     * Aggregate values keyed by their selector; setting the same selector again overwrites its
     * earlier value.
     */
    private Map<Selector, Long> selectorResults = null;
    /**
     * Each column map holds the SQLResultColumn whose array the matching get overload returns; a
     * second addColumn for an equal column replaces the earlier entry in the map.
     */
    private Map<Column, SQLResultColumn.SQLBooleanColumn> booleanResults = null;
    private Map<Column, SQLResultColumn.SQLIntColumn> integerResults = null;
    private Map<Column, SQLResultColumn.SQLDoubleColumn> doubleResults = null;
    private Map<Column, SQLResultColumn.SQLLongColumn> longResults = null;
    private Map<Column, SQLResultColumn.SQLStringColumn> stringResults = null;

    public final void setSelectorResult(final Selector selector, final long result) {

        Validate.notNull(selector, "selector must not be null");

        if (selectorResults == null) {
            // Initial capacity 1; the HashMap grows on its own when more selectors are added.
            selectorResults = new HashMap<Selector, Long>(1);
        }

        // The long is boxed on insert, so the map never holds a null value and geValueOrFail can
        // treat null as a missing key.
        selectorResults.put(selector, result);
        LOGGER.trace("Value of single value selector '{}' set to '{}'.", selector, result);
    }

    @Override
    public final long get(final Selector selector) {

        Validate.notNull(selector, "selector must not be null");

        return geValueOrFail(selectorResults, selector);
    }

    /**
     * Creates a default-filled boolean array of numRows entries, registers it under column and
     * returns it so the caller can fill it row by row through visitResultSet. numRows 0 gives an
     * empty array, and a negative count fails validation before anything is stored.
     */
    public final SQLResultColumn addColumn(final BooleanColumn column, final int numRows) {

        Validate.notNull(column, "column must not be null");
        Validate.isTrue(numRows >= 0, "numRows must be >= 0", numRows);

        SQLResultColumn.SQLBooleanColumn resultColumn = new SQLResultColumn.SQLBooleanColumn(numRows);

        if (booleanResults == null) {
            booleanResults = new HashMap<>(1);
        }

        booleanResults.put(column, resultColumn);

        LOGGER.trace("Added boolean result column of length '{}' for column '{}'.",
                    numRows, column);
        return resultColumn;
    }

    @Override
    public final boolean[] get(final BooleanColumn column) {

        Validate.notNull(column, "column must not be null");

        // Returns the column's own array rather than a copy, so a later call to reverse also
        // changes arrays already handed out.
        return geValueOrFail(booleanResults, column).get();
    }

    /**
     * Same steps as the boolean overload, for int columns.
     */
    public final SQLResultColumn addColumn(final IntColumn column, final int numRows) {

        Validate.notNull(column, "column must not be null");
        Validate.isTrue(numRows >= 0, "numRows must be >= 0", numRows);

        SQLResultColumn.SQLIntColumn resultColumn = new SQLResultColumn.SQLIntColumn(numRows);

        if (integerResults == null) {
            integerResults = new HashMap<>(1);
        }

        integerResults.put(column, resultColumn);

        LOGGER.trace("Added integer result column of length '{}' for column '{}'.",
                numRows, column);
        return resultColumn;
    }

    @Override
    public final int[] get(final IntColumn column) {

        Validate.notNull(column, "column must not be null");

        return geValueOrFail(integerResults, column).get();
    }

    /**
     * Same steps as the boolean overload, for double columns.
     */
    public final SQLResultColumn addColumn(final DoubleColumn column, final int numRows) {

        Validate.notNull(column, "column must not be null");
        Validate.isTrue(numRows >= 0, "numRows must be >= 0", numRows);

        SQLResultColumn.SQLDoubleColumn resultColumn = new SQLResultColumn.SQLDoubleColumn(numRows);

        if (doubleResults == null) {
            doubleResults = new HashMap<>(1);
        }

        doubleResults.put(column, resultColumn);

        LOGGER.trace("Added double result column of length '{}' for column '{}'.",
                numRows, column);
        return resultColumn;
    }

    @Override
    public final double[] get(final DoubleColumn column) {

        Validate.notNull(column, "column must not be null");

        return geValueOrFail(doubleResults, column).get();
    }

    /**
     * Same steps as the boolean overload, for long columns.
     */
    public final SQLResultColumn addColumn(final LongColumn column, final int numRows) {

        Validate.notNull(column, "column must not be null");
        Validate.isTrue(numRows >= 0, "numRows must be >= 0", numRows);

        SQLResultColumn.SQLLongColumn resultColumn = new SQLResultColumn.SQLLongColumn(numRows);

        if (longResults == null) {
            longResults = new HashMap<>(1);
        }

        longResults.put(column, resultColumn);

        LOGGER.trace("Added long result column of length '{}' for column '{}'.",
                numRows, column);
        return resultColumn;
    }

    @Override
    public final long[] get(final LongColumn column) {

        Validate.notNull(column, "column must not be null");

        return geValueOrFail(longResults, column).get();
    }

    /**
     * Same steps as the boolean overload, for String columns; entries stay null until a row is
     * read into them.
     */
    public final SQLResultColumn addColumn(final StringColumn column, final int numRows) {

        Validate.notNull(column, "column must not be null");
        Validate.isTrue(numRows >= 0, "numRows must be >= 0", numRows);

        SQLResultColumn.SQLStringColumn resultColumn = new SQLResultColumn.SQLStringColumn(numRows);

        if (stringResults == null) {
            stringResults = new HashMap<>(1);
        }

        stringResults.put(column, resultColumn);

        LOGGER.trace("Added string result column of length '{}' for column '{}'.",
                numRows, column);
        return resultColumn;
    }

    @Override
    public final String[] get(final StringColumn column) {

        Validate.notNull(column, "column must not be null");

        return geValueOrFail(stringResults, column).get();
    }

    /**
     * Reverses the rows of every column in place, for example turning 1, 2, 3 into 3, 2, 1, and
     * keeps the columns aligned because all of them are flipped together. Selector results are
     * single values and stay as they are; calling reverse twice restores the original order.
     */
    @Override
    public final void reverse() {

        reverseColumn(booleanResults);
        reverseColumn(integerResults);
        reverseColumn(doubleResults);
        reverseColumn(longResults);
        reverseColumn(stringResults);

        LOGGER.trace("Result columns of SQLResult '{}' reversed.", this);
    }

    /**
     * Maps that were never filled are still null and are skipped, so reverse works whatever column
     * types the query had.
     */
    private static void reverseColumn(final Map<?, ? extends SQLResultColumn> resultColumnMap) {

        if (resultColumnMap == null) {
            return;
        }

        for (SQLResultColumn column : resultColumnMap.values()) {
            column.reverse();
        }
    }

    /**
     * Looks up key in source and throws IllegalArgumentException when the map was never created or
     * holds no entry for the key, so a null result never reaches the get methods.
     */
    private static <S, T> T geValueOrFail(final Map<S, T> source, final S key) {

        // Checked only when assertions are enabled; the public get methods already validate their
        // arguments.
        assert key != null : "key must not be null";

        if (source==null) {
            throw new IllegalArgumentException(key+" was not part of the query and therefore not among the results.");
        }

        T result = source.get(key);
        if (result!=null) {
            return result;
        }
        throw new IllegalArgumentException(key+" was not part of the query and therefore not among the results.");
    }
}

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
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the {@link Result} interface.
 */
class SQLResult implements Result {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLResult.class);

    /**
     * Result for a single value {@link Selector Selectors}.
     */
    @Nullable
    private Map<Selector, Long> selectorResults;

    /**
     * Result columns for {@link BooleanColumn boolean typed columns}.
     */
    @Nullable
    private Map<Column, SQLResultColumn.SQLBooleanColumn> booleanResults;

    /**
     * Result columns for {@link IntColumn integer typed columns}.
     */
    @Nullable
    private Map<Column, SQLResultColumn.SQLIntColumn> integerResults;

    /**
     * Result columns for {@link DoubleColumn double typed columns}.
     */
    @Nullable
    private Map<Column, SQLResultColumn.SQLDoubleColumn> doubleResults;

    /**
     * Result columns for {@link LongColumn long typed columns}.
     */
    @Nullable
    private Map<Column, SQLResultColumn.SQLLongColumn> longResults;

    /**
     * Result columns for {@link StringColumn string typed columns}.
     */
    @Nullable
    private Map<Column, SQLResultColumn.SQLStringColumn> stringResults;

    /**
     * All maps stay null until a value of that kind is added, so a result only allocates what the
     * query used.
     */
    SQLResult() {
        this.selectorResults = null;
        this.booleanResults = null;
        this.integerResults = null;
        this.doubleResults = null;
        this.longResults = null;
        this.stringResults = null;
    }

    /**
     * Sets a result for a selector.
     *
     * @param selector The selector.
     * @param result   The result for the selector.
     */
    final void setSelectorResult(@Nonnull final Selector selector, final long result) {
        Objects.requireNonNull(selector, "selector must not be null");
        if (this.selectorResults == null) {
            // Capacity 1 since most results hold a single selector value.
            this.selectorResults = new HashMap<>(1);
        }
        this.selectorResults.put(selector, result);
        LOGGER.trace("Value of single value selector '{}' set to '{}'.", selector, result);
    }

    @Override
    public final long get(@Nonnull final Selector selector) {
        Objects.requireNonNull(selector, "selector must not be null");
        // Fails with IllegalArgumentException rather than returning a default when the selector
        // was not queried.
        return geValueOrFail(this.selectorResults, selector);
    }

    /**
     * Adds and gets a result column for a {@link BooleanColumn boolean typed column}.
     *
     * @param column The corresponding column.
     * @return An result column for the provided column.
     */
    final SQLResultColumn addColumn(@Nonnull final BooleanColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        final SQLResultColumn.SQLBooleanColumn resultColumn = new SQLResultColumn.SQLBooleanColumn();
        // Lazily created; adding the same column again replaces its earlier result column.
        if (booleanResults == null) {
            booleanResults = new HashMap<>(1);
        }
        booleanResults.put(column, resultColumn);
        LOGGER.trace("Added boolean result column for column '{}'.", column);
        return resultColumn;
    }

    @Nonnull
    @Override
    public final boolean[] get(@Nonnull final BooleanColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        // Returns whatever array the result column holds; an unqueried column throws instead of
        // yielding an empty array.
        return geValueOrFail(this.booleanResults, column).get();
    }

    /**
     * Adds a result column for an {@link IntColumn integer typed column}.
     *
     * @param column The corresponding column.
     * @return An result column for the provided column.
     */
    final SQLResultColumn addColumn(@Nonnull final IntColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        final SQLResultColumn.SQLIntColumn resultColumn = new SQLResultColumn.SQLIntColumn();
        if (integerResults == null) {
            integerResults = new HashMap<>(1);
        }
        integerResults.put(column, resultColumn);
        LOGGER.trace("Added integer result column for column '{}'.", column);
        return resultColumn;
    }

    @Nonnull
    @Override
    public final int[] get(@Nonnull final IntColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        return geValueOrFail(this.integerResults, column).get();
    }

    /**
     * Adds a result column for a {@link DoubleColumn double typed column}.
     *
     * @param column The corresponding column.
     * @return An result column for the provided column.
     */
    final SQLResultColumn addColumn(@Nonnull final DoubleColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        final SQLResultColumn.SQLDoubleColumn resultColumn = new SQLResultColumn.SQLDoubleColumn();
        if (doubleResults == null) {
            doubleResults = new HashMap<>(1);
        }
        doubleResults.put(column, resultColumn);
        LOGGER.trace("Added double result column for column '{}'.", column);
        return resultColumn;
    }

    @Nonnull
    @Override
    public final double[] get(@Nonnull final DoubleColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        return geValueOrFail(this.doubleResults, column).get();
    }

    /**
     * Adds a result column for a {@link LongColumn long typed column}.
     *
     * @param column The corresponding column.
     * @return An result column for the provided column.
     */
    final SQLResultColumn addColumn(@Nonnull final LongColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        final SQLResultColumn.SQLLongColumn resultColumn = new SQLResultColumn.SQLLongColumn();
        if (longResults == null) {
            longResults = new HashMap<>(1);
        }
        longResults.put(column, resultColumn);
        LOGGER.trace("Added long result column for column '{}'.", column);
        return resultColumn;
    }

    @Nonnull
    @Override
    public final long[] get(@Nonnull final LongColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        return geValueOrFail(this.longResults, column).get();
    }

    /**
     * Adds a result column for a {@link StringColumn string typed column}.
     *
     * @param column The corresponding column.
     * @return An result column for the provided column.
     */
    final SQLResultColumn addColumn(@Nonnull final StringColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        final SQLResultColumn.SQLStringColumn resultColumn = new SQLResultColumn.SQLStringColumn();
        if (stringResults == null) {
            stringResults = new HashMap<>(1);
        }
        stringResults.put(column, resultColumn);
        LOGGER.trace("Added string result column for column '{}'.", column);
        return resultColumn;
    }

    @Nonnull
    @Override
    public final String[] get(@Nonnull final StringColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        return geValueOrFail(this.stringResults, column).get();
    }

    /**
     * Reverses every populated column in place so all columns keep their rows aligned; types never
     * added are skipped.
     */
    @Override
    public final void reverse() {
        reverseColumn(this.booleanResults);
        reverseColumn(this.integerResults);
        reverseColumn(this.doubleResults);
        reverseColumn(this.longResults);
        reverseColumn(this.stringResults);
        LOGGER.trace("Result columns of SQLResult '{}' reversed.", this);
    }

    private static void reverseColumn(@Nullable final Map<?, ? extends SQLResultColumn> resultColumnMap) {
        if (resultColumnMap == null) {
            return;
        }
        resultColumnMap.values().forEach(SQLResultColumn::reverse);
    }

    /**
     * Both a missing map and a missing key report the same message, since either means the key was
     * not requested.
     */
    private static <S, T> T geValueOrFail(@Nullable final Map<S, T> source, final S key) {
        if (source == null) {
            throw new IllegalArgumentException(key + " was not part of the query and therefore not among the results.");
        }

        final T result = source.get(key);
        if (result == null) {
            throw new IllegalArgumentException(key + " was not part of the query and therefore not among the results.");
        }
        return result;
    }
}

/*
 * Turns a JDBC result set into an SQLResult for the selectors that produced it. createResult does
 * all the work through the constructor: it counts the rows, visits every selector so that
 * aggregate selectors store one long read from the first row and column selectors register a typed
 * result column, and then walks the rows once, letting each registered column copy its value from
 * the current row. The result set must allow scrolling, since the cursor is moved to the last row,
 * back before the first and to the first again. Each instance is used once and only its result is
 * returned.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.IntColumn;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.SelectorVisitor;
import de.syrazo.utilities.time.series.database.StringColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a Result for the SQL dialect.
 *
 */
final class SQLResultCreator implements SelectorVisitor, Column.ColumnVisitor {

    private static final Logger LOGGER = LoggerFactory.getLogger(SQLResultCreator.class);

    /**
     * Filled while the constructor runs and returned by createResult.
     */
    private final SQLResult result = new SQLResult();
    private final ResultSet JDBCResultSet;
    private final int numRows;

    /**
     * Maps each registered result column to its 1-based index in the result set, so the row loop
     * does not resolve names again for every row.
     */
    private final Map<SQLResultColumn, Integer> columnIndexCache;

    /**
     * Create a result from a list of Selectors and a buffer of result elements.
     * @param selectors The Selectors used to query data from the database.
     * @param resultSet The SQL result set to retrieve the data from.
     * @return The Result data structure for the corresponding query.
     * @throws SQLException forwards JDBC exceptions.
     */
    public static Result createResult(final Collection<Selector> selectors, final ResultSet resultSet)
            throws SQLException {

        Validate.notNull(selectors, "selectors must not be null");
        Validate.notNull(resultSet, "resultSet must not be null");

        final SQLResultCreator sqlResultCreator = new SQLResultCreator(selectors, resultSet);

        LOGGER.trace("Created result for result set '{}'.", resultSet);

        return sqlResultCreator.result;
    }

    /**
     * Private constructor.
     * @param selectors The Selectors used to query data from the database.
     * @param resultSet The SQL result set to retrieve the data from.
     */
    private SQLResultCreator(final Collection<Selector> selectors, final ResultSet resultSet) throws SQLException {

        JDBCResultSet = Validate.notNull(resultSet, "resultSet must not be null");

        // Each selector adds at most one entry, so the selector count is enough as initial
        // capacity.
        columnIndexCache = new HashMap<>(selectors.size());

        // Counts rows by jumping to the last row and reading its number; for an empty result set
        // no row is current, getRow gives 0 and every array gets length 0. The count must be known
        // before the selectors are visited, because addColumn sizes the arrays with it.
        resultSet.last();
        this.numRows = resultSet.getRow();
        resultSet.beforeFirst();

        for (Selector selector : selectors) {
            selector.accept(this);
        }

        // Aggregate selectors may have left the cursor on the first row, so it is reset; otherwise
        // next would start at row 2 and row 1 would never be copied.
        resultSet.beforeFirst();
        while (resultSet.next()) {
            // For three rows and two columns this makes six calls, each writing to index getRow
            // minus 1 of its own array.
            for (Map.Entry<SQLResultColumn, Integer> entry : columnIndexCache.entrySet()) {
                entry.getKey().visitResultSet(entry.getValue(), resultSet);
            }
        }
    }

    @Override
    public void visitSelector(final Selector.ColumnSelector selector) {

        Validate.notNull(selector, "selector must not be null");

        selector.getColumn().accept(this);

        LOGGER.trace("Visited column selector '{}'", selector);
    }

    @Override
    public void visitSelector(final Selector.CountSelector selector) {

        Validate.notNull(selector, "selector must not be null");

        addSelectorResult(selector);

        LOGGER.trace("Visited count selector '{}'", selector);
    }

    @Override
    public void visitSelector(final Selector.MinSelector selector) {

        Validate.notNull(selector, "selector must not be null");

        addSelectorResult(selector);

        LOGGER.trace("Visited min selector '{}'", selector);
    }

    @Override
    public void visitSelector(final Selector.MaxSelector selector) {

        Validate.notNull(selector, "selector must not be null");

        addSelectorResult(selector);

        LOGGER.trace("Visited max selector '{}'", selector);
    }

    /**
     * Reads the aggregate value from the column labelled with the selector's name, first moving to
     * the first row if the cursor is before or after the rows. A failing read is only logged, so
     * no value is stored and a later get for this selector throws IllegalArgumentException.
     */
    private void addSelectorResult(final Selector selector) {

        assert selector != null : "selector must not be null";

        try {
            if (JDBCResultSet.isBeforeFirst() || JDBCResultSet.isAfterLast()) {
                JDBCResultSet.first();
            }

            final long resultSetIndex = JDBCResultSet.getLong(selector.getName());
            result.setSelectorResult(selector, resultSetIndex);
        } catch (SQLException e) {
            LOGGER.error("Unable to retrieve result for selector '{}': {}", selector.getName(), e.getMessage());
        }
    }

    @Override
    public void visit(final BooleanColumn column) {

        Validate.notNull(column, "column must not be null");

        // Registers a result column sized to numRows together with its index for the row loop.
        columnIndexCache.put(result.addColumn(column, numRows), getColumnIndex(column.getName()));

        LOGGER.trace("Visited boolean column '{}'", column);
    }

    @Override
    public void visit(final IntColumn column) {

        Validate.notNull(column, "column must not be null");

        columnIndexCache.put(result.addColumn(column, numRows), getColumnIndex(column.getName()));

        LOGGER.trace("Visited int column '{}'", column);
    }

    @Override
    public void visit(final DoubleColumn column) {

        Validate.notNull(column, "column must not be null");

        columnIndexCache.put(result.addColumn(column, numRows), getColumnIndex(column.getName()));

        LOGGER.trace("Visited double column '{}'", column);
    }

    @Override
    public void visit(final LongColumn column) {

        Validate.notNull(column, "column must not be null");

        columnIndexCache.put(result.addColumn(column, numRows), getColumnIndex(column.getName()));

        LOGGER.trace("Visited long column '{}'", column);
    }

    @Override
    public void visit(final StringColumn column) {

        Validate.notNull(column, "column must not be null");

        columnIndexCache.put(result.addColumn(column, numRows), getColumnIndex(column.getName()));

        LOGGER.trace("Visited string column '{}'", column);
    }

    /**
     * Wraps the checked SQLException from findColumn, for example for a name not present in the
     * result set, in IllegalStateException, since the visit methods here declare no checked
     * exception.
     */
    private int getColumnIndex(final String name) {

        assert name != null : "name must not be null";

        try {
            return JDBCResultSet.findColumn(name);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}

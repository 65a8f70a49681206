/*
 * Builds a Result from a JDBC ResultSet for a set of selectors, doing all the work in the
 * constructor. It first moves the cursor to the first row and then visits each selector. Column
 * selectors register a typed SQLResultColumn, obtained from result.addColumn, together with that
 * column's index. Count, min and max selectors read their long value at once from the first row.
 * After that, every row from the first to the last is passed to each registered column, which
 * appends its value, and createResult returns the filled result.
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
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Visits both selectors and columns, so one pass over the selectors can also descend into the
 * column that each column selector wraps.
 */
final class SQLResultCreator implements SelectorVisitor, Column.ColumnVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLResultCreator.class);

    /**
     * Filled during construction and handed out by createResult; each creator has its own.
     */
    @Nonnull
    private final SQLResult result = new SQLResult();

    @Nonnull
    private final ResultSet resultSet;

    /**
     * Maps each registered column collector to its 1-based index in the ResultSet, so the row loop
     * does no name lookups; HashMap iteration order does not matter because each collector reads
     * only its own index.
     */
    @Nonnull
    private final Map<SQLResultColumn, Integer> columnIndexCache;

    @Nonnull
    static Result createResult(@Nonnull Collection<Selector> selectors, @Nonnull ResultSet set) throws SQLException {
        Objects.requireNonNull(selectors, "selectors must not be null");
        Objects.requireNonNull(set, "set must not be null");
        // All reading happens inside the constructor, so the result is complete once it returns.
        SQLResultCreator sqlResultCreator = new SQLResultCreator(selectors, set);
        LOGGER.trace("Created result for result set '{}'.", set);
        return sqlResultCreator.result;
    }

    private SQLResultCreator(@Nonnull Collection<Selector> selectors, @Nonnull ResultSet set) throws SQLException {
        resultSet = set;
        columnIndexCache = new HashMap<>(selectors.size());
        // Advancing before the selectors are visited puts the cursor on the first row, which the
        // aggregate selectors read from; hasRows is false for an empty set.
        boolean hasRows = set.next();
        for (Selector selector : selectors) {
            selector.accept(this);
        }
        // With no rows the registered columns stay empty, but they were still added to the result
        // during the selector visits.
        if (!hasRows) {
            return;
        }
        // A do-while is used because the first row is already current and must be read before next
        // moves on; with three rows the body runs three times.
        do {
            for (Map.Entry<SQLResultColumn, Integer> entry : columnIndexCache.entrySet()) {
                entry.getKey().visitResultSet(entry.getValue(), set);
            }
        } while (set.next());
    }

    @Override
    public void visitSelector(@Nonnull Selector.ColumnSelector selector) {
        Objects.requireNonNull(selector, "selector must not be null");
        // Passes control to the visit overload that matches the column's type.
        selector.getColumn().accept(this);
        LOGGER.trace("Visited column selector '{}'", selector);
    }

    @Override
    public void visitSelector(@Nonnull Selector.CountSelector selector) {
        Objects.requireNonNull(selector, "selector must not be null");
        addSelectorResult(selector);
        LOGGER.trace("Visited count selector '{}'", selector);
    }

    @Override
    public void visitSelector(@Nonnull Selector.MinSelector selector) {
        Objects.requireNonNull(selector, "selector must not be null");
        addSelectorResult(selector);
        LOGGER.trace("Visited min selector '{}'", selector);
    }

    @Override
    public void visitSelector(@Nonnull Selector.MaxSelector selector) {
        Objects.requireNonNull(selector, "selector must not be null");
        addSelectorResult(selector);
        LOGGER.trace("Visited max selector '{}'", selector);
    }

    /**
     * Reads the aggregate as a long from the current row, finding it by the selector's name. A
     * SQLException from that read is only logged, leaving the selector without a result while the
     * remaining selectors are still visited. A name that cannot be resolved still fails through
     * the IllegalStateException from getColumnIndex.
     */
    private void addSelectorResult(@Nonnull Selector selector) {
        try {
            result.setSelectorResult(selector, resultSet.getLong(getColumnIndex(selector.getName())));
        } catch (SQLException e) {
            LOGGER.error("Unable to retrieve result for selector '{}': {}", selector.getName(), e.getMessage());
        }
    }

    @Override
    public void visit(@Nonnull BooleanColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        // Registers the collector together with its index; the name is resolved once here, before
        // any row is read.
        columnIndexCache.put(result.addColumn(column), getColumnIndex(column.getName()));
        LOGGER.trace("Visited boolean column '{}'", column);
    }

    @Override
    public void visit(@Nonnull IntColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        columnIndexCache.put(result.addColumn(column), getColumnIndex(column.getName()));
        LOGGER.trace("Visited int column '{}'", column);
    }

    @Override
    public void visit(@Nonnull DoubleColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        columnIndexCache.put(result.addColumn(column), getColumnIndex(column.getName()));
        LOGGER.trace("Visited double column '{}'", column);
    }

    @Override
    public void visit(@Nonnull LongColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        columnIndexCache.put(result.addColumn(column), getColumnIndex(column.getName()));
        LOGGER.trace("Visited long column '{}'", column);
    }

    @Override
    public void visit(@Nonnull StringColumn column) {
        Objects.requireNonNull(column, "column must not be null");
        columnIndexCache.put(result.addColumn(column), getColumnIndex(column.getName()));
        LOGGER.trace("Visited string column '{}'", column);
    }

    /**
     * Resolves a column name to its 1-based index, ignoring case; both paths throw
     * IllegalStateException when the name cannot be resolved, wrapping any SQLException.
     */
    private int getColumnIndex(@Nonnull String name) {

        String lowercaseName = name.toLowerCase();
        try {
            // findColumn needs a valid cursor position; otherwise search the metadata case-insensitively
            if (resultSet.isClosed() || resultSet.isBeforeFirst() || resultSet.isAfterLast()) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                List<String> actualNames = new LinkedList<>();
                // Scans the metadata columns in order and returns the first name that matches
                // without regard to case; e.g. looking up Value among [ts, value] returns 2.
                for (int i = 1, columnCount = metaData.getColumnCount(); i <= columnCount; i++) {
                    String columnName = metaData.getColumnName(i);
                    if (columnName.toLowerCase().equals(lowercaseName)) {
                        return i;
                    }
                    // Gathered only to list the existing names in the error message.
                    actualNames.add(columnName);
                }
                throw new IllegalStateException(String.format("Column '%s' not found among columns: %s.",
                        name,
                        actualNames));
            }
            // With the cursor on a row, the driver's own lookup is used.
            return resultSet.findColumn(name);
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to obtain the index of column '%s': %s",
                    name,
                    e.getMessage()),
                    e);
        }

    }

    @Override
    public String toString() {
        // Shows the number of registered collectors rather than the map contents.
        return String.format("%s{result=%s, resultSet=%s, columnIndexCache=%s}",
                this.getClass().getSimpleName(),
                result,
                resultSet,
                columnIndexCache.size());
    }
}

/*
 * Builds a parameterized INSERT statement for one table and insert expression, and maps each
 * column to its 1-based parameter index. The constructor walks the expression's columns once,
 * building the quoted column list and the position map in the same iteration. As a result, the
 * placeholders from getStatement and the indices from getColumnIndex line up. Values are bound
 * elsewhere, with getColumnIndex supplying each column's index.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A visitor that allows an expression generation of {@link InsertExpression InsertExpressions}.
 */
class SQLInsertExpressionVisitor {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLInsertExpressionVisitor.class);

    @Nonnull
    private static final String SQL_INSERT_PATTERN = "INSERT INTO \"%s\" (%s) VALUES (%s)";

    @Nonnull
    private static final String COLUMN_SEPARATOR = ", ";

    @Nonnull
    private static final String COLUMN_VALUE_PLACEHOLDER = "?";

    /**
     * Column to 1-based index, matching how JDBC numbers statement parameters.
     */
    @Nonnull
    private final Map<Column, Integer> columnPositions;

    @Nonnull
    private final Table table;

    @Nonnull
    private final InsertExpression expression;

    @Nonnull
    private final String columnString;

    SQLInsertExpressionVisitor(
            @Nonnull final Table correspondingTable,
            @Nonnull final InsertExpression insertExpression) {
        this.table = Validate.notNull(correspondingTable, "correspondingTable must not be null");
        this.expression = Validate.notNull(insertExpression, "insertExpression must not be null");

        final Collection<Column> columns = this.expression.getColumns();
        this.columnPositions = new HashMap<>(columns.size());
        // Must run after columnPositions is assigned, because createColumns fills that map.
        this.columnString = createColumns(columns);
    }

    @Nonnull
    private String createColumns(@Nonnull final Collection<Column> columns) {
        final StringBuilder builder = new StringBuilder();

        // Starts at 1 because JDBC parameter indices begin at 1. Example: columns time and value
        // give the text "time", "value" and the map time to 1, value to 2.
        int columnIndex = 1;
        for (final Column column : columns) {
            // The separator goes only before the second and later names.
            if (builder.length() > 0) {
                builder.append(COLUMN_SEPARATOR);
            }

            builder.append("\"");
            builder.append(column.getName());
            builder.append("\"");

            // If a column appears twice, its name is listed twice, but the map keeps only the
            // later index.
            this.columnPositions.put(column, columnIndex++);
        }

        return builder.toString();
    }

    /**
     * Gets the insert statement of this visitor.
     *
     * @return An insert statement.
     */
    @Nonnull
    final String getStatement() {
        final Collection<Column> columns = this.expression.getColumns();
        // Checked here, not in the constructor, so a visitor for an expression with no columns can
        // be built and only fails when the statement is requested.
        if (columns.isEmpty()) {
            throw new IllegalArgumentException("InsertExpression does not have any columns.");
        }

        LOGGER.trace("Prepared statement for insert expression '{}'", this.expression);
        // Example: table data with columns time and value gives INSERT INTO "data" ("time",
        // "value") VALUES (?, ?).
        return String.format(SQL_INSERT_PATTERN,
                this.table.getTableName(),
                this.columnString,
                createQuestionMarks(columns.size()));
    }

    /**
     * Gets the column index for a column.
     *
     * @param column The column for which a column index should be determined.
     * @return The column index.
     * @throws IllegalArgumentException Thrown if the search column is not part of the insert expression.
     */
    final int getColumnIndex(@Nonnull final Column column) {
        Validate.notNull(column, "column must not be null");
        // The lookup relies on Column's equals and hashCode, so it must be the same column, or an
        // equal one, as in the expression.
        final Integer position = this.columnPositions.get(column);
        if (position != null) {
            return position;
        }
        LOGGER.error("Column '{}' not found in the used insert expression.", column.getName());
        throw new IllegalArgumentException(String.format("Column '%s' unknown.", column.getName()));
    }

    @Nonnull
    private static String createQuestionMarks(final int amount) {
        // Starts with one "?" and appends ", ?" for each further column, e.g. 3 gives "?, ?, ?".
        // Any amount up to 1 yields a single "?", but getStatement never passes 0.
        final StringBuilder builder = new StringBuilder(COLUMN_VALUE_PLACEHOLDER);
        for (int i = 1; i < amount; i++) {
            builder.append(COLUMN_SEPARATOR);
            builder.append(COLUMN_VALUE_PLACEHOLDER);
        }
        return builder.toString();
    }
}

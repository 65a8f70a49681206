/*
 * Turns selectors and result modifiers into SQL text fragments for a SELECT on one table. Each
 * visit method formats its part and appends it, in visiting order, to one of two lists. The first
 * holds select-list entries such as quoted column names or count, min and max expressions with an
 * alias. The second holds trailing clauses such as ORDER BY and LIMIT. Once all parts are visited,
 * getSelectorStatementPart joins the select list with commas, falling back to every column of the
 * table when nothing was selected, and getResultModifierStatementPart joins the clauses with
 * spaces.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.QueryExpressionVisitor;
import de.syrazo.utilities.time.series.database.ResultModifier;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.Table;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SQLSelectionQueryExpressionVisitor implements QueryExpressionVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLSelectionQueryExpressionVisitor.class);

    /**
     * Filled with the quoted column name and the selector's name as alias, e.g. column ts and name
     * n give count("ts") as n.
     */
    @Nonnull
    private static final String COUNT_PATTERN = "count(%s) as %s";

    @Nonnull
    private static final String MIN_PATTERN = "min(%s) as %s";

    @Nonnull
    private static final String MAX_PATTERN = "max(%s) as %s";

    @Nonnull
    private static final String ORDER_BY_PATTERN = "ORDER BY %s %s";

    @Nonnull
    private static final String LIMIT_PATTERN = "LIMIT %s";

    @Nonnull
    private static final String SELECTION_SEPARATOR = ", ";

    /**
     * Wraps a name in double quotes, the SQL form of a quoted identifier, e.g. ts becomes "ts".
     */
    @Nonnull
    private static final String COLUMN_NAME_ESCAPE_PATTERN = "\"%s\"";

    /**
     * Select-list entries in the order the selectors were visited.
     */
    @Nonnull
    private final Collection<String> selectors = new ArrayList<>();

    /**
     * Trailing clauses in visiting order, so ORDER BY comes before LIMIT only if it was visited
     * first.
     */
    @Nonnull
    private final Collection<String> resultModifiers = new ArrayList<>();

    /**
     * Used only to list every column when no selector was visited.
     */
    @Nonnull
    private final Table correspondingTable;

    SQLSelectionQueryExpressionVisitor(@Nonnull Table table) {
        correspondingTable = Validate.notNull(table, "table must not be null");
    }

    @Override
    public final void visitSelector(@Nonnull Selector.CountSelector selector) {
        selectors.add(String.format(COUNT_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));
        LOGGER.trace("Count selector '{}' visited.", selector);
    }

    @Override
    public final void visitSelector(@Nonnull Selector.MinSelector selector) {
        selectors.add(String.format(MIN_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));
        LOGGER.trace("MinSelector '{}' visited.", selector);
    }

    @Override
    public final void visitSelector(@Nonnull Selector.MaxSelector selector) {
        selectors.add(String.format(MAX_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));
        LOGGER.trace("MaxSelector '{}' visited.", selector);
    }

    @Override
    public final void visitResultModifier(@Nonnull ResultModifier.OrderByModifier modifier) {
        // The order value is inserted through its string form, placed after the quoted column
        // name.
        resultModifiers.add(String.format(ORDER_BY_PATTERN, escapeColumnName(modifier.getColumn().getName()), modifier.getOrder()));
        LOGGER.trace("OrderByModifier '{}' ({}) visited.", modifier, modifier.getOrder());
    }

    @Override
    public final void visitResultModifier(@Nonnull ResultModifier.LimitModifier limitModifier) {
        int numRows = limitModifier.getNumRows();
        // E.g. 10 rows gives LIMIT 10.
        resultModifiers.add(String.format(LIMIT_PATTERN, numRows));
        LOGGER.trace("LimitModifier '{}' ({}) visited.", limitModifier, numRows);
    }

    @Override
    public final void visitSelector(@Nonnull Selector.ColumnSelector columnSelector) {
        // Uses the selector's own name as the column, quoted and without an alias.
        selectors.add(escapeColumnName(columnSelector.getName()));
        LOGGER.trace("ColumnSelector '{}' visited.", columnSelector);
    }

    @Nonnull
    final String getSelectorStatementPart() {
        // The fallback is stored in the list, so a later call returns the same columns instead of
        // adding them again.
        if (selectors.isEmpty()) {
            for (Column column : correspondingTable.getColumns()) {
                selectors.add(escapeColumnName(column.getName()));
            }
            LOGGER.trace("No column selected. Explicitly selecting every column from the table.");
        }
        // E.g. "ts" and "value" become "ts", "value"; a table without columns and with no
        // selectors yields an empty string.
        return String.join(SELECTION_SEPARATOR, selectors).trim();
    }

    @Nonnull
    private static String escapeColumnName(@Nonnull String columnName) {
        return String.format(COLUMN_NAME_ESCAPE_PATTERN, columnName);
    }

    @Nonnull
    final String getResultModifierStatementPart() {
        // Joined with single spaces; with no modifiers the result is an empty string.
        String query = String.join(" ", resultModifiers).trim();
        LOGGER.trace("Returning modifying part '{}'.", query);
        return query;
    }

    @Override
    public final String toString() {
        return String.format("%s{selectors=%s, resultModifiers=%s, correspondingTable=%s}",
                this.getClass().getSimpleName(),
                selectors,
                resultModifiers,
                correspondingTable);
    }
}

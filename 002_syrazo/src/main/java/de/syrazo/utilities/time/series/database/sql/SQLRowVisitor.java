/*
 * Copies the values of one row into the parameters of a prepared insert statement. The row calls
 * one visit method per column with its typed value. Each method asks the insert expression visitor
 * for that column's parameter index and sets the value there with the matching JDBC setter. Any
 * SQLException is logged and rethrown as an IllegalStateException, which ends the visit, and
 * onRowVisited does nothing, so running the statement happens elsewhere.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SQLRowVisitor implements Row.RowVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLRowVisitor.class);

    /**
     * Only parameters are set on this statement here; it is never executed by this class.
     */
    @Nonnull
    private final PreparedStatement preparedStatement;

    /**
     * Supplies the parameter index for each column, so values land at the positions it assigned.
     */
    @Nonnull
    private final SQLInsertExpressionVisitor insertExpressionVisitor;

    /**
     * Both arguments are required; Validate.notNull throws NullPointerException on null.
     */
    SQLRowVisitor(@Nonnull PreparedStatement statement, @Nonnull SQLInsertExpressionVisitor visitor) {
        preparedStatement = Validate.notNull(statement, "statement must not be null");
        insertExpressionVisitor = Validate.notNull(visitor, "visitor must not be null");
    }

    @Override
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        try {
            // A failure is logged and rethrown, so the statement does not run with this parameter
            // unset or left from an earlier row.
            preparedStatement.setBoolean(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set boolean value for column '{}': {}",
                    column.getName(),
                    e.getMessage(),
                    e);
            throw new IllegalStateException("Unable to set boolean value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
        try {
            // Same steps as the boolean case: index from the insert visitor, then the setter, with
            // failures logged and rethrown.
            preparedStatement.setInt(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set int value for column '{}': {}",
                    column.getName(),
                    e.getMessage(),
                    e);
            throw new IllegalStateException("Unable to set int value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitDoubleType(@Nonnull Column column, double value) {
        try {
            // A double value is set at the index that the insert visitor gives for the column.
            preparedStatement.setDouble(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set double value for column '{}': {}",
                    column.getName(),
                    e.getMessage(),
                    e);
            throw new IllegalStateException("Unable to set double value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        try {
            // The string is set at the column's index from the insert visitor; failures are
            // wrapped the same way.
            preparedStatement.setString(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set string value for column '{}': {}",
                    column.getName(),
                    e.getMessage(),
                    e);
            throw new IllegalStateException("Unable to set string value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitLongType(@Nonnull Column column, long value) {
        try {
            // A long value is set the same way, at the index that the insert visitor gives.
            preparedStatement.setLong(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set long value for column '{}': {}",
                    column.getName(),
                    e.getMessage(),
                    e);
            throw new IllegalStateException("Unable to set long value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void onRowVisited() {}

}

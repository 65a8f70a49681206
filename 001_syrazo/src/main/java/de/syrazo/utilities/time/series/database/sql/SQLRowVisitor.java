/*
 * Binds the values of one row to the parameters of an insert PreparedStatement: each visit method
 * asks the SQLInsertExpressionVisitor for the parameter index of the column and calls the matching
 * typed setter. It is driven by Row.accept, which in SQLResultAggregatingRow calls one visit
 * method per stored value. Any SQLException is logged with its cause and rethrown as
 * IllegalStateException, so binding stops at the first column that fails.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Visits a Row and constructs the prepared statement for the SQL dialect.
 *
 */
class SQLRowVisitor implements Row.RowVisitor {

    private static final Logger LOGGER = LoggerFactory.getLogger(SQLRowVisitor.class);

    /**
     * The same statement receives every value of the row; under JDBC, parameters not set again
     * keep the values they were last given.
     */
    private final PreparedStatement preparedStatement;
    /**
     * Supplies the parameter index for each column, so the parameter position comes from this
     * visitor and not from the order in which values are visited.
     */
    private final SQLInsertExpressionVisitor insertExpressionVisitor;

    /**
     * Initialize the Visitor.
     * @param statement The PreparedStatement to store the inserted values.
     * @param visitor The ExpressionVisitor used to retrieve already visited columns.
     */
    public SQLRowVisitor(final PreparedStatement statement,
                         final SQLInsertExpressionVisitor visitor) {

        this.preparedStatement = Validate.notNull(statement, "statement must not be null");
        this.insertExpressionVisitor = Validate.notNull(visitor, "visitor must not be null");
    }

    @Override
    public final void visitBooleanType(final Column column, final boolean value) {

        try {
            // A failure to bind is logged and rethrown, so the statement does not run with
            // this parameter unset or left from an earlier row.
            preparedStatement.setBoolean(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set boolean value for column '{}': {}", column.getName(), e.getMessage(), e);
            throw new IllegalStateException("Unable to set boolean value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitIntType(final Column column, final int value) {

        try {
            // Same pattern as the boolean case, using setInt.
            preparedStatement.setInt(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set int value for column '{}': {}", column.getName(), e.getMessage(), e);
            throw new IllegalStateException("Unable to set int value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitDoubleType(final Column column, final double value) {

        try {
            // Same pattern as the boolean case, using setDouble.
            preparedStatement.setDouble(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set double value for column '{}': {}", column.getName(), e.getMessage(), e);
            throw new IllegalStateException("Unable to set double value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitStringType(final Column column, final String value) {

        try {
            // Same pattern as the boolean case, using setString with the value unchanged.
            preparedStatement.setString(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set string value for column '{}': {}", column.getName(), e.getMessage(), e);
            throw new IllegalStateException("Unable to set string value for column '" + column.getName() + "'", e);
        }
    }

    @Override
    public final void visitLongType(final Column column, final long value) {

        try {
            // setLong keeps the full 64-bit value, so values beyond int range are bound without
            // loss.
            preparedStatement.setLong(insertExpressionVisitor.getColumnIndex(column), value);
        } catch (SQLException e) {
            LOGGER.error("Unable to set long value for column '{}': {}", column.getName(), e.getMessage(), e);
            throw new IllegalStateException("Unable to set long value for column '" + column.getName() + "'", e);
        }
    }
}

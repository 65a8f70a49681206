/*
 * Binds the values of a constraint expression tree to the placeholders of a prepared statement.
 * Each leaf visit sets its value at the current parameter position, using the setter for its type,
 * and then advances the position. A composed expression visits its left side before its right.
 * Parameters are therefore filled depth-first from left to right, starting at 1, and one instance
 * keeps counting across all visits, so only a new visitor starts again at 1.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.ConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpressionVisitor;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SQLStatementFillingConstraintExpressionVisitor implements ConstraintExpressionVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLStatementFillingConstraintExpressionVisitor.class);

    /**
     * Only parameters are set on this statement here; running it happens elsewhere.
     */
    @Nonnull
    private final PreparedStatement preparedStatement;

    /**
     * Next JDBC parameter position, starting at 1; advanced only after a value was set
     * successfully.
     */
    private int statementIndex = 1;

    SQLStatementFillingConstraintExpressionVisitor(@Nonnull PreparedStatement statement) {
        this.preparedStatement = Validate.notNull(statement, "statement must not be null");
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression expression) throws VisitingException {
        // Validate.notNull throws NullPointerException for a null expression before any parameter
        // is touched.
        Validate.notNull(expression, "expression must not be null");
        try {
            preparedStatement.setBoolean(statementIndex, expression.getValue());
            // Incremented after the setter, so a failed set leaves the position unchanged and the
            // log names the position that failed.
            statementIndex++;
        } catch (SQLException e) {
            LOGGER.error("Unable to set parameter '{}' on prepared statement: {}",
                    statementIndex,
                    e.getMessage());
            // Wraps the SQLException so it leaves through the visitor's own checked exception
            // type.
            throw new VisitingException(e);
        }
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull ConstraintExpression.ColumnConstraintExpression.IntegerColumnConstraintExpression expression) throws VisitingException {
        Validate.notNull(expression, "expression must not be null");
        try {
            // Same steps as the boolean case: set at the current position, then advance.
            preparedStatement.setInt(statementIndex, expression.getValue());
            statementIndex++;
        } catch (SQLException e) {
            LOGGER.error("Unable to set parameter '{}' on prepared statement: {}",
                    statementIndex,
                    e.getMessage());
            throw new VisitingException(e);
        }
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression expression) throws VisitingException {
        Validate.notNull(expression, "expression must not be null");
        try {
            // A long value is set at the current position, which then moves on by one.
            preparedStatement.setLong(statementIndex, expression.getValue());
            statementIndex++;
        } catch (SQLException e) {
            LOGGER.error("Unable to set parameter '{}' on prepared statement: {}",
                    statementIndex,
                    e.getMessage());
            throw new VisitingException(e);
        }
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull ConstraintExpression.ColumnConstraintExpression.DoubleColumnConstraintExpression expression) throws VisitingException {
        Validate.notNull(expression, "expression must not be null");
        try {
            // A double value is bound at the current position, followed by the same advance.
            preparedStatement.setDouble(statementIndex, expression.getValue());
            statementIndex++;
        } catch (SQLException e) {
            LOGGER.error("Unable to set parameter '{}' on prepared statement: {}",
                    statementIndex,
                    e.getMessage());
            throw new VisitingException(e);
        }
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression expression) throws VisitingException {
        Validate.notNull(expression, "expression must not be null");
        try {
            // A string value is bound at the current position, followed by the same advance.
            preparedStatement.setString(statementIndex, expression.getValue());
            statementIndex++;
        } catch (SQLException e) {
            LOGGER.error("Unable to set parameter '{}' on prepared statement: {}",
                    statementIndex,
                    e.getMessage());
            throw new VisitingException(e);
        }
    }

    @Override
    public final void visitComposedConstrainExpression(
            @Nonnull ConstraintExpression.ComposedConstraintExpression expression) throws VisitingException {
        Validate.notNull(expression, "expression must not be null");
        // Left first, then right: when the left side is itself composed of a and b and the right
        // side is c, a takes position 1, b position 2 and c position 3.
        expression.getLeftExpression().accept(this);
        expression.getRightExpression().accept(this);
        // Logged after both sides, so it appears only once the whole subtree has been bound.
        LOGGER.trace("Visited visitComposedConstrainExpression '{}'.", expression);
    }

}

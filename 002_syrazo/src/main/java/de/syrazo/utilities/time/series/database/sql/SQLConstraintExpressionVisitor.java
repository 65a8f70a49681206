/*
 * Turns a tree of constraint expressions into SQL condition text in which every compared value is
 * left as a "?" placeholder. Each column constraint becomes a quoted column name, an operator and
 * a placeholder. A composed expression is rendered by running fresh visitors over its left and
 * right sides and wrapping both results with its operator in parentheses. Results accumulate in
 * one list in visit order, and getStatement joins them, failing when nothing was visited.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.ConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpressionVisitor;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link de.syrazo.utilities.time.series.database.ConstraintExpressionVisitor} that accumulates SQL constraints.
 */
class SQLConstraintExpressionVisitor implements ConstraintExpressionVisitor {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLConstraintExpressionVisitor.class);

    /**
     * Example: a column named temp with the GREATER type renders as "temp" > ? with the name in
     * double quotes, so the name is sent as a quoted identifier.
     */
    @Nonnull
    private static final String SIMPLE_CONSTRAIN_PATTERN = "\"%s\" %s ?";

    /**
     * Left statement, operator, right statement in parentheses; the operator is inserted through
     * its string form, so an operator printing as AND yields ("a" = ? AND "b" < ?).
     */
    @Nonnull
    private static final String COMPOSED_CONSTRAIN_PATTERN = "(%s %s %s)";

    /**
     * Only used when one visitor has collected more than one constraint.
     */
    @Nonnull
    private static final String CONSTRAINT_DELIMITER = ", ";

    @Nonnull
    private static final String OPERATOR_EQUAL = "=";

    @Nonnull
    private static final String OPERATOR_GREATER_THAN = ">";

    @Nonnull
    private static final String OPERATOR_GREATER_EQUAL = ">=";

    @Nonnull
    private static final String OPERATOR_SMALLER_THAN = "<";

    @Nonnull
    private static final String OPERATOR_SMALLER_EQUAL = "<=";

    /**
     * An ArrayList keeps the visit order, which is also the order of the placeholders in the final
     * text.
     */
    @Nonnull
    private final Collection<String> constraints;

    SQLConstraintExpressionVisitor() {
        this.constraints = new ArrayList<>();
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression expression) {
        // Validate.notNull throws NullPointerException with this message before anything is added.
        Validate.notNull(expression, "expression must not be null");
        addColumnConstraint(expression);
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression.IntegerColumnConstraintExpression expression) {
        Validate.notNull(expression, "expression must not be null");
        addColumnConstraint(expression);
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression expression) {
        Validate.notNull(expression, "expression must not be null");
        addColumnConstraint(expression);
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression.DoubleColumnConstraintExpression expression) {
        Validate.notNull(expression, "expression must not be null");
        addColumnConstraint(expression);
    }

    @Override
    public final void visitColumnConstraintExpression(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression expression) {
        Validate.notNull(expression, "expression must not be null");
        addColumnConstraint(expression);
    }

    /**
     * Shared by all five typed visit methods: the value's type never affects the SQL text, because
     * the value itself is not written into it.
     */
    private void addColumnConstraint(
            @Nonnull final ConstraintExpression.ColumnConstraintExpression expression) {
        final String columnName = expression.getColumn().getName();
        // Throws IllegalArgumentException for a type with no mapping, so nothing is added in that
        // case.
        final String constraintType = getOperator(expression.getConstraintType());

        final String constraint = String.format(SIMPLE_CONSTRAIN_PATTERN, columnName, constraintType);
        this.constraints.add(constraint);
        LOGGER.trace("Added column constraint '{}'.", constraint);
    }

    /**
     * Each side gets its own visitor so its constraints are joined separately and nested inside
     * the parentheses. Left is visited before right, so the placeholders appear in the same order
     * as the sides. A side that visits nothing makes its getStatement throw IllegalStateException,
     * and a VisitingException from accept passes straight through.
     */
    @Override
    public final void visitComposedConstrainExpression(
            @Nonnull final ConstraintExpression.ComposedConstraintExpression expression)
            throws VisitingException {
        Validate.notNull(expression, "expression must not be null");

        final SQLConstraintExpressionVisitor leftConstraint = new SQLConstraintExpressionVisitor();
        expression.getLeftExpression().accept(leftConstraint);
        final SQLConstraintExpressionVisitor rightConstraint = new SQLConstraintExpressionVisitor();
        expression.getRightExpression().accept(rightConstraint);

        final String constraint = String.format(COMPOSED_CONSTRAIN_PATTERN,
                leftConstraint.getStatement(),
                expression.getOperator(),
                rightConstraint.getStatement());

        this.constraints.add(constraint);
        LOGGER.trace("Added composed constraint '{}'.", constraint);
    }

    /**
     * Provides all accumulated constraints in the order they were visited.
     *
     * @return Always a valid statement for the visitor.
     */
    @Nonnull
    public final String getStatement() {
        // An empty list throws instead of returning an empty condition.
        if (this.constraints.isEmpty()) {
            throw new IllegalStateException("The ConstraintExpressionVisitor visited no constraint!");
        }
        // Example: two constraints "a" = ? and "b" < ? become "a" = ?, "b" < ?.
        final String constraint = String.join(CONSTRAINT_DELIMITER, this.constraints).trim();
        LOGGER.trace("Created constraint '{}'", constraint);
        return constraint;
    }

    @Nonnull
    private static String getOperator(@Nonnull final ConstraintExpression.ColumnConstraintExpression.ConstraintType constraintType) {
        // A null type is not equal to EQUAL here and then fails with NullPointerException on the
        // first equals call below.
        if (constraintType == ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL) {
            return OPERATOR_EQUAL;
        } else if (constraintType.equals(ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER)) {
            return OPERATOR_GREATER_THAN;
        } else if (constraintType.equals(ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER_EQUAL)) {
            return OPERATOR_GREATER_EQUAL;
        } else if (constraintType.equals(ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER)) {
            return OPERATOR_SMALLER_THAN;
        } else if (constraintType.equals(ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER_EQUAL)) {
            return OPERATOR_SMALLER_EQUAL;
        }

        // Reached by any type not matched above.
        throw new IllegalArgumentException("Unknown constraint type " + constraintType);
    }
}

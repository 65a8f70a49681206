/*
 * Turns a constraint expression tree into an SQL condition with ? placeholders in place of values.
 * Each column constraint becomes "name" op ? in the constraints list. A composed expression is
 * rendered by two fresh child visitors, one per side, and their getStatement results are wrapped
 * in parentheses around the operator. getStatement joins everything collected with ", ".
 * Placeholders appear in visit order, left side before right, so values must be bound in that same
 * order.
 */
package de.syrazo.utilities.time.series.database.sql;

import static de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL;
import static de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER;
import static de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER_EQUAL;
import static de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER;
import static de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER_EQUAL;

import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.DoubleColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.IntegerColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpression.ComposedConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpressionVisitor;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SQL constraint expression visitor create the SQL statement for the query constraints. It quotes the column
 * names and uses a placeholder for each constraint value.
 */
class SQLConstraintExpressionVisitor implements ConstraintExpressionVisitor {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLConstraintExpressionVisitor.class);
	/**
	 * Produces, for example, "temp" > ? for column temp with GREATER. Only the column name is
	 * inserted; the value itself is never part of the text.
	 */
	private static final String SIMPLE_CONSTRAIN_PATTERN = "\"%s\" %s ?";
	/**
	 * Left statement, then the operator as rendered by its string form, then the right statement.
	 */
	private static final String COMPOSED_CONSTRAIN_PATTERN = "(%s %s %s)";

	/**
	 * Holds the fragments in visit order. The list is never cleared, so getStatement reflects
	 * everything this instance has visited.
	 */
	private final Collection<String> constraints = new ArrayList<>();

	@Override
	public final void visitColumnConstraintExpression(BooleanColumnConstraintExpression expression) {
		Validate.notNull(expression, "expression must not be null");
		addColumnConstraint(expression);
	}

	@Override
	public final void visitColumnConstraintExpression(IntegerColumnConstraintExpression expression) {
		Validate.notNull(expression, "expression must not be null");
		addColumnConstraint(expression);
	}

	@Override
	public final void visitColumnConstraintExpression(LongColumnConstraintExpression expression) {
		Validate.notNull(expression, "expression must not be null");
		addColumnConstraint(expression);
	}

	@Override
	public final void visitColumnConstraintExpression(DoubleColumnConstraintExpression expression) {
		Validate.notNull(expression, "expression must not be null");
		addColumnConstraint(expression);
	}

	@Override
	public final void visitColumnConstraintExpression(StringColumnConstraintExpression expression) {
		Validate.notNull(expression, "expression must not be null");
		addColumnConstraint(expression);
	}

	private void addColumnConstraint(final ColumnConstraintExpression expression) {
		assert expression != null : "expression must not be null";
		String columnName = expression.getColumn().getName();
		String constraintType = convertConstraintType(expression.getConstraintType());
		String constraint = String.format(SIMPLE_CONSTRAIN_PATTERN, columnName, constraintType);
		constraints.add(constraint);
		LOGGER.trace("Added column constraint '{}'.", constraint);
	}

	@Override
	public final void visitComposedConstrainExpression(ComposedConstraintExpression expression)
			throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		// Separate visitors keep each side's fragments apart from this visitor's list. If a side
		// visits nothing, its getStatement throws IllegalStateException. A VisitingException from
		// either side propagates before anything is added here.
		SQLConstraintExpressionVisitor leftVisitor = new SQLConstraintExpressionVisitor();
		expression.getLeftExpression().accept(leftVisitor);

		SQLConstraintExpressionVisitor rightVisitor = new SQLConstraintExpressionVisitor();
		expression.getRightExpression().accept(rightVisitor);

		// Example: a left side of "a" = ? and a right side of "b" <= ? give ("a" = ? X "b" <= ?),
		// where X is the operator's string value.
		String constraint = String
				.format(COMPOSED_CONSTRAIN_PATTERN, leftVisitor.getStatement(), expression.getOperator(),
				        rightVisitor.getStatement());
		constraints.add(constraint);
		LOGGER.trace("Added composed constraint '{}'.", constraint);
	}

	/**
	 * Return the SQL query statement.
	 *
	 * @return the SQL statement for this visitor
	 */
	public final String getStatement() {
		// A visitor that saw no constraint fails here instead of returning a condition with
		// nothing in it.
		if (constraints.isEmpty()) {
			throw new IllegalStateException("The ConstraintExpressionVisitor visited no constraint!");
		}

		StringBuilder queryBuilder = new StringBuilder();
		createMultiValueString(queryBuilder, constraints);

		String constraint = queryBuilder.toString().trim();
		LOGGER.trace("Created constraint '{}'", constraint);
		return constraint;
	}

	/**
	 * Maps the five supported types to SQL comparison operators; any other value throws
	 * IllegalArgumentException.
	 */
	private static String convertConstraintType(ConstraintType constraintType) {
		if (constraintType == EQUAL) {
			return "=";
		} else if (constraintType.equals(GREATER)) {
			return ">";
		} else if (constraintType.equals(GREATER_EQUAL)) {
			return ">=";
		} else if (constraintType.equals(SMALLER)) {
			return "<";
		} else if (constraintType.equals(SMALLER_EQUAL)) {
			return "<=";
		} else {
			throw new IllegalArgumentException("Unknown constraint type " + constraintType);
		}
	}

	/**
	 * Appends the values separated by ", " with no trailing separator; an empty iterable appends
	 * nothing.
	 */
	private static void createMultiValueString(final StringBuilder queryBuilder,
	                                           final Iterable<String> valueCollection) {
		assert queryBuilder != null : "queryBuilder must not be null";
		assert valueCollection != null : "valueCollection must not be null";

		Iterator<String> valueIterator = valueCollection.iterator();
		while (valueIterator.hasNext()) {
			queryBuilder.append(valueIterator.next());
			if (valueIterator.hasNext()) {
				queryBuilder.append(", ");
			}
		}
	}
}

/*
 * Binds the values of a constraint expression tree to a JDBC prepared statement as its positional
 * parameters. Each typed visit method sets one parameter at the current index and then advances
 * it. The composed case walks its left subtree before its right one. So parameter positions follow
 * a depth-first, left-to-right order of the leaf expressions, and the placeholders in the
 * statement text must appear in that same order. The index is instance state that is never reset,
 * so each statement needs a fresh visitor.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.ConstraintExpression;
import de.syrazo.utilities.time.series.database.ConstraintExpressionVisitor;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class inserting the variables from a {@link de.syrazo.utilities.time.series.database.ConstraintExpression} into the prepared statement which is used for database access.
 */
class SQLStatementFillingConstraintExpressionVisitor implements ConstraintExpressionVisitor {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLStatementFillingConstraintExpressionVisitor.class);

	private final PreparedStatement preparedStatement;
	/**
	 * JDBC parameter indices start at 1, so this holds the position the next visited value is
	 * written to. After a full traversal it equals the number of bound values plus one.
	 */
	private int statementIndex = 1;

	/**
	 * @param statement PreparedStatement which will be filled with the values from the visited constraint expressions
	 */
	public SQLStatementFillingConstraintExpressionVisitor(PreparedStatement statement) {
		this.preparedStatement = Validate.notNull(statement, "statement must not be null");
	}

	@Override
	public final void visitColumnConstraintExpression(ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		try {
			// The index is advanced only after the setter returns, so when the setter throws, the
			// index still names the parameter that failed. Example: two values bind fine and the
			// third fails, so the log reports index 3.
			this.preparedStatement.setBoolean(this.statementIndex, expression.getValue());
			this.statementIndex++;
		}
		catch (SQLException e) {
			LOGGER.error("Unable to set parameter '{}' on prepared statement: {}", this.statementIndex, e.getMessage());
			// The SQLException is wrapped because the visitor methods may only throw
			// VisitingException, and the caller sees the original cause through it.
			throw new VisitingException(e);
		}
	}

	@Override
	public final void visitColumnConstraintExpression(ConstraintExpression.ColumnConstraintExpression.IntegerColumnConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		try {
			this.preparedStatement.setInt(this.statementIndex, expression.getValue());
			this.statementIndex++;
		}
		catch (SQLException e) {
			LOGGER.error("Unable to set parameter '{}' on prepared statement: {}", this.statementIndex, e.getMessage());
			throw new VisitingException(e);
		}
	}

	@Override
	public final void visitColumnConstraintExpression(ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		try {
			this.preparedStatement.setLong(this.statementIndex, expression.getValue());
			this.statementIndex++;
		}
		catch (SQLException e) {
			LOGGER.error("Unable to set parameter '{}' on prepared statement: {}", this.statementIndex, e.getMessage());
			throw new VisitingException(e);
		}
	}

	@Override
	public final void visitColumnConstraintExpression(ConstraintExpression.ColumnConstraintExpression.DoubleColumnConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		try {
			this.preparedStatement.setDouble(this.statementIndex, expression.getValue());
			this.statementIndex++;
		}
		catch (SQLException e) {
			LOGGER.error("Unable to set parameter '{}' on prepared statement: {}", this.statementIndex, e.getMessage());
			throw new VisitingException(e);
		}
	}

	@Override
	public final void visitColumnConstraintExpression(ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		try {
			this.preparedStatement.setString(this.statementIndex, expression.getValue());
			this.statementIndex++;
		}
		catch (SQLException e) {
			LOGGER.error("Unable to set parameter '{}' on prepared statement: {}", this.statementIndex, e.getMessage());
			throw new VisitingException(e);
		}
	}

	@Override
	public final void visitComposedConstrainExpression(ConstraintExpression.ComposedConstraintExpression expression) throws VisitingException {
		Validate.notNull(expression, "expression must not be null");

		final ConstraintExpression leftExpression = expression.getLeftExpression();
		// The left side must be visited first, because the visit order fixes the parameter
		// positions. Example: a left leaf a and a right composed expression of b and c bind a at
		// 1, b at 2 and c at 3.
		leftExpression.accept(this);

		final ConstraintExpression rightExpression = expression.getRightExpression();
		rightExpression.accept(this);

		LOGGER.trace("Visited visitComposedConstrainExpression '{}'.", expression);
	}
}

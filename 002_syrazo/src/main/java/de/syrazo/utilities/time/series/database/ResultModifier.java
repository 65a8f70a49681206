package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A modifier for a query result, for instance to order the result by a column
 * ({@link de.syrazo.utilities.time.series.database.ResultModifier.OrderByModifier}) or to limit the number
 * of result rows ({@link de.syrazo.utilities.time.series.database.ResultModifier.LimitModifier}).
 */
public interface ResultModifier {

	/**
	 * Accepts the visitor on this modifier object.
	 *
	 * @param visitor the visitor to accept.
	 */
	void accept(@Nonnull final QueryExpressionVisitor visitor);

	/**
	 * A {@link ResultModifier}, which orders the query result based
	 * on a given column with a given order.
	 * In contrast to SQL's 'order' part, only one column can be selected.
	 */
	public static final class OrderByModifier implements ResultModifier {

		/**
		 * The ascending (= 'asc') or descending (= 'desc') order as used in Standard SQL.
		 */
		public static enum Order { ASC, DESC }

		@Nonnull
		private static final Logger MODIFIER_LOGGER = LoggerFactory.getLogger(OrderByModifier.class);

		/**
		 * The order in which the resulting rows are sorted.
		 */
		@Nonnull
		private final Order order;

		/**
		 * The column based on which the resulting rows are sorted.
		 */
		@Nonnull
		private final Column column;

		/**
		 * Creates a new {@link de.syrazo.utilities.time.series.database.ResultModifier.OrderByModifier} using
		 * the given column and the corresponding order.
		 *
		 * @param col         the column on which should be sorted on
		 * @param resultOrder the order the query should be ordered with
		 */
		OrderByModifier(@Nonnull final Column col, @Nonnull final Order resultOrder) {
			// Both arguments are checked for null when the modifier is built, so the getters never
			// return null.
			this.column = Validate.notNull(col, "col must not be null");
			this.order = Validate.notNull(resultOrder, "resultOrder must not be null");
		}

		@Nonnull
		public Column getColumn() {
			return column;
		}

		@Nonnull
		public Order getOrder() {
			return order;
		}

		@Override
		public void accept(@Nonnull final QueryExpressionVisitor visitor) {
			// Double dispatch: because of the static type of this, the overload for
			// OrderByModifier is the one chosen.
			visitor.visitResultModifier(this);
			MODIFIER_LOGGER.trace("OrderByModifier '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public String toString() {
			return String.format("%s{order=%s, column=%s}", this.getClass().getSimpleName(), order, column);
		}
	}

	/**
	 * A {@link ResultModifier}, which only allows a given number of rows in the resulting data set.
	 */
	public static final class LimitModifier implements ResultModifier {
		@Nonnull
		private static final Logger MODIFIER_LOGGER = LoggerFactory.getLogger(LimitModifier.class);

		/**
		 * The limited amount of rows.
		 */
		private final int numRows;

		/**
		 * Creates a new {@link de.syrazo.utilities.time.series.database.ResultModifier.LimitModifier} which
		 * limits how many rows are returned by the query.
		 *
		 * @param rows the maximum number of rows which can be returned.
		 */
		LimitModifier(final int rows) {
			// This repeats the check in QueryExpression.limit because the constructor can also be
			// reached from elsewhere in the package.
			Validate.isTrue(rows >= 0, "rows must be >= 0", rows);

			numRows = rows;
		}

		public int getNumRows() {
			return numRows;
		}

		@Override
		public void accept(@Nonnull final QueryExpressionVisitor visitor) {
			// The static type here selects the overload for LimitModifier.
			visitor.visitResultModifier(this);
			MODIFIER_LOGGER.trace("LimitModifier '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public String toString() {
			// Example output: LimitModifier{numRows=5}.
			return String.format("%s{numRows=%s}", this.getClass().getSimpleName(), numRows);
		}
	}
}

package de.syrazo.utilities.time.series.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Combines {@link Selector}s, {@link ResultModifier}s, an optional limit and an optional
 * {@link ConstraintExpression} into a single query.
 *
 * The {@link Selector}s specify the output of the query, the {@link ConstraintExpression} restricts
 * the rows which are queried.
 *
 * The {@code select} and {@code constrain} methods return the expression itself to allow a chained construction:
 *
 * <pre>{@code
 * final QueryExpression query = new QueryExpression();
 * query.select(column1, column2)
 * 		.constrain(column2.isEqual(10));
 * }</pre>
 */
public final class QueryExpression {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryExpression.class);

	/**
	 * The selectors which are part of this expression and which are responsible to determine the data which
	 * is queried by this expression.
	 */
	@Nonnull
	private final Collection<Selector> querySelectors = new ArrayList<>();

	/**
	 * The result modifiers which are applied to the result set of a query.
	 */
	@Nonnull
	private final Collection<ResultModifier> resultModifiers = new ArrayList<>();

	/**
	 * The limit modifier which is used for this query expression (if defined) to limit the amount
	 * of result rows.
	 */
	@Nullable
	private ResultModifier limitModifier = null;

	/**
	 * The constraint provided for the query.
	 */
	@Nullable
	private ConstraintExpression constrain = null;

	/**
	 * @return the selectors defined for this query.
	 */
	@Nonnull
	public Collection<Selector> getSelectors() {
		// Callers get a read-only view of the live list, so selectors added later show up in a
		// view they already hold.
		return Collections.unmodifiableCollection(querySelectors);
	}

	/**
	 * Appends the given selectors to the current query expression.
	 *
	 * @param selectors the selectors which are added to the query expression
	 */
	@Nonnull
	public QueryExpression select(@Nonnull Selector... selectors) {
		Validate.notNull(selectors, "selectors must not be null");
		// Selectors are appended in argument order. Duplicates are kept, and repeated calls add to
		// the list rather than replacing it.
		querySelectors.addAll(Arrays.asList(selectors));
		LOGGER.trace("Selected additional selectors '{}' in query expression '{}'.", selectors, this);
		return this;
	}

	/**
	 * Appends the given columns as a {@link de.syrazo.utilities.time.series.database.Selector.ColumnSelector}
	 * to the current query expression.
	 *
	 * @param columns the columns which are selected for this query.
	 *
	 * @see #select(de.syrazo.utilities.time.series.database.Selector...)
	 */
	@Nonnull
	public QueryExpression select(@Nonnull Column... columns) {
		Validate.notNull(columns, "columns must not be null");

		final List<Column> columnList = Arrays.asList(columns);
		for (final Column c : columnList) {
			// The column's own name becomes the selector name, so selecting the same column twice
			// gives two selectors with the same name.
			querySelectors.add(new Selector.ColumnSelector(c, c.getName()));
		}

		LOGGER.trace("Process selection of the columns '{}'.", columnList);
		return this;
	}

	/**
	 * @return the logical constraint defined for this query.
	 */
	@Nullable
	public ConstraintExpression getConstrain() {
		return constrain;
	}

	/**
	 * Constrains the query based on the given logical expression.
	 *
	 * @param expression the logical constraint expression which is bound to the current query.
	 */
	@Nonnull
	public QueryExpression constrain(@Nonnull final ConstraintExpression expression) {
		// Replaces any earlier constraint instead of combining with it; only the last call takes
		// effect.
		constrain = Validate.notNull(expression, "expression must not be null");
		LOGGER.trace("Query constrain set to constraint '{}'.", expression);
		return this;
	}

	/**
	 * Adds a new {@link de.syrazo.utilities.time.series.database.ResultModifier}
	 * to the current {@link de.syrazo.utilities.time.series.database.QueryExpression}
	 *
	 * @param modifier the modifier object which is added.
	 *
	 * @see ResultModifier#accept(QueryExpressionVisitor)
	 */
	public void addModifier(@Nonnull final ResultModifier modifier) {
		Validate.notNull(modifier, "modifier must not be null");
		resultModifiers.add(modifier);
		LOGGER.trace("Result modifier '{}' added.", modifier);
	}

	/**
	 * Accepts the visitor by passing it to all selectors, result modifiers and the limit modifier.
	 *
	 * @param visitor the visitor to accept.
	 *
	 * @see Selector#accept(SelectorVisitor)
	 * @see ResultModifier#accept(QueryExpressionVisitor)
	 */
	public void accept(@Nonnull QueryExpressionVisitor visitor) {
		Validate.notNull(visitor, "visitor must not be null");
		// Visit order is fixed: all selectors first, then the modifiers in the order they were
		// added, and the limit last. A visitor may rely on this order.
		for (final Selector selector : querySelectors) {
			selector.accept(visitor);
		}

		for (final ResultModifier resultModifier : resultModifiers) {
			resultModifier.accept(visitor);
		}

		// The limit is held apart from the other modifiers, so it is always visited after them,
		// whenever limit() was called.
		if (limitModifier != null) {
			limitModifier.accept(visitor);
		}

		LOGGER.trace("QueryExpressionVisitor '{}' visited by visitor '{}'.", this, visitor);
	}

	/**
	 * Sets the limit for the current {@link de.syrazo.utilities.time.series.database.QueryExpression} object.
	 *
	 * @param num the maximum number of result rows.
	 */
	public void limit(final int num) {
		// Zero is allowed and gives a limit of zero rows; negative values throw an
		// IllegalArgumentException.
		Validate.isTrue(num >= 0, "num must be >= 0", num);

		// Each call replaces the earlier limit, so only one limit is ever applied.
		limitModifier = new ResultModifier.LimitModifier(num);
		LOGGER.trace("Limit of QueryExpression '{}' set to {}.", this, num);
	}
}

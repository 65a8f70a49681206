package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

/**
 * {@link de.syrazo.utilities.time.series.database.SelectorVisitor} which additionally handles
 * {@link de.syrazo.utilities.time.series.database.ResultModifier} instances and supports the
 * {@link de.syrazo.utilities.time.series.database.QueryExpression} as a compound object.
 */
public interface QueryExpressionVisitor extends SelectorVisitor {

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.ResultModifier.OrderByModifier}
	 *
	 * @param orderByModifier the modifier to be visited.
	 */
	void visitResultModifier(@Nonnull final ResultModifier.OrderByModifier orderByModifier);

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.ResultModifier.LimitModifier}
	 *
	 * @param limitModifier the modifier to be visited.
	 */
	void visitResultModifier(@Nonnull final ResultModifier.LimitModifier limitModifier);

}
